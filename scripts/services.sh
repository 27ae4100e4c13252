#!/usr/bin/env bash
# Installs (where missing) and starts (where stopped) what runs beside the two programs, all on
# this machine: MariaDB and Redis. Creates each program's database and loads its schema.sql.
# Safe to run again: it leaves running services alone.
set -euo pipefail
root=$(cd "$(dirname "$0")/.." && pwd)

need=()
command -v mariadbd >/dev/null 2>&1 || need+=(mariadb-server)
command -v redis-server >/dev/null 2>&1 || need+=(redis-server)
if [ ${#need[@]} -gt 0 ]; then
  apt-get update -qq
  DEBIAN_FRONTEND=noninteractive apt-get install -y -qq "${need[@]}" >/dev/null
fi

if ! mariadb-admin ping --silent >/dev/null 2>&1; then
  mkdir -p /run/mysqld && chown mysql:mysql /run/mysqld
  [ -d /var/lib/mysql/mysql ] || mariadb-install-db --user=mysql >/dev/null
  (mariadbd-safe --user=mysql --bind-address=127.0.0.1 >/dev/null 2>&1 &)
  for _ in $(seq 60); do mariadb-admin ping --silent >/dev/null 2>&1 && break; sleep 1; done
fi

if ! redis-cli -h 127.0.0.1 ping >/dev/null 2>&1; then
  redis-server --bind 127.0.0.1 --port 6379 --daemonize yes --save '' >/dev/null
  for _ in $(seq 30); do redis-cli -h 127.0.0.1 ping >/dev/null 2>&1 && break; sleep 1; done
fi

mariadb -uroot <<'SQL'
CREATE DATABASE IF NOT EXISTS quavirel_admin DEFAULT CHARACTER SET utf8mb4;
CREATE DATABASE IF NOT EXISTS quavirel_web DEFAULT CHARACTER SET utf8mb4;
CREATE USER IF NOT EXISTS 'quavirel'@'localhost' IDENTIFIED BY 'quavirel';
CREATE USER IF NOT EXISTS 'quavirel'@'127.0.0.1' IDENTIFIED BY 'quavirel';
GRANT ALL ON quavirel_admin.* TO 'quavirel'@'localhost';
GRANT ALL ON quavirel_web.* TO 'quavirel'@'localhost';
GRANT ALL ON quavirel_admin.* TO 'quavirel'@'127.0.0.1';
GRANT ALL ON quavirel_web.* TO 'quavirel'@'127.0.0.1';
SQL
for pair in quavirel_admin:001_quavirel quavirel_web:003_web; do
  schema="$root/${pair#*:}/src/main/resources/schema.sql"
  [ -f "$schema" ] && mariadb -uroot "${pair%%:*}" < "$schema"
done
echo "services: MariaDB and Redis up on 127.0.0.1"
