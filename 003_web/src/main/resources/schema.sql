CREATE TABLE IF NOT EXISTS basic_user (
    id INT NOT NULL AUTO_INCREMENT,
    mobile VARCHAR(32),
    name VARCHAR(64),
    open_id VARCHAR(64),
    unionid VARCHAR(64),
    mp_open_id VARCHAR(64),
    web_open_id VARCHAR(64),
    nickname VARCHAR(128),
    avatar_url VARCHAR(512),
    sex INT,
    country VARCHAR(64),
    province VARCHAR(64),
    city VARCHAR(64),
    subscribe_flag TINYINT(1),
    remark VARCHAR(255),
    create_time DATETIME,
    update_time DATETIME,
    PRIMARY KEY (id)
) DEFAULT CHARSET = utf8mb4;

-- issue 13 (web content: news, videos, images, home/menu, topic/config/landing pages, adverts)
CREATE TABLE IF NOT EXISTS web_news (
    id INT NOT NULL AUTO_INCREMENT,
    title VARCHAR(255),
    content TEXT,
    keyword VARCHAR(255),
    label VARCHAR(255),
    exhibition_ids VARCHAR(255),
    language TINYINT,
    is_homepage_banner TINYINT(1) DEFAULT 0,
    is_homepage_display TINYINT(1) DEFAULT 0,
    is_top TINYINT(1) DEFAULT 0,
    is_online TINYINT(1) DEFAULT 0,
    open_count INT NOT NULL DEFAULT 0,
    create_time DATETIME,
    update_time DATETIME,
    PRIMARY KEY (id)
) DEFAULT CHARSET = utf8mb4;
CREATE TABLE IF NOT EXISTS web_video (
    id INT NOT NULL AUTO_INCREMENT,
    label VARCHAR(512),
    language TINYINT,
    is_online TINYINT(1) DEFAULT 0,
    open_count INT NOT NULL DEFAULT 0,
    create_time DATETIME,
    update_time DATETIME,
    PRIMARY KEY (id)
) DEFAULT CHARSET = utf8mb4;
CREATE TABLE IF NOT EXISTS web_image (
    id INT NOT NULL AUTO_INCREMENT,
    type_id INT,
    keyword VARCHAR(255),
    year INT,
    language TINYINT,
    is_online TINYINT(1) DEFAULT 0,
    create_time DATETIME,
    update_time DATETIME,
    PRIMARY KEY (id)
) DEFAULT CHARSET = utf8mb4;
CREATE TABLE IF NOT EXISTS web_support_unit (
    id INT NOT NULL AUTO_INCREMENT,
    name VARCHAR(255),
    type INT,
    language TINYINT,
    is_online TINYINT(1) DEFAULT 0,
    create_time DATETIME,
    update_time DATETIME,
    PRIMARY KEY (id)
) DEFAULT CHARSET = utf8mb4;
CREATE TABLE IF NOT EXISTS web_type (
    id INT NOT NULL AUTO_INCREMENT,
    is_online TINYINT(1) DEFAULT 0,
    PRIMARY KEY (id)
) DEFAULT CHARSET = utf8mb4;
CREATE TABLE IF NOT EXISTS web_admin_seo_page_title (
    id INT NOT NULL AUTO_INCREMENT,
    request_uri VARCHAR(255),
    language TINYINT,
    is_default TINYINT(1) DEFAULT 0,
    PRIMARY KEY (id)
) DEFAULT CHARSET = utf8mb4;
CREATE TABLE IF NOT EXISTS web_admin_media_resource (
    id INT NOT NULL AUTO_INCREMENT,
    title VARCHAR(255),
    media_type INT,
    media_url VARCHAR(1024),
    open_count INT NOT NULL DEFAULT 0,
    create_time DATETIME,
    update_time DATETIME,
    PRIMARY KEY (id)
) DEFAULT CHARSET = utf8mb4;
CREATE TABLE IF NOT EXISTS media_resource_open_log (
    id INT NOT NULL AUTO_INCREMENT,
    media_resource_id INT,
    open_id VARCHAR(64),
    union_id VARCHAR(64),
    create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
    PRIMARY KEY (id)
) DEFAULT CHARSET = utf8mb4;
CREATE TABLE IF NOT EXISTS home_advert (
    id INT NOT NULL AUTO_INCREMENT,
    status INT,
    is_helper_enable TINYINT(1) DEFAULT 0,
    PRIMARY KEY (id)
) DEFAULT CHARSET = utf8mb4;
CREATE TABLE IF NOT EXISTS web_home_page_banner (
    id INT NOT NULL AUTO_INCREMENT,
    language TINYINT,
    is_online TINYINT(1) DEFAULT 0,
    order_by INT,
    PRIMARY KEY (id)
) DEFAULT CHARSET = utf8mb4;
CREATE TABLE IF NOT EXISTS web_menu (
    id INT NOT NULL AUTO_INCREMENT,
    parent_id INT,
    type INT,
    language TINYINT,
    is_online TINYINT(1) DEFAULT 0,
    order_by INT,
    PRIMARY KEY (id)
) DEFAULT CHARSET = utf8mb4;
CREATE TABLE IF NOT EXISTS web_config_page (
    id INT NOT NULL AUTO_INCREMENT,
    route_url VARCHAR(255),
    create_time DATETIME,
    update_time DATETIME,
    PRIMARY KEY (id)
) DEFAULT CHARSET = utf8mb4;
CREATE TABLE IF NOT EXISTS web_topic_page_banner (
    id INT NOT NULL AUTO_INCREMENT,
    exhibition_id INT,
    language TINYINT,
    is_online TINYINT(1) DEFAULT 0,
    order_by INT,
    PRIMARY KEY (id)
) DEFAULT CHARSET = utf8mb4;
CREATE TABLE IF NOT EXISTS web_topic_page_dynamic (
    id INT NOT NULL AUTO_INCREMENT,
    exhibition_id INT,
    language TINYINT,
    is_online TINYINT(1) DEFAULT 0,
    order_by INT,
    PRIMARY KEY (id)
) DEFAULT CHARSET = utf8mb4;
CREATE TABLE IF NOT EXISTS web_topic_page_exhibitors (
    id INT NOT NULL AUTO_INCREMENT,
    exhibition_id INT,
    language TINYINT,
    is_online TINYINT(1) DEFAULT 0,
    order_by INT,
    PRIMARY KEY (id)
) DEFAULT CHARSET = utf8mb4;
CREATE TABLE IF NOT EXISTS web_topic_page_highlight (
    id INT NOT NULL AUTO_INCREMENT,
    exhibition_id INT,
    language TINYINT,
    is_online TINYINT(1) DEFAULT 0,
    order_by INT,
    PRIMARY KEY (id)
) DEFAULT CHARSET = utf8mb4;
CREATE TABLE IF NOT EXISTS web_landing_page_banner (
    id INT NOT NULL AUTO_INCREMENT,
    landing_id INT,
    year INT,
    language TINYINT,
    is_online TINYINT(1) DEFAULT 0,
    order_by INT,
    PRIMARY KEY (id)
) DEFAULT CHARSET = utf8mb4;
CREATE TABLE IF NOT EXISTS web_landing_page_case (
    id INT NOT NULL AUTO_INCREMENT,
    landing_id INT,
    year INT,
    language TINYINT,
    is_online TINYINT(1) DEFAULT 0,
    order_by INT,
    PRIMARY KEY (id)
) DEFAULT CHARSET = utf8mb4;
CREATE TABLE IF NOT EXISTS web_landing_page_exhibitors (
    id INT NOT NULL AUTO_INCREMENT,
    landing_id INT,
    year INT,
    language TINYINT,
    is_online TINYINT(1) DEFAULT 0,
    order_by INT,
    PRIMARY KEY (id)
) DEFAULT CHARSET = utf8mb4;
CREATE TABLE IF NOT EXISTS web_landing_page_exhibits (
    id INT NOT NULL AUTO_INCREMENT,
    landing_id INT,
    year INT,
    language TINYINT,
    is_online TINYINT(1) DEFAULT 0,
    order_by INT,
    PRIMARY KEY (id)
) DEFAULT CHARSET = utf8mb4;
CREATE TABLE IF NOT EXISTS web_landing_page_meeting (
    id INT NOT NULL AUTO_INCREMENT,
    landing_id INT,
    year INT,
    meeting_id INT,
    language TINYINT,
    is_online TINYINT(1) DEFAULT 0,
    order_by INT,
    PRIMARY KEY (id)
) DEFAULT CHARSET = utf8mb4;
CREATE TABLE IF NOT EXISTS web_landing_page_video (
    id INT NOT NULL AUTO_INCREMENT,
    landing_id INT,
    year INT,
    language TINYINT,
    is_online TINYINT(1) DEFAULT 0,
    order_by INT,
    PRIMARY KEY (id)
) DEFAULT CHARSET = utf8mb4;
CREATE TABLE IF NOT EXISTS web_advertising_detail (
    id INT NOT NULL AUTO_INCREMENT,
    type_id INT,
    sort INT,
    is_online TINYINT(1) DEFAULT 0,
    create_time DATETIME,
    update_time DATETIME,
    PRIMARY KEY (id)
) DEFAULT CHARSET = utf8mb4;
CREATE TABLE IF NOT EXISTS web_advertising_display (
    id INT NOT NULL AUTO_INCREMENT,
    show_position VARCHAR(255),
    is_online TINYINT(1) DEFAULT 0,
    order_by INT,
    PRIMARY KEY (id)
) DEFAULT CHARSET = utf8mb4;
CREATE TABLE IF NOT EXISTS web_advertising_type (
    id INT NOT NULL AUTO_INCREMENT,
    parent_id INT,
    is_online TINYINT(1) DEFAULT 0,
    create_time DATETIME,
    update_time DATETIME,
    PRIMARY KEY (id)
) DEFAULT CHARSET = utf8mb4;

