#!/usr/bin/env bash
# Installs MariaDB from Debian's packages where it is missing, starts it, creates the
# server's database and the tests' one (cpa_central_server, cpa_central_server_test) and
# their user, as the properties name them, and loads the schema into both.
# Safe to run again: existing rows are kept.
set -euo pipefail
cd "$(dirname "$0")/.."
SUDO=""
[ "$(id -u)" -eq 0 ] || SUDO=sudo

if ! command -v mariadbd >/dev/null 2>&1 && [ ! -x /usr/sbin/mariadbd ]; then
  $SUDO apt-get update -q
  $SUDO env DEBIAN_FRONTEND=noninteractive apt-get install -y -q mariadb-server
fi

if ! $SUDO mariadb-admin ping --silent >/dev/null 2>&1; then
  $SUDO service mariadb start
fi
for i in $(seq 1 30); do
  $SUDO mariadb-admin ping --silent >/dev/null 2>&1 && break
  sleep 1
done

for db in cpa_central_server cpa_central_server_test; do
  $SUDO mariadb <<SQL
CREATE DATABASE IF NOT EXISTS $db;
CREATE USER IF NOT EXISTS 'cpa'@'localhost' IDENTIFIED BY 'cpa';
GRANT ALL PRIVILEGES ON $db.* TO 'cpa'@'localhost';
SQL
  mariadb -ucpa -pcpa $db < src/main/resources/cpa_central_server.sql
done
echo "MariaDB is up with databases cpa_central_server and cpa_central_server_test"
