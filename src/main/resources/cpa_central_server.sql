-- Schema of the CPA central server (MariaDB). Loaded by db/setup-database.sh; safe to load again.

CREATE TABLE IF NOT EXISTS service (
  service_id INT NOT NULL AUTO_INCREMENT,
  username VARCHAR(64),
  password VARCHAR(64),
  service_type INT,
  poll_interval INT,
  client_ip VARCHAR(64),
  client_port INT,
  PRIMARY KEY (service_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS message (
  message_id BIGINT NOT NULL AUTO_INCREMENT,
  service_id INT,
  correlation_id INT,
  parent_correlation_id INT,
  direction INT,
  type INT,
  msisdn VARCHAR(20),
  mo_shortcode VARCHAR(20),
  mo_message VARCHAR(1024),
  mo_timestamp DATETIME,
  mo_status INT,
  mt_shortcode VARCHAR(20),
  mt_message VARCHAR(1024),
  mt_timestamp DATETIME,
  mt_status INT,
  mt_response_code INT,
  mt_last_attempt_timestamp DATETIME,
  is_mt_charging BOOLEAN,
  mt_callback_parameters VARCHAR(1024),
  mt_callback_ip VARCHAR(64),
  mt_callback_port INT,
  mt_delivery_confirmation INT,
  PRIMARY KEY (message_id),
  KEY correlation_id_index (correlation_id),
  KEY mo_status (mo_status),
  KEY mt_status (mt_status),
  CONSTRAINT fk_message_service FOREIGN KEY (service_id) REFERENCES service (service_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS mt_message_log (
  mt_message_log_id BIGINT NOT NULL AUTO_INCREMENT,
  message_id BIGINT,
  mt_message_response VARCHAR(255),
  log_timestamp DATETIME,
  PRIMARY KEY (mt_message_log_id),
  CONSTRAINT fk_mt_message_log_message1 FOREIGN KEY (message_id) REFERENCES message (message_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS sip_request (
  sip_request_id INT NOT NULL AUTO_INCREMENT,
  service_id INT,
  content_provider_id INT,
  username VARCHAR(64),
  password VARCHAR(64),
  transaction_id VARCHAR(64),
  msisdn VARCHAR(20),
  response_code VARCHAR(16),
  expiry_date VARCHAR(32),
  action VARCHAR(32),
  status INT,
  sip_response_code VARCHAR(255),
  request_timestamp DATETIME,
  last_attempt_timestamp DATETIME,
  PRIMARY KEY (sip_request_id),
  CONSTRAINT fk_sip_request_service FOREIGN KEY (service_id) REFERENCES service (service_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS sip_request_log (
  sip_request_log_id INT NOT NULL AUTO_INCREMENT,
  sip_request_id INT,
  sip_response_code VARCHAR(255),
  log_timestamp DATETIME,
  PRIMARY KEY (sip_request_log_id),
  CONSTRAINT fk_sip_request_log_sip_request1 FOREIGN KEY (sip_request_id) REFERENCES sip_request (sip_request_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
