CREATE TABLE IF NOT EXISTS sys_user (
    id INT AUTO_INCREMENT PRIMARY KEY,
    user_id VARCHAR(64),
    user_name VARCHAR(64),
    password VARCHAR(64),
    dept_id INT,
    del_flag CHAR(1) NOT NULL DEFAULT '0'
);

CREATE TABLE IF NOT EXISTS sys_dept (
    id INT AUTO_INCREMENT PRIMARY KEY,
    dept_name VARCHAR(128),
    parent_id INT,
    status CHAR(1)
);

CREATE TABLE IF NOT EXISTS sys_menu (
    menu_id INT AUTO_INCREMENT PRIMARY KEY,
    menu_name VARCHAR(128),
    menu_url VARCHAR(255),
    parent_id INT,
    status CHAR(1)
);

CREATE TABLE IF NOT EXISTS sys_role (
    role_id INT AUTO_INCREMENT PRIMARY KEY,
    role_name VARCHAR(64),
    role_desc VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS sys_user_role (
    user_id INT NOT NULL,
    role_id INT NOT NULL
);

CREATE TABLE IF NOT EXISTS sys_role_menu (
    role_id INT NOT NULL,
    menu_id INT NOT NULL
);

CREATE TABLE IF NOT EXISTS sys_enum_type (
    id INT AUTO_INCREMENT PRIMARY KEY,
    enum_type_code VARCHAR(64),
    enum_type_name VARCHAR(128)
);

CREATE TABLE IF NOT EXISTS sys_enum_item (
    id INT AUTO_INCREMENT PRIMARY KEY,
    enum_type_id INT,
    enum_item_value VARCHAR(64),
    enum_item_name VARCHAR(128),
    remark VARCHAR(255),
    spare_a VARCHAR(255),
    spare_b VARCHAR(255),
    spare_c VARCHAR(255),
    spare_d VARCHAR(255),
    spare_e VARCHAR(255),
    spare_f VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS sys_sequence (
    id INT AUTO_INCREMENT PRIMARY KEY,
    seq_code VARCHAR(64),
    seq_name VARCHAR(128),
    current_value INT NOT NULL DEFAULT 0,
    rest_type CHAR(1),
    create_user INT,
    create_time CHAR(14),
    last_update_user INT,
    last_update_time CHAR(14)
);

CREATE TABLE IF NOT EXISTS sys_seq_rule (
    id INT AUTO_INCREMENT PRIMARY KEY,
    seq_id INT,
    rule_type CHAR(1),
    rule_len INT,
    rule_value VARCHAR(64)
);

CREATE TABLE IF NOT EXISTS sys_quartz_logs (
    id INT AUTO_INCREMENT PRIMARY KEY,
    quartz_group VARCHAR(64),
    quartz_task VARCHAR(64),
    start_time CHAR(14),
    end_time CHAR(14),
    status CHAR(1),
    remark TEXT
);
