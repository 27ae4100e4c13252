-- tables only the web program uses (MariaDB); the ones both programs use are in 001_quavirel's schema.sql,
-- which scripts/services.sh loads before this file into the one database quavirel

-- issue 14 (web areas and users, subscriptions, exhibitors and their sync, booth reservations, downloads)
CREATE TABLE IF NOT EXISTS basic_country (
    id INT NOT NULL AUTO_INCREMENT,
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

-- issue 12 (web meetings: meetings, enrolment with WeChat pay, themes, topic meetings; light-up/prize campaign)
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
    car_nos VARCHAR(255),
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
