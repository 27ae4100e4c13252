-- admin program tables (MariaDB); loaded into quavirel_admin by scripts/services.sh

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
  city VARCHAR(64) NOT NULL,
  create_time DATETIME NULL,
  update_time DATETIME NULL,
  create_by INT NULL,
  update_by INT NULL,
  PRIMARY KEY (id)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS basic_province (
  id INT NOT NULL AUTO_INCREMENT,
  province VARCHAR(64) NOT NULL,
  create_time DATETIME NULL,
  update_time DATETIME NULL,
  create_by INT NULL,
  update_by INT NULL,
  PRIMARY KEY (id)
) DEFAULT CHARSET = utf8mb4;