-- issue 14 (web areas and users, subscriptions, exhibitors and their sync, booth reservations, downloads)
CREATE TABLE IF NOT EXISTS basic_country (
    id INT NOT NULL AUTO_INCREMENT,
    name VARCHAR(64),
    create_time DATETIME,
    update_time DATETIME,
    PRIMARY KEY (id)
) DEFAULT CHARSET = utf8mb4;
CREATE TABLE IF NOT EXISTS basic_province (
    id INT NOT NULL AUTO_INCREMENT,
    name VARCHAR(64),
    create_time DATETIME,
    update_time DATETIME,
    PRIMARY KEY (id)
) DEFAULT CHARSET = utf8mb4;
CREATE TABLE IF NOT EXISTS basic_city (
    id INT NOT NULL AUTO_INCREMENT,
    pid INT,
    name VARCHAR(64),
    create_time DATETIME,
    update_time DATETIME,
    PRIMARY KEY (id)
) DEFAULT CHARSET = utf8mb4;
CREATE TABLE IF NOT EXISTS basic_area (
    id INT NOT NULL AUTO_INCREMENT,
    pid INT,
    name VARCHAR(64),
    create_time DATETIME,
    update_time DATETIME,
    PRIMARY KEY (id)
) DEFAULT CHARSET = utf8mb4;
CREATE TABLE IF NOT EXISTS web_subscribe (
    id INT NOT NULL AUTO_INCREMENT,
    email VARCHAR(128),
    uesr_id INT,
    create_time DATETIME,
    update_time DATETIME,
    PRIMARY KEY (id)
) DEFAULT CHARSET = utf8mb4;
CREATE TABLE IF NOT EXISTS web_search_log (
    id INT NOT NULL AUTO_INCREMENT,
    keyword VARCHAR(255),
    language TINYINT,
    search_count INT NOT NULL DEFAULT 0,
    create_time DATETIME,
    update_time DATETIME,
    PRIMARY KEY (id)
) DEFAULT CHARSET = utf8mb4;
CREATE TABLE IF NOT EXISTS exhibitor_info (
    id INT NOT NULL,
    unique_id VARCHAR(64),
    year INT,
    approve_status INT,
    business_name VARCHAR(255),
    business_name_en VARCHAR(255),
    business_name_short VARCHAR(128),
    logo_url VARCHAR(512),
    booth_no VARCHAR(128),
    brand_name TEXT,
    brand_name_en TEXT,
    is_brands INT,
    is_popular_business INT,
    introduce TEXT,
    introduce_en TEXT,
    application_industry VARCHAR(1024),
    application_industry_en VARCHAR(1024),
    main_product VARCHAR(1024),
    main_product_en VARCHAR(1024),
    exhibition_area_classify VARCHAR(255),
    country_name VARCHAR(64),
    video_url VARCHAR(512),
    video_cover_url VARCHAR(512),
    PRIMARY KEY (id)
) DEFAULT CHARSET = utf8mb4;
CREATE TABLE IF NOT EXISTS smeb_exhibitor_info_exhibit (
    id INT NOT NULL,
    exhibitor_info_id INT,
    name VARCHAR(255),
    name_en VARCHAR(255),
    introduce TEXT,
    introduce_en TEXT,
    img_url VARCHAR(512),
    create_by VARCHAR(64),
    create_time DATETIME,
    last_update_by VARCHAR(64),
    last_update_time DATETIME,
    remark VARCHAR(255),
    new_flag INT,
    type INT,
    PRIMARY KEY (id)
) DEFAULT CHARSET = utf8mb4;
CREATE TABLE IF NOT EXISTS site_activity (
    id INT NOT NULL,
    exhibitor_id INT,
    title VARCHAR(255),
    title_name VARCHAR(255),
    start_time DATETIME,
    end_time DATETIME,
    PRIMARY KEY (id)
) DEFAULT CHARSET = utf8mb4;
CREATE TABLE IF NOT EXISTS exhibitor_counselling_log (
    id INT NOT NULL AUTO_INCREMENT,
    exhibitor_id INT,
    company VARCHAR(255),
    name VARCHAR(64),
    mobile VARCHAR(32),
    content TEXT,
    cc_emails VARCHAR(1024),
    create_time DATETIME,
    update_time DATETIME,
    PRIMARY KEY (id)
) DEFAULT CHARSET = utf8mb4;
CREATE TABLE IF NOT EXISTS web_booth_reserve (
    id INT NOT NULL AUTO_INCREMENT,
    exhibit_type VARCHAR(255),
    company VARCHAR(255),
    contact VARCHAR(128),
    mobile VARCHAR(64),
    source VARCHAR(255),
    type INT,
    create_time DATETIME,
    update_time DATETIME,
    PRIMARY KEY (id)
) DEFAULT CHARSET = utf8mb4;
CREATE TABLE IF NOT EXISTS web_download (
    id INT NOT NULL AUTO_INCREMENT,
    title VARCHAR(255),
    type_id INT,
    file_url VARCHAR(512),
    is_write TINYINT(1) DEFAULT 0,
    language TINYINT,
    is_online TINYINT(1) DEFAULT 0,
    create_by INT,
    create_time DATETIME,
    update_time DATETIME,
    PRIMARY KEY (id)
) DEFAULT CHARSET = utf8mb4;
CREATE TABLE IF NOT EXISTS web_download_type (
    id INT NOT NULL AUTO_INCREMENT,
    parent_id INT,
    name VARCHAR(128),
    name_en VARCHAR(128),
    is_online TINYINT(1) DEFAULT 0,
    create_time DATETIME,
    update_time DATETIME,
    PRIMARY KEY (id)
) DEFAULT CHARSET = utf8mb4;
CREATE TABLE IF NOT EXISTS web_download_log (
    id INT NOT NULL AUTO_INCREMENT,
    user_id INT,
    download_id INT,
    create_time DATETIME,
    update_time DATETIME,
    PRIMARY KEY (id)
) DEFAULT CHARSET = utf8mb4;

