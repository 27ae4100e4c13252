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

