-- admin program tables, with those the web program uses too (MariaDB); scripts/services.sh loads this file,
-- then 003_web's schema.sql, into the one database quavirel

CREATE TABLE IF NOT EXISTS web_admin_user (
  id INT NOT NULL AUTO_INCREMENT,
  username VARCHAR(64) NOT NULL,
  password VARCHAR(64) NOT NULL,
  name VARCHAR(64) NULL,
  department_id INT NULL,
  department_name VARCHAR(128) NULL,
  create_time DATETIME NULL,
  update_time DATETIME NULL,
  create_by INT NULL,
  update_by INT NULL,
  PRIMARY KEY (id),
  KEY idx_username (username)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS web_admin_role (
  id INT NOT NULL AUTO_INCREMENT,
  name VARCHAR(64) NOT NULL,
  create_time DATETIME NULL,
  update_time DATETIME NULL,
  create_by INT NULL,
  update_by INT NULL,
  PRIMARY KEY (id)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS web_admin_user_role (
  id INT NOT NULL AUTO_INCREMENT,
  user_id INT NOT NULL,
  role_id INT NULL,
  create_time DATETIME NULL,
  update_time DATETIME NULL,
  create_by INT NULL,
  update_by INT NULL,
  PRIMARY KEY (id),
  KEY idx_user_id (user_id)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS web_admin_auth (
  id INT NOT NULL AUTO_INCREMENT,
  parent_id INT NULL,
  url VARCHAR(255) NULL,
  is_menu TINYINT NOT NULL DEFAULT 0,
  enable TINYINT(1) NOT NULL DEFAULT 1,
  order_by INT NULL,
  create_time DATETIME NULL,
  update_time DATETIME NULL,
  create_by INT NULL,
  update_by INT NULL,
  PRIMARY KEY (id)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS web_admin_role_auth (
  id INT NOT NULL AUTO_INCREMENT,
  role_id INT NOT NULL,
  auth_id INT NOT NULL,
  create_time DATETIME NULL,
  update_time DATETIME NULL,
  create_by INT NULL,
  update_by INT NULL,
  PRIMARY KEY (id),
  KEY idx_role_id (role_id)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS web_admin_department (
  id INT NOT NULL AUTO_INCREMENT,
  parent_id INT NULL,
  name VARCHAR(128) NOT NULL,
  create_time DATETIME NULL,
  update_time DATETIME NULL,
  create_by INT NULL,
  update_by INT NULL,
  PRIMARY KEY (id)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS basic_city (
  id INT NOT NULL AUTO_INCREMENT,
  pid INT NULL,
  name VARCHAR(64) NULL,
  city VARCHAR(64) NULL,
  create_time DATETIME NULL,
  update_time DATETIME NULL,
  create_by INT NULL,
  update_by INT NULL,
  PRIMARY KEY (id)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS basic_province (
  id INT NOT NULL AUTO_INCREMENT,
  name VARCHAR(64) NULL,
  province VARCHAR(64) NULL,
  create_time DATETIME NULL,
  update_time DATETIME NULL,
  create_by INT NULL,
  update_by INT NULL,
  PRIMARY KEY (id)
) DEFAULT CHARSET = utf8mb4;

-- issue 6: invitations (integral, tasks, users, pre-registration) and the meeting sub-resources

CREATE TABLE IF NOT EXISTS basic_user (
  id INT NOT NULL AUTO_INCREMENT,
  name VARCHAR(64) NULL,
  open_id VARCHAR(64) NULL,
  mobile VARCHAR(32) NULL,
  unionid VARCHAR(64) NULL,
  mp_open_id VARCHAR(64) NULL,
  web_open_id VARCHAR(64) NULL,
  nickname VARCHAR(128) NULL,
  avatar_url VARCHAR(512) NULL,
  sex INT NULL,
  country VARCHAR(64) NULL,
  province VARCHAR(64) NULL,
  city VARCHAR(64) NULL,
  subscribe_flag TINYINT(1) NULL,
  remark VARCHAR(255) NULL,
  invite_open_id VARCHAR(64) NULL,
  create_time DATETIME NULL,
  update_time DATETIME NULL,
  create_by INT NULL,
  update_by INT NULL,
  PRIMARY KEY (id)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS invite_basic_user_integral (
  id INT NOT NULL AUTO_INCREMENT,
  user_id INT NOT NULL,
  integral INT NOT NULL DEFAULT 0,
  create_time DATETIME NULL,
  PRIMARY KEY (id),
  KEY idx_user_id (user_id)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS invite_basic_task (
  id INT NOT NULL AUTO_INCREMENT,
  name VARCHAR(128) NULL,
  PRIMARY KEY (id)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS invite_basic_task_log (
  id INT NOT NULL AUTO_INCREMENT,
  task_id INT NULL,
  invite_user_id INT NULL,
  type INT NULL,
  create_time DATETIME NULL,
  PRIMARY KEY (id)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS visit_regist_info (
  id INT NOT NULL AUTO_INCREMENT,
  user_id INT NULL,
  invite_user_id INT NULL,
  agent_register_id INT NULL,
  order_sn VARCHAR(255) NULL,
  order_status INT NULL,
  card_no VARCHAR(255) NULL,
  numbers INT NULL,
  name VARCHAR(255) NULL,
  mobile VARCHAR(255) NULL,
  email VARCHAR(255) NULL,
  company VARCHAR(255) NULL,
  department VARCHAR(255) NULL,
  position VARCHAR(255) NULL,
  industry VARCHAR(255) NULL,
  identity_card VARCHAR(255) NULL,
  identity_card_type INT NULL,
  sex INT NULL,
  country_id INT NULL,
  country VARCHAR(255) NULL,
  province_id INT NULL,
  province VARCHAR(255) NULL,
  city_id INT NULL,
  city VARCHAR(255) NULL,
  area_id INT NULL,
  area VARCHAR(255) NULL,
  address VARCHAR(255) NULL,
  ip VARCHAR(255) NULL,
  terminal INT NULL,
  source VARCHAR(255) NULL,
  remark VARCHAR(255) NULL,
  sms_content VARCHAR(1024) NULL,
  sms_status VARCHAR(255) NULL,
  has_multiple TINYINT(1) NULL,
  exhibitor_invite_no VARCHAR(255) NULL,
  exhibitor_invite_user VARCHAR(255) NULL,
  pre_regist_url VARCHAR(1024) NULL,
  redeem_code VARCHAR(255) NULL,
  question TEXT NULL,
  sync TINYINT(1) NOT NULL DEFAULT 0,
  deleted TINYINT NOT NULL DEFAULT 0,
  create_time DATETIME NULL,
  update_time DATETIME NULL,
  create_by INT NULL,
  update_by INT NULL,
  PRIMARY KEY (id),
  KEY idx_mobile (mobile),
  KEY idx_user_id (user_id),
  KEY idx_invite_user_id (invite_user_id)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS visit_regist_info_en (
  id INT NOT NULL AUTO_INCREMENT,
  invite_user_id INT NULL,
  card_no VARCHAR(255) NULL,
  number INT NULL,
  first_name VARCHAR(255) NULL,
  last_name VARCHAR(255) NULL,
  email VARCHAR(255) NULL,
  mobile VARCHAR(255) NULL,
  company VARCHAR(255) NULL,
  position VARCHAR(255) NULL,
  country VARCHAR(255) NULL,
  question TEXT NULL,
  PRIMARY KEY (id)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS visit_regist_no (
  id INT NOT NULL AUTO_INCREMENT,
  card_no VARCHAR(255) NOT NULL,
  numbers INT NOT NULL,
  type INT NOT NULL,
  deleted TINYINT NOT NULL DEFAULT 0,
  create_time DATETIME NULL,
  update_time DATETIME NULL,
  PRIMARY KEY (id)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS web_meeting_attend_list (
  id INT NOT NULL AUTO_INCREMENT,
  meeting_id INT NULL,
  name VARCHAR(255) NULL,
  url VARCHAR(512) NULL,
  description VARCHAR(1024) NULL,
  create_time DATETIME NULL,
  update_time DATETIME NULL,
  create_by INT NULL,
  update_by INT NULL,
  PRIMARY KEY (id),
  KEY idx_meeting_id (meeting_id)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS web_meeting_banner (
  id INT NOT NULL AUTO_INCREMENT,
  name VARCHAR(255) NULL,
  image_url VARCHAR(512) NULL,
  link_url VARCHAR(512) NULL,
  is_online TINYINT(1) NULL DEFAULT 0,
  order_by INT NULL,
  create_time DATETIME NULL,
  update_time DATETIME NULL,
  create_by INT NULL,
  update_by INT NULL,
  PRIMARY KEY (id)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS web_meeting_charge_log (
  id INT NOT NULL AUTO_INCREMENT,
  meeting_id INT NULL,
  user_id INT NULL,
  charge_model_id INT NULL,
  amount INT NULL,
  out_trade_no VARCHAR(64) NULL,
  product_id VARCHAR(64) NULL,
  trade_type VARCHAR(32) NULL,
  pay_status TINYINT(1) NOT NULL DEFAULT 0,
  pay_time DATETIME NULL,
  create_time DATETIME NULL,
  update_time DATETIME NULL,
  create_by INT NULL,
  update_by INT NULL,
  PRIMARY KEY (id),
  KEY idx_out_trade_no (out_trade_no)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS web_meeting_charge_mode (
  id INT NOT NULL AUTO_INCREMENT,
  meeting_id INT NULL,
  name VARCHAR(255) NULL,
  amount INT NOT NULL DEFAULT 0,
  create_time DATETIME NULL,
  update_time DATETIME NULL,
  create_by INT NULL,
  update_by INT NULL,
  PRIMARY KEY (id),
  KEY idx_meeting_id (meeting_id)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS web_meeting_data (
  id INT NOT NULL AUTO_INCREMENT,
  meeting_id INT NULL,
  title VARCHAR(255) NULL,
  url VARCHAR(512) NULL,
  create_time DATETIME NULL,
  update_time DATETIME NULL,
  create_by INT NULL,
  update_by INT NULL,
  PRIMARY KEY (id),
  KEY idx_meeting_id (meeting_id)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS web_meeting_dynamic (
  id INT NOT NULL AUTO_INCREMENT,
  title VARCHAR(255) NULL,
  image_url VARCHAR(512) NULL,
  link_url VARCHAR(512) NULL,
  language INT NULL,
  is_online TINYINT(1) NULL DEFAULT 0,
  order_by INT NULL,
  create_time DATETIME NULL,
  update_time DATETIME NULL,
  create_by INT NULL,
  update_by INT NULL,
  PRIMARY KEY (id)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS web_meeting_guest (
  id INT NOT NULL AUTO_INCREMENT,
  meeting_id INT NULL,
  name VARCHAR(128) NULL,
  position VARCHAR(255) NULL,
  image_url VARCHAR(512) NULL,
  create_time DATETIME NULL,
  update_time DATETIME NULL,
  create_by INT NULL,
  update_by INT NULL,
  PRIMARY KEY (id),
  KEY idx_meeting_id (meeting_id)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS web_meeting_image (
  id INT NOT NULL AUTO_INCREMENT,
  meeting_id INT NULL,
  url VARCHAR(512) NULL,
  title VARCHAR(255) NULL,
  create_time DATETIME NULL,
  update_time DATETIME NULL,
  create_by INT NULL,
  update_by INT NULL,
  PRIMARY KEY (id),
  KEY idx_meeting_id (meeting_id)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS web_meeting_organizations (
  id INT NOT NULL AUTO_INCREMENT,
  meeting_id INT NULL,
  name VARCHAR(255) NULL,
  company VARCHAR(255) NULL,
  logo_url VARCHAR(512) NULL,
  create_time DATETIME NULL,
  update_time DATETIME NULL,
  create_by INT NULL,
  update_by INT NULL,
  PRIMARY KEY (id),
  KEY idx_meeting_id (meeting_id)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS web_meeting_theme (
  id INT NOT NULL AUTO_INCREMENT,
  name VARCHAR(255) NULL,
  landing_year VARCHAR(16) NULL,
  order_by INT NULL,
  is_online TINYINT(1) NULL DEFAULT 0,
  is_landing TINYINT(1) NOT NULL DEFAULT 0,
  create_time DATETIME NULL,
  update_time DATETIME NULL,
  create_by INT NULL,
  update_by INT NULL,
  PRIMARY KEY (id)
) DEFAULT CHARSET = utf8mb4;

-- admin issue 8: site media, advertising, labels, menus, types, exhibitions (web.media, web.advert, web.basic, web.exhibitions)

CREATE TABLE IF NOT EXISTS web_news (
  id INT NOT NULL AUTO_INCREMENT,
  title VARCHAR(255) NULL,
  content TEXT NULL,
  type_id INT NULL,
  type INT NULL,
  exhibition_type VARCHAR(255) NULL,
  exhibition_ids VARCHAR(255) NULL,
  come_from VARCHAR(255) NULL,
  keyword VARCHAR(255) NULL,
  label VARCHAR(255) NULL,
  language INT NULL,
  is_homepage_banner TINYINT(1) NOT NULL DEFAULT 0,
  is_homepage_display TINYINT(1) NOT NULL DEFAULT 0,
  is_top TINYINT(1) NOT NULL DEFAULT 0,
  is_online TINYINT(1) NOT NULL DEFAULT 0,
  open_count INT NOT NULL DEFAULT 0,
  issue_time DATETIME NULL,
  create_time DATETIME NULL,
  update_time DATETIME NULL,
  create_by INT NULL,
  update_by INT NULL,
  PRIMARY KEY (id),
  KEY idx_issue_time (issue_time)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS web_image (
  id INT NOT NULL AUTO_INCREMENT,
  title VARCHAR(255) NULL,
  img_url VARCHAR(1024) NULL,
  type_id INT NULL,
  year INT NULL,
  language INT NULL,
  keyword VARCHAR(255) NULL,
  description VARCHAR(1024) NULL,
  is_online TINYINT(1) NOT NULL DEFAULT 0,
  create_time DATETIME NULL,
  update_time DATETIME NULL,
  create_by INT NULL,
  update_by INT NULL,
  PRIMARY KEY (id)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS web_video (
  id INT NOT NULL AUTO_INCREMENT,
  label VARCHAR(512) NULL,
  type_id INT NULL,
  news_type_id INT NULL,
  year INT NULL,
  language INT NULL,
  keyword VARCHAR(255) NULL,
  is_online TINYINT(1) NOT NULL DEFAULT 0,
  open_count INT NOT NULL DEFAULT 0,
  create_time DATETIME NULL,
  update_time DATETIME NULL,
  create_by INT NULL,
  update_by INT NULL,
  PRIMARY KEY (id)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS web_support_unit (
  id INT NOT NULL AUTO_INCREMENT,
  name VARCHAR(255) NULL,
  type INT NULL,
  language INT NULL,
  is_online TINYINT(1) NOT NULL DEFAULT 0,
  create_time DATETIME NULL,
  update_time DATETIME NULL,
  create_by INT NULL,
  update_by INT NULL,
  PRIMARY KEY (id)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS web_admin_media_resource (
  id INT NOT NULL AUTO_INCREMENT,
  title VARCHAR(255) NULL,
  media_type INT NULL,
  media_url VARCHAR(1024) NULL,
  open_count INT NOT NULL DEFAULT 0,
  track_url VARCHAR(512) NULL,
  create_time DATETIME NULL,
  update_time DATETIME NULL,
  create_by INT NULL,
  update_by INT NULL,
  PRIMARY KEY (id)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS media_resource_open_log (
  id INT NOT NULL AUTO_INCREMENT,
  media_resource_id INT NOT NULL,
  open_id VARCHAR(64) NULL,
  union_id VARCHAR(64) NULL,
  create_time DATETIME NULL DEFAULT CURRENT_TIMESTAMP,
  PRIMARY KEY (id),
  KEY idx_media_resource_id (media_resource_id)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS web_booth_reserve (
  id INT NOT NULL AUTO_INCREMENT,
  exhibit_type VARCHAR(255) NULL,
  company VARCHAR(255) NULL,
  contact VARCHAR(128) NULL,
  mobile VARCHAR(64) NULL,
  source VARCHAR(255) NULL,
  type INT NULL,
  is_contact TINYINT(1) NOT NULL DEFAULT 0,
  create_time DATETIME NULL,
  update_time DATETIME NULL,
  create_by INT NULL,
  update_by INT NULL,
  PRIMARY KEY (id)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS web_config_page (
  id INT NOT NULL AUTO_INCREMENT,
  route_url VARCHAR(255) NULL,
  name VARCHAR(255) NULL,
  create_time DATETIME NULL,
  update_time DATETIME NULL,
  create_by INT NULL,
  update_by INT NULL,
  PRIMARY KEY (id)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS web_download (
  id INT NOT NULL AUTO_INCREMENT,
  title VARCHAR(255) NULL,
  type_id INT NULL,
  file_url VARCHAR(512) NULL,
  is_write TINYINT(1) NULL DEFAULT 0,
  language INT NULL,
  sort INT NULL,
  is_online TINYINT(1) NOT NULL DEFAULT 0,
  create_time DATETIME NULL,
  update_time DATETIME NULL,
  create_by INT NULL,
  update_by INT NULL,
  PRIMARY KEY (id),
  KEY idx_type_id (type_id)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS web_download_log (
  id INT NOT NULL AUTO_INCREMENT,
  user_id INT NULL,
  download_id INT NULL,
  create_time DATETIME NULL,
  update_time DATETIME NULL,
  create_by INT NULL,
  update_by INT NULL,
  PRIMARY KEY (id)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS web_download_type (
  id INT NOT NULL AUTO_INCREMENT,
  parent_id INT NULL,
  name VARCHAR(255) NULL,
  name_en VARCHAR(255) NULL,
  is_online TINYINT(1) NOT NULL DEFAULT 0,
  create_time DATETIME NULL,
  update_time DATETIME NULL,
  create_by INT NULL,
  update_by INT NULL,
  PRIMARY KEY (id)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS web_home_page_banner (
  id INT NOT NULL AUTO_INCREMENT,
  name VARCHAR(255) NULL,
  type INT NULL,
  language INT NULL,
  is_online TINYINT(1) NOT NULL DEFAULT 0,
  order_by INT NULL,
  create_time DATETIME NULL,
  update_time DATETIME NULL,
  create_by INT NULL,
  update_by INT NULL,
  PRIMARY KEY (id)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS web_advertising_detail (
  id INT NOT NULL AUTO_INCREMENT,
  type_id INT NULL,
  title VARCHAR(255) NULL,
  name VARCHAR(255) NULL,
  sort INT NULL,
  is_online TINYINT(1) NOT NULL DEFAULT 0,
  create_time DATETIME NULL,
  update_time DATETIME NULL,
  create_by INT NULL,
  update_by INT NULL,
  PRIMARY KEY (id),
  KEY idx_type_id (type_id)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS web_advertising_display (
  id INT NOT NULL AUTO_INCREMENT,
  show_position VARCHAR(255) NULL,
  name VARCHAR(255) NULL,
  website VARCHAR(255) NULL,
  is_online TINYINT(1) NOT NULL DEFAULT 0,
  order_by INT NULL,
  create_time DATETIME NULL,
  update_time DATETIME NULL,
  create_by INT NULL,
  update_by INT NULL,
  PRIMARY KEY (id)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS web_advertising_type (
  id INT NOT NULL AUTO_INCREMENT,
  parent_id INT NULL,
  name VARCHAR(255) NULL,
  name_en VARCHAR(255) NULL,
  is_online TINYINT(1) NOT NULL DEFAULT 0,
  create_time DATETIME NULL,
  update_time DATETIME NULL,
  create_by INT NULL,
  update_by INT NULL,
  PRIMARY KEY (id)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS web_label (
  id INT NOT NULL AUTO_INCREMENT,
  name VARCHAR(255) NULL,
  create_time DATETIME NULL,
  update_time DATETIME NULL,
  create_by INT NULL,
  update_by INT NULL,
  PRIMARY KEY (id)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS web_menu (
  id INT NOT NULL AUTO_INCREMENT,
  parent_id INT NULL,
  type INT NULL,
  language INT NULL,
  order_by INT NULL,
  is_online TINYINT(1) NOT NULL DEFAULT 0,
  create_time DATETIME NULL,
  update_time DATETIME NULL,
  create_by INT NULL,
  update_by INT NULL,
  PRIMARY KEY (id)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS web_type (
  id INT NOT NULL AUTO_INCREMENT,
  name VARCHAR(255) NULL,
  is_online TINYINT(1) NOT NULL DEFAULT 0,
  create_time DATETIME NULL,
  update_time DATETIME NULL,
  create_by INT NULL,
  update_by INT NULL,
  PRIMARY KEY (id)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS web_exhibitions (
  id INT NOT NULL AUTO_INCREMENT,
  name VARCHAR(255) NULL,
  PRIMARY KEY (id)
) DEFAULT CHARSET = utf8mb4;

-- admin issue 7: meetings, enrolments, SMS tasks and records, invitations, inviters and their sources, invoices, meeting lists, index banners (web.meeting)

CREATE TABLE IF NOT EXISTS web_meeting (
  id INT NOT NULL AUTO_INCREMENT,
  title VARCHAR(255) NULL,
  big_title VARCHAR(255) NULL,
  theme_id INT NULL,
  bright VARCHAR(1024) NULL,
  label VARCHAR(1024) NULL,
  address VARCHAR(255) NULL,
  start_time DATETIME NULL,
  end_time DATETIME NULL,
  hold_date DATETIME NULL,
  year INT NULL,
  type INT NULL,
  thumbnail_url VARCHAR(512) NULL,
  company_logo VARCHAR(512) NULL,
  company VARCHAR(255) NULL,
  keyword VARCHAR(255) NULL,
  introduction TEXT NULL,
  flow TEXT NULL,
  guest_introduction TEXT NULL,
  sponsors TEXT NULL,
  cooperation_unit TEXT NULL,
  previous_reviews TEXT NULL,
  information TEXT NULL,
  content TEXT NULL,
  contact TEXT NULL,
  video_text TEXT NULL,
  broadcast_address VARCHAR(512) NULL,
  is_recommended INT NULL DEFAULT 0,
  recommended_img VARCHAR(512) NULL,
  recommended_content TEXT NULL,
  is_top TINYINT(1) NOT NULL DEFAULT 0,
  is_online TINYINT(1) NOT NULL DEFAULT 0,
  is_regist_page TINYINT(1) NOT NULL DEFAULT 0,
  is_identity TINYINT(1) NOT NULL DEFAULT 0,
  is_charge TINYINT(1) NOT NULL DEFAULT 0,
  charge_type INT NULL DEFAULT 0,
  is_enroll TINYINT(1) NOT NULL DEFAULT 0,
  open_count INT NOT NULL DEFAULT 0,
  sms_content VARCHAR(1024) NULL,
  free_amount_text VARCHAR(255) NULL,
  enroll_process_desc VARCHAR(1024) NULL,
  is_audit TINYINT(1) NULL DEFAULT 0,
  enroll_success_desc VARCHAR(1024) NULL,
  has_entry_code TINYINT(1) NULL DEFAULT 0,
  entry_desc VARCHAR(1024) NULL,
  deleted TINYINT(1) NOT NULL DEFAULT 0,
  create_time DATETIME NULL,
  update_time DATETIME NULL,
  create_by INT NULL,
  update_by INT NULL,
  PRIMARY KEY (id)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS web_meeting_enroll (
  id INT NOT NULL AUTO_INCREMENT,
  meeting_id INT NULL,
  user_id INT NULL,
  year INT NULL,
  name VARCHAR(64) NULL,
  mobile VARCHAR(32) NULL,
  company VARCHAR(255) NULL,
  department VARCHAR(255) NULL,
  position VARCHAR(255) NULL,
  email VARCHAR(128) NULL,
  charge_mode_id INT NULL,
  charge_log_id INT NULL,
  charge_status TINYINT(1) NOT NULL DEFAULT 0,
  amount INT NULL,
  terminal INT NULL,
  pre_regist_url VARCHAR(512) NULL,
  source VARCHAR(128) NULL,
  sign TINYINT(1) NOT NULL DEFAULT 0,
  seat VARCHAR(64) NULL,
  role INT NOT NULL DEFAULT 1,
  audit_status INT NOT NULL DEFAULT 1,
  entry_code_no VARCHAR(64) NULL,
  create_time DATETIME NULL,
  update_time DATETIME NULL,
  create_by INT NULL,
  update_by INT NULL,
  PRIMARY KEY (id),
  UNIQUE KEY uk_meeting_mobile (meeting_id, mobile),
  KEY idx_source (source),
  KEY idx_meeting_id (meeting_id),
  KEY idx_mobile (mobile)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS web_meeting_sms_task (
  id INT NOT NULL AUTO_INCREMENT,
  meeting_id INT NULL,
  sms_type INT NULL,
  sms_content VARCHAR(1024) NULL,
  send_time DATETIME NULL,
  status INT NOT NULL DEFAULT 0,
  PRIMARY KEY (id),
  KEY idx_send_time (send_time)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS meeting_sms_record (
  id INT NOT NULL AUTO_INCREMENT,
  meeting_enroll_id INT NOT NULL,
  meeting_sms_task_id INT NOT NULL,
  PRIMARY KEY (id),
  KEY idx_enroll_task (meeting_enroll_id, meeting_sms_task_id)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS meeting_invitation (
  id INT NOT NULL AUTO_INCREMENT,
  meeting_id INT NOT NULL,
  page_btn_bg_color VARCHAR(32) NULL,
  page_btn_text_color VARCHAR(32) NULL,
  page_card_bg_color VARCHAR(32) NULL,
  page_title_color VARCHAR(32) NULL,
  status INT NULL,
  PRIMARY KEY (id),
  KEY idx_meeting_id (meeting_id)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS meeting_invitation_link (
  id INT NOT NULL AUTO_INCREMENT,
  meeting_id INT NOT NULL,
  meeting_inviter_id INT NOT NULL,
  PRIMARY KEY (id),
  KEY idx_meeting_id (meeting_id),
  KEY idx_meeting_inviter_id (meeting_inviter_id)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS meeting_inviter (
  id INT NOT NULL AUTO_INCREMENT,
  name VARCHAR(128) NULL,
  mobile VARCHAR(32) NULL,
  secret VARCHAR(64) NULL,
  PRIMARY KEY (id),
  UNIQUE KEY uk_name (name),
  UNIQUE KEY uk_secret (secret)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS meeting_inviter_source (
  id INT NOT NULL AUTO_INCREMENT,
  inviter_id INT NULL,
  source VARCHAR(128) NULL,
  source_key VARCHAR(128) NULL,
  source_id INT NULL,
  number INT NULL,
  create_time DATETIME NULL,
  PRIMARY KEY (id),
  UNIQUE KEY uk_source_key (source_key),
  UNIQUE KEY uk_source (source),
  KEY idx_inviter_id (inviter_id)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS meeting_invoice (
  id INT NOT NULL AUTO_INCREMENT,
  PRIMARY KEY (id)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS meeting_list (
  id INT NOT NULL AUTO_INCREMENT,
  link VARCHAR(512) NULL,
  file_url VARCHAR(512) NULL,
  sort INT NULL,
  status INT NOT NULL DEFAULT 0,
  PRIMARY KEY (id)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS index_banner (
  id INT NOT NULL AUTO_INCREMENT,
  status INT NOT NULL DEFAULT 0,
  PRIMARY KEY (id)
) DEFAULT CHARSET = utf8mb4;

-- admin issue 5: exhibitor investment site (adverts, hall zones, home, WeChat messages, news, partners, source tracking), home adverts, SEO titles, subscriptions

CREATE TABLE IF NOT EXISTS advert (
  id INT NOT NULL AUTO_INCREMENT,
  category_id INT NULL,
  title VARCHAR(255) NULL,
  cover_url VARCHAR(1024) NULL,
  content TEXT NULL,
  status INT NULL,
  topping INT NULL,
  create_time DATETIME NULL,
  update_time DATETIME NULL,
  PRIMARY KEY (id)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS advert_img (
  id INT NOT NULL AUTO_INCREMENT,
  advert_id INT NOT NULL,
  url VARCHAR(1024) NULL,
  PRIMARY KEY (id),
  KEY idx_advert_id (advert_id)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS advert_banner (
  id INT NOT NULL AUTO_INCREMENT,
  type INT NULL,
  img_url VARCHAR(1024) NULL,
  link_url VARCHAR(1024) NULL,
  sort INT NULL,
  create_time DATETIME NULL,
  update_time DATETIME NULL,
  PRIMARY KEY (id)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS advert_category (
  id INT NOT NULL AUTO_INCREMENT,
  name VARCHAR(255) NULL,
  sort INT NULL,
  create_time DATETIME NULL,
  update_time DATETIME NULL,
  PRIMARY KEY (id)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS hall_banner (
  id INT NOT NULL AUTO_INCREMENT,
  type INT NULL,
  url VARCHAR(1024) NULL,
  PRIMARY KEY (id)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS hall_zone (
  id INT NOT NULL AUTO_INCREMENT,
  name VARCHAR(255) NULL,
  introduction TEXT NULL,
  sort INT NULL,
  status INT NULL,
  create_time DATETIME NULL,
  update_time DATETIME NULL,
  PRIMARY KEY (id)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS hall_zone_img (
  id INT NOT NULL AUTO_INCREMENT,
  zone_id INT NOT NULL,
  url VARCHAR(1024) NULL,
  PRIMARY KEY (id),
  KEY idx_zone_id (zone_id)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS home_banner (
  id INT NOT NULL AUTO_INCREMENT,
  img_url VARCHAR(1024) NULL,
  link_url VARCHAR(1024) NULL,
  sort INT NULL,
  status INT NULL,
  create_time DATETIME NULL,
  update_time DATETIME NULL,
  PRIMARY KEY (id)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS exhibitor_short_cut (
  id INT NOT NULL AUTO_INCREMENT,
  name VARCHAR(255) NULL,
  icon VARCHAR(1024) NULL,
  path VARCHAR(1024) NULL,
  sort INT NULL,
  status INT NULL,
  create_time DATETIME NULL,
  update_time DATETIME NULL,
  PRIMARY KEY (id)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS message_log (
  id INT NOT NULL AUTO_INCREMENT,
  message_type INT NOT NULL,
  business_id INT NOT NULL,
  title VARCHAR(255) NULL,
  create_time DATETIME NULL,
  PRIMARY KEY (id),
  KEY idx_type_business (message_type, business_id)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS message_subscribe (
  id INT NOT NULL AUTO_INCREMENT,
  open_id VARCHAR(64) NULL,
  mp_open_id VARCHAR(64) NULL,
  status INT NULL,
  create_time DATETIME NULL,
  update_time DATETIME NULL,
  PRIMARY KEY (id)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS news (
  id INT NOT NULL AUTO_INCREMENT,
  tag_id INT NULL,
  title VARCHAR(255) NULL,
  type INT NULL,
  cover_url VARCHAR(1024) NULL,
  content TEXT NULL,
  video_url VARCHAR(1024) NULL,
  gzh_article_url VARCHAR(1024) NULL,
  status INT NULL,
  topping INT NULL,
  create_time DATETIME NULL,
  update_time DATETIME NULL,
  PRIMARY KEY (id)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS news_tag (
  id INT NOT NULL AUTO_INCREMENT,
  name VARCHAR(255) NULL,
  sort INT NULL,
  create_time DATETIME NULL,
  update_time DATETIME NULL,
  PRIMARY KEY (id)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS media_association (
  id INT NOT NULL AUTO_INCREMENT,
  type INT NULL,
  name VARCHAR(255) NULL,
  logo_url VARCHAR(1024) NULL,
  link_url VARCHAR(1024) NULL,
  sort INT NULL,
  status INT NULL,
  create_time DATETIME NULL,
  update_time DATETIME NULL,
  PRIMARY KEY (id)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS source_track (
  id INT NOT NULL AUTO_INCREMENT,
  source_key VARCHAR(255) NULL,
  path VARCHAR(1024) NULL,
  create_time DATETIME NULL,
  PRIMARY KEY (id)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS home_advert (
  id INT NOT NULL AUTO_INCREMENT,
  title VARCHAR(255) NULL,
  img_url VARCHAR(1024) NULL,
  link_url VARCHAR(1024) NULL,
  status INT NULL,
  is_helper_enable TINYINT(1) NOT NULL DEFAULT 0,
  create_time DATETIME NULL,
  update_time DATETIME NULL,
  PRIMARY KEY (id)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS web_admin_seo_page_title (
  id INT NOT NULL AUTO_INCREMENT,
  request_uri VARCHAR(255) NULL,
  title VARCHAR(255) NULL,
  keywords VARCHAR(255) NULL,
  description VARCHAR(1024) NULL,
  language INT NULL,
  is_default TINYINT(1) NOT NULL DEFAULT 0,
  create_time DATETIME NULL,
  update_time DATETIME NULL,
  create_by INT NULL,
  update_by INT NULL,
  PRIMARY KEY (id)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS web_subscribe (
  id INT NOT NULL AUTO_INCREMENT,
  email VARCHAR(255) NULL,
  uesr_id INT NULL,
  language INT NULL,
  create_time DATETIME NULL,
  update_time DATETIME NULL,
  create_by INT NULL,
  update_by INT NULL,
  PRIMARY KEY (id)
) DEFAULT CHARSET = utf8mb4;

-- admin issue 9: landing and topic pages, WeChat keyword replies, on-site helper (web.landing, web.topic, web.wx, helper)

CREATE TABLE IF NOT EXISTS web_landing_page_banner (
  id INT NOT NULL AUTO_INCREMENT,
  landing_id INT NULL,
  year INT NULL,
  language INT NULL,
  is_online TINYINT(1) NOT NULL DEFAULT 0,
  order_by INT NULL,
  create_time DATETIME NULL,
  update_time DATETIME NULL,
  create_by INT NULL,
  update_by INT NULL,
  PRIMARY KEY (id)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS web_landing_page_case (
  id INT NOT NULL AUTO_INCREMENT,
  landing_id INT NULL,
  year INT NULL,
  language INT NULL,
  is_online TINYINT(1) NOT NULL DEFAULT 0,
  order_by INT NULL,
  create_time DATETIME NULL,
  update_time DATETIME NULL,
  create_by INT NULL,
  update_by INT NULL,
  PRIMARY KEY (id)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS web_landing_page_exhibitors (
  id INT NOT NULL AUTO_INCREMENT,
  landing_id INT NULL,
  year INT NULL,
  language INT NULL,
  is_online TINYINT(1) NOT NULL DEFAULT 0,
  order_by INT NULL,
  create_time DATETIME NULL,
  update_time DATETIME NULL,
  create_by INT NULL,
  update_by INT NULL,
  PRIMARY KEY (id)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS web_landing_page_exhibits (
  id INT NOT NULL AUTO_INCREMENT,
  landing_id INT NULL,
  year INT NULL,
  language INT NULL,
  is_online TINYINT(1) NOT NULL DEFAULT 0,
  order_by INT NULL,
  create_time DATETIME NULL,
  update_time DATETIME NULL,
  create_by INT NULL,
  update_by INT NULL,
  PRIMARY KEY (id)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS web_landing_page_meeting (
  id INT NOT NULL AUTO_INCREMENT,
  landing_id INT NULL,
  year INT NULL,
  meeting_id INT NULL,
  language INT NULL,
  is_online TINYINT(1) NOT NULL DEFAULT 0,
  order_by INT NULL,
  create_time DATETIME NULL,
  update_time DATETIME NULL,
  create_by INT NULL,
  update_by INT NULL,
  PRIMARY KEY (id)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS web_landing_page_video (
  id INT NOT NULL AUTO_INCREMENT,
  landing_id INT NULL,
  year INT NULL,
  language INT NULL,
  is_online TINYINT(1) NOT NULL DEFAULT 0,
  order_by INT NULL,
  create_time DATETIME NULL,
  update_time DATETIME NULL,
  create_by INT NULL,
  update_by INT NULL,
  PRIMARY KEY (id)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS web_topic_page_banner (
  id INT NOT NULL AUTO_INCREMENT,
  exhibition_id INT NULL,
  name VARCHAR(255) NULL,
  language INT NULL,
  is_online TINYINT(1) NOT NULL DEFAULT 0,
  order_by INT NULL,
  create_time DATETIME NULL,
  update_time DATETIME NULL,
  create_by INT NULL,
  update_by INT NULL,
  PRIMARY KEY (id)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS web_topic_page_dynamic (
  id INT NOT NULL AUTO_INCREMENT,
  exhibition_id INT NULL,
  title VARCHAR(255) NULL,
  language INT NULL,
  is_online TINYINT(1) NOT NULL DEFAULT 0,
  order_by INT NULL,
  create_time DATETIME NULL,
  update_time DATETIME NULL,
  create_by INT NULL,
  update_by INT NULL,
  PRIMARY KEY (id)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS web_topic_page_exhibitors (
  id INT NOT NULL AUTO_INCREMENT,
  exhibition_id INT NULL,
  exhibitor_name VARCHAR(255) NULL,
  language INT NULL,
  is_online TINYINT(1) NOT NULL DEFAULT 0,
  order_by INT NULL,
  create_time DATETIME NULL,
  update_time DATETIME NULL,
  create_by INT NULL,
  update_by INT NULL,
  PRIMARY KEY (id)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS web_topic_page_highlight (
  id INT NOT NULL AUTO_INCREMENT,
  exhibition_id INT NULL,
  title VARCHAR(255) NULL,
  language INT NULL,
  is_online TINYINT(1) NOT NULL DEFAULT 0,
  order_by INT NULL,
  create_time DATETIME NULL,
  update_time DATETIME NULL,
  create_by INT NULL,
  update_by INT NULL,
  PRIMARY KEY (id)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS web_admin_weixin_keyword (
  id INT NOT NULL AUTO_INCREMENT,
  keyword VARCHAR(255) NULL,
  is_online TINYINT(1) NOT NULL DEFAULT 0,
  hit INT NOT NULL DEFAULT 0,
  create_time DATETIME NULL,
  update_time DATETIME NULL,
  create_by INT NULL,
  update_by INT NULL,
  PRIMARY KEY (id)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS web_admin_weixin_keyword_message (
  id INT NOT NULL AUTO_INCREMENT,
  keyword_id INT NULL,
  type INT NULL,
  content TEXT NULL,
  title VARCHAR(255) NULL,
  description VARCHAR(1024) NULL,
  image VARCHAR(1024) NULL,
  url VARCHAR(1024) NULL,
  is_online TINYINT(1) NOT NULL DEFAULT 0,
  create_time DATETIME NULL,
  update_time DATETIME NULL,
  create_by INT NULL,
  update_by INT NULL,
  PRIMARY KEY (id)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS helper_banner (
  id INT NOT NULL AUTO_INCREMENT,
  name VARCHAR(255) NULL,
  type INT NULL,
  link_type INT NULL,
  is_online TINYINT(1) NOT NULL DEFAULT 0,
  create_time DATETIME NULL,
  update_time DATETIME NULL,
  create_by INT NULL,
  update_by INT NULL,
  PRIMARY KEY (id)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS helper_dynamic (
  id INT NOT NULL AUTO_INCREMENT,
  issue_time DATETIME NULL,
  is_online TINYINT(1) NOT NULL DEFAULT 0,
  create_time DATETIME NULL,
  update_time DATETIME NULL,
  create_by INT NULL,
  update_by INT NULL,
  PRIMARY KEY (id)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS park_qr_code (
  id INT NOT NULL AUTO_INCREMENT,
  url VARCHAR(1024) NULL,
  mobile VARCHAR(32) NULL,
  status INT NOT NULL DEFAULT 0,
  PRIMARY KEY (id)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS scene_restaurant (
  id INT NOT NULL AUTO_INCREMENT,
  status INT NULL,
  PRIMARY KEY (id)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS short_cut (
  id INT NOT NULL AUTO_INCREMENT,
  name VARCHAR(255) NULL,
  sort INT NULL,
  status INT NULL,
  PRIMARY KEY (id)
) DEFAULT CHARSET = utf8mb4;