-- issue 12 (web meetings: meetings, enrolment with WeChat pay, themes, topic meetings; light-up/prize campaign)
CREATE TABLE IF NOT EXISTS web_meeting (
    id INT NOT NULL AUTO_INCREMENT,
    title VARCHAR(255),
    big_title VARCHAR(255),
    theme_id INT,
    bright VARCHAR(1024),
    label VARCHAR(512),
    address VARCHAR(255),
    start_time DATETIME,
    end_time DATETIME,
    hold_date DATETIME,
    year INT,
    type INT,
    thumbnail_url VARCHAR(512),
    company_logo VARCHAR(512),
    company VARCHAR(255),
    keyword VARCHAR(255),
    introduction TEXT,
    flow TEXT,
    guest_introduction TEXT,
    sponsors TEXT,
    cooperation_unit TEXT,
    previous_reviews TEXT,
    information TEXT,
    content TEXT,
    contact VARCHAR(1024),
    video_text TEXT,
    broadcast_address VARCHAR(512),
    is_recommended INT DEFAULT 0,
    recommended_img VARCHAR(512),
    recommended_content VARCHAR(1024),
    is_top TINYINT(1) NOT NULL DEFAULT 0,
    is_online TINYINT(1) NOT NULL DEFAULT 0,
    is_regist_page TINYINT(1) NOT NULL DEFAULT 0,
    is_identity TINYINT(1) NOT NULL DEFAULT 0,
    is_charge TINYINT(1) NOT NULL DEFAULT 0,
    charge_type INT NOT NULL DEFAULT 0,
    is_enroll TINYINT(1) NOT NULL DEFAULT 0,
    open_count INT NOT NULL DEFAULT 0,
    sms_content VARCHAR(512),
    free_amount_text VARCHAR(255),
    enroll_process_desc VARCHAR(1024),
    is_audit TINYINT(1) NOT NULL DEFAULT 0,
    enroll_success_desc VARCHAR(1024),
    has_entry_code TINYINT(1) NOT NULL DEFAULT 0,
    entry_desc VARCHAR(1024),
    deleted TINYINT(1) NOT NULL DEFAULT 0,
    create_time DATETIME,
    update_time DATETIME,
    update_by INT,
    PRIMARY KEY (id)
) DEFAULT CHARSET = utf8mb4;
CREATE TABLE IF NOT EXISTS web_meeting_attend_list (
    id INT NOT NULL AUTO_INCREMENT,
    meeting_id INT,
    name VARCHAR(255),
    url VARCHAR(512),
    create_time DATETIME,
    update_time DATETIME,
    PRIMARY KEY (id),
    KEY idx_meeting_id (meeting_id)
) DEFAULT CHARSET = utf8mb4;
CREATE TABLE IF NOT EXISTS web_meeting_banner (
    id INT NOT NULL AUTO_INCREMENT,
    name VARCHAR(255),
    image_url VARCHAR(512),
    link_url VARCHAR(512),
    is_online TINYINT(1) NOT NULL DEFAULT 0,
    order_by INT,
    create_time DATETIME,
    update_time DATETIME,
    PRIMARY KEY (id)
) DEFAULT CHARSET = utf8mb4;
CREATE TABLE IF NOT EXISTS web_meeting_charge_log (
    id INT NOT NULL AUTO_INCREMENT,
    meeting_id INT,
    user_id INT,
    charge_model_id INT,
    amount INT,
    out_trade_no VARCHAR(64),
    product_id VARCHAR(64),
    trade_type VARCHAR(32),
    pay_status TINYINT(1) NOT NULL DEFAULT 0,
    pay_time DATETIME,
    create_time DATETIME,
    update_time DATETIME,
    PRIMARY KEY (id),
    KEY idx_out_trade_no (out_trade_no)
) DEFAULT CHARSET = utf8mb4;
CREATE TABLE IF NOT EXISTS web_meeting_charge_mode (
    id INT NOT NULL AUTO_INCREMENT,
    meeting_id INT,
    name VARCHAR(255),
    amount INT NOT NULL DEFAULT 0,
    create_time DATETIME,
    update_time DATETIME,
    PRIMARY KEY (id),
    KEY idx_meeting_id (meeting_id)
) DEFAULT CHARSET = utf8mb4;
CREATE TABLE IF NOT EXISTS web_meeting_data (
    id INT NOT NULL AUTO_INCREMENT,
    meeting_id INT,
    title VARCHAR(255),
    url VARCHAR(512),
    create_time DATETIME,
    update_time DATETIME,
    PRIMARY KEY (id),
    KEY idx_meeting_id (meeting_id)
) DEFAULT CHARSET = utf8mb4;
CREATE TABLE IF NOT EXISTS web_meeting_dynamic (
    id INT NOT NULL AUTO_INCREMENT,
    title VARCHAR(255),
    image_url VARCHAR(512),
    link_url VARCHAR(512),
    is_online TINYINT(1) NOT NULL DEFAULT 0,
    order_by INT,
    create_time DATETIME,
    update_time DATETIME,
    PRIMARY KEY (id)
) DEFAULT CHARSET = utf8mb4;
CREATE TABLE IF NOT EXISTS web_meeting_enroll (
    id INT NOT NULL AUTO_INCREMENT,
    meeting_id INT,
    user_id INT,
    name VARCHAR(64),
    mobile VARCHAR(32),
    company VARCHAR(255),
    position VARCHAR(128),
    email VARCHAR(128),
    charge_mode_id INT,
    charge_log_id INT,
    charge_status TINYINT(1) NOT NULL DEFAULT 0,
    amount INT,
    sign TINYINT(1) NOT NULL DEFAULT 0,
    seat VARCHAR(64),
    source VARCHAR(64),
    terminal INT,
    pre_regist_url VARCHAR(512),
    create_time DATETIME,
    update_time DATETIME,
    PRIMARY KEY (id),
    KEY idx_meeting_id (meeting_id),
    KEY idx_mobile (mobile)
) DEFAULT CHARSET = utf8mb4;
CREATE TABLE IF NOT EXISTS web_meeting_guest (
    id INT NOT NULL AUTO_INCREMENT,
    meeting_id INT,
    name VARCHAR(64),
    position VARCHAR(255),
    image_url VARCHAR(512),
    create_time DATETIME,
    update_time DATETIME,
    PRIMARY KEY (id),
    KEY idx_meeting_id (meeting_id)
) DEFAULT CHARSET = utf8mb4;
CREATE TABLE IF NOT EXISTS web_meeting_image (
    id INT NOT NULL AUTO_INCREMENT,
    meeting_id INT,
    url VARCHAR(512),
    create_time DATETIME,
    update_time DATETIME,
    PRIMARY KEY (id),
    KEY idx_meeting_id (meeting_id)
) DEFAULT CHARSET = utf8mb4;
CREATE TABLE IF NOT EXISTS web_meeting_organizations (
    id INT NOT NULL AUTO_INCREMENT,
    meeting_id INT,
    name VARCHAR(64),
    company VARCHAR(255),
    logo_url VARCHAR(512),
    create_time DATETIME,
    update_time DATETIME,
    PRIMARY KEY (id),
    KEY idx_meeting_id (meeting_id)
) DEFAULT CHARSET = utf8mb4;
CREATE TABLE IF NOT EXISTS web_meeting_theme (
    id INT NOT NULL AUTO_INCREMENT,
    name VARCHAR(255),
    is_online TINYINT(1) NOT NULL DEFAULT 0,
    is_landing TINYINT(1) NOT NULL DEFAULT 0,
    landing_year VARCHAR(16),
    order_by INT,
    create_time DATETIME,
    update_time DATETIME,
    PRIMARY KEY (id)
) DEFAULT CHARSET = utf8mb4;
CREATE TABLE IF NOT EXISTS web_topic_meeting (
    id INT NOT NULL AUTO_INCREMENT,
    title VARCHAR(255),
    address VARCHAR(255),
    hold_date DATE,
    start_time DATETIME,
    end_time DATETIME,
    create_time DATETIME,
    update_time DATETIME,
    PRIMARY KEY (id)
) DEFAULT CHARSET = utf8mb4;
CREATE TABLE IF NOT EXISTS prize_light_log (
    id INT NOT NULL AUTO_INCREMENT,
    open_id VARCHAR(64),
    prize_no VARCHAR(16),
    prize_level INT,
    is_apply TINYINT(1) NOT NULL DEFAULT 0,
    prize_time DATETIME,
    apply_time DATETIME,
    create_time DATETIME,
    update_time DATETIME,
    PRIMARY KEY (id),
    KEY idx_open_id (open_id)
) DEFAULT CHARSET = utf8mb4;
CREATE TABLE IF NOT EXISTS prize_light_no (
    id INT NOT NULL AUTO_INCREMENT,
    no VARCHAR(16),
    prize_time DATETIME,
    deleted TINYINT(1) NOT NULL DEFAULT 0,
    PRIMARY KEY (id)
) DEFAULT CHARSET = utf8mb4;
CREATE TABLE IF NOT EXISTS prize_light_position (
    id INT NOT NULL AUTO_INCREMENT,
    open_id VARCHAR(64),
    booth_id VARCHAR(64),
    create_time DATETIME,
    update_time DATETIME,
    PRIMARY KEY (id),
    KEY idx_open_id (open_id)
) DEFAULT CHARSET = utf8mb4;

-- issue 11 (web visitor registration CN/EN, groups, redeem codes, card numbers, jobs)
CREATE TABLE IF NOT EXISTS visit_regist_info (
    id INT NOT NULL AUTO_INCREMENT,
    user_id INT,
    invite_user_id INT,
    agent_register_id INT,
    order_sn VARCHAR(255),
    order_status INT,
    card_no VARCHAR(255),
    numbers INT,
    name VARCHAR(255),
    mobile VARCHAR(255),
    email VARCHAR(255),
    company VARCHAR(255),
    department VARCHAR(255),
    position VARCHAR(255),
    industry VARCHAR(255),
    identity_card VARCHAR(255),
    identity_card_type INT,
    sex INT,
    country_id INT,
    country VARCHAR(255),
    province_id INT,
    province VARCHAR(255),
    city_id INT,
    city VARCHAR(255),
    area_id INT,
    area VARCHAR(255),
    address VARCHAR(255),
    ip VARCHAR(255),
    terminal INT,
    source VARCHAR(255),
    remark VARCHAR(255),
    sms_status VARCHAR(255),
    has_multiple TINYINT(1),
    exhibitor_invite_no VARCHAR(255),
    exhibitor_invite_user VARCHAR(255),
    pre_regist_url VARCHAR(1024),
    redeem_code VARCHAR(255),
    question TEXT,
    sync TINYINT(1) NOT NULL DEFAULT 0,
    deleted TINYINT NOT NULL DEFAULT 0,
    create_time DATETIME,
    update_time DATETIME,
    PRIMARY KEY (id)
) DEFAULT CHARSET = utf8mb4;
CREATE TABLE IF NOT EXISTS visit_regist_no (
    id INT NOT NULL AUTO_INCREMENT,
    card_no VARCHAR(255),
    numbers INT,
    type INT,
    deleted TINYINT NOT NULL DEFAULT 0,
    create_time DATETIME,
    update_time DATETIME,
    PRIMARY KEY (id)
) DEFAULT CHARSET = utf8mb4;
CREATE TABLE IF NOT EXISTS web_redeem_code (
    id INT NOT NULL AUTO_INCREMENT,
    code VARCHAR(255),
    status INT,
    deleted TINYINT NOT NULL DEFAULT 0,
    create_time DATETIME,
    update_time DATETIME,
    PRIMARY KEY (id)
) DEFAULT CHARSET = utf8mb4;
CREATE TABLE IF NOT EXISTS web_visit_group (
    id INT NOT NULL AUTO_INCREMENT,
    name VARCHAR(255),
    number INT,
    industry VARCHAR(255),
    create_by VARCHAR(255),
    question TEXT,
    country_id INT,
    country_name VARCHAR(255),
    province_id INT,
    province_name VARCHAR(255),
    city_id INT,
    city_name VARCHAR(255),
    area_id INT,
    area_name VARCHAR(255),
    create_time DATETIME,
    update_time DATETIME,
    PRIMARY KEY (id)
) DEFAULT CHARSET = utf8mb4;
CREATE TABLE IF NOT EXISTS web_visit_group_user (
    id INT NOT NULL AUTO_INCREMENT,
    group_id INT,
    name VARCHAR(255),
    mobile VARCHAR(255),
    email VARCHAR(255),
    identity_card VARCHAR(255),
    company VARCHAR(255),
    industry VARCHAR(255),
    sex INT,
    master TINYINT(1),
    number INT,
    card_no VARCHAR(255),
    qr_code_url TEXT,
    open_id VARCHAR(255),
    sync TINYINT(1) NOT NULL DEFAULT 0,
    country_id INT,
    country_name VARCHAR(255),
    province_id INT,
    province_name VARCHAR(255),
    city_id INT,
    city_name VARCHAR(255),
    area_id INT,
    area_name VARCHAR(255),
    create_time DATETIME,
    update_time DATETIME,
    PRIMARY KEY (id)
) DEFAULT CHARSET = utf8mb4;
CREATE TABLE IF NOT EXISTS exhibitor_regist_info (
    id INT NOT NULL AUTO_INCREMENT,
    name VARCHAR(255),
    mobile VARCHAR(255),
    company VARCHAR(255),
    numbers INT,
    PRIMARY KEY (id)
) DEFAULT CHARSET = utf8mb4;
CREATE TABLE IF NOT EXISTS mac (
    id INT NOT NULL AUTO_INCREMENT,
    create_time DATETIME,
    PRIMARY KEY (id)
) DEFAULT CHARSET = utf8mb4;
CREATE TABLE IF NOT EXISTS mac_data (
    id INT NOT NULL AUTO_INCREMENT,
    mac_id INT,
    client_mac VARCHAR(255),
    signal_num INT,
    channel INT,
    is_dynamic TINYINT(1),
    time_stamp BIGINT,
    create_time DATETIME,
    PRIMARY KEY (id)
) DEFAULT CHARSET = utf8mb4;

-- issue 10 (web WeChat: keyword replies, pay log)
CREATE TABLE IF NOT EXISTS web_admin_weixin_keyword (
    id INT NOT NULL AUTO_INCREMENT,
    keyword VARCHAR(255),
    is_online TINYINT(1),
    hit INT NOT NULL DEFAULT 0,
    create_time DATETIME,
    update_time DATETIME,
    PRIMARY KEY (id)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS web_admin_weixin_keyword_message (
    id INT NOT NULL AUTO_INCREMENT,
    keyword_id INT,
    type INT,
    content TEXT,
    title VARCHAR(255),
    description VARCHAR(1024),
    image VARCHAR(512),
    url VARCHAR(512),
    is_online TINYINT(1),
    create_time DATETIME,
    update_time DATETIME,
    PRIMARY KEY (id)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS web_pay_log (
    id INT NOT NULL AUTO_INCREMENT,
    order_sn VARCHAR(64),
    transaction_id VARCHAR(64),
    result VARCHAR(32),
    data TEXT,
    create_time DATETIME,
    update_time DATETIME,
    PRIMARY KEY (id)
) DEFAULT CHARSET = utf8mb4;
