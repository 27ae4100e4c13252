#!/usr/bin/env bash
# Installs (where missing) and starts (where stopped) what runs beside the two programs, all on
# this machine: MariaDB, Redis, RocketMQ, GreenMail and wkhtmltopdf. Creates the one database quavirel
# of both programs and quavirel_test of the tests, loads into each the admin's, then the web's
# schema.sql; recreates them when those files change.
# Safe to run again: it leaves running services alone.
set -euo pipefail
root=$(cd "$(dirname "$0")/.." && pwd)

need=()
command -v mariadbd >/dev/null 2>&1 || need+=(mariadb-server)
command -v redis-server >/dev/null 2>&1 || need+=(redis-server)
command -v wkhtmltopdf >/dev/null 2>&1 || need+=(wkhtmltopdf)  # HTML to PDF (web program: visa letters)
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

schemas=("$root/001_quavirel/src/main/resources/schema.sql" "$root/003_web/src/main/resources/schema.sql")
sums="$HOME/.quavirel/servers/schema.sha256"
mkdir -p "${sums%/*}"
sum=$(cat "${schemas[@]}" | sha256sum)
reload=
[ "$(cat "$sums" 2>/dev/null)" = "$sum" ] || reload=1
# quavirel for the programs, quavirel_test for the tests (same schema, same user)
for db in quavirel quavirel_test; do
  mariadb -uroot <<SQL
${reload:+DROP DATABASE IF EXISTS $db;}
CREATE DATABASE IF NOT EXISTS $db DEFAULT CHARACTER SET utf8mb4;
CREATE USER IF NOT EXISTS 'quavirel'@'localhost' IDENTIFIED BY 'quavirel';
CREATE USER IF NOT EXISTS 'quavirel'@'127.0.0.1' IDENTIFIED BY 'quavirel';
GRANT ALL ON $db.* TO 'quavirel'@'localhost';
GRANT ALL ON $db.* TO 'quavirel'@'127.0.0.1';
SQL
  cat "${schemas[@]}" | mariadb -uroot "$db"
done
echo "$sum" > "$sums"
# --- RocketMQ and GreenMail (web program: exhibitor sync listener, message sender, Spring mail) ---
# Jars from Maven Central (RocketMQ with its dependencies: scripts/servers/pom.xml), configuration,
# store and logs under ~/.quavirel/servers (outside the repository). Each server is started in the
# background only where nothing answers on its port; the script waits until it answers. The broker
# opens java.nio for its store, which it unmaps by reflection when it recovers after being killed.
#   RocketMQ 4.9.7: name server 127.0.0.1:9876, broker 127.0.0.1:10911 (topics created on first use;
#   the exhibitor-sync topics of the profiles "local" and "test" are created where missing).
#   GreenMail: SMTP 127.0.0.1:3025, IMAP 127.0.0.1:3143 (any user/password), its API 127.0.0.1:3080.
servers="$HOME/.quavirel/servers"
greenmail_version=2.1.13
answers() { (exec 3<>"/dev/tcp/127.0.0.1/$1") 2>/dev/null; }
wait_for() {
  for _ in $(seq 90); do answers "$1" && return 0; sleep 1; done
  echo "services: nothing answers on 127.0.0.1:$1" >&2; return 1
}
rmq="$servers/rocketmq"
mkdir -p "$rmq/conf" "$rmq/logs" "$servers/greenmail"
if ! compgen -G "$rmq/lib/rocketmq-broker-*.jar" >/dev/null; then
  mvn -B -q -f "$root/scripts/servers/pom.xml" dependency:copy-dependencies -DoutputDirectory="$rmq/lib"
fi
for n in namesrv broker tools; do
  cat > "$rmq/conf/logback_$n.xml" <<EOF
<configuration>
  <appender name="FILE" class="ch.qos.logback.core.FileAppender">
    <file>$rmq/logs/$n.log</file>
    <encoder><pattern>%d %-5level [%thread] %logger{0} - %msg%n</pattern></encoder>
  </appender>
  <root level="INFO"><appender-ref ref="FILE"/></root>
</configuration>
EOF
done
cat > "$rmq/conf/broker.conf" <<EOF
brokerClusterName=DefaultCluster
brokerName=broker-a
brokerId=0
brokerIP1=127.0.0.1
namesrvAddr=127.0.0.1:9876
listenPort=10911
autoCreateTopicEnable=true
storePathRootDir=$rmq/store
storePathCommitLog=$rmq/store/commitlog
mappedFileSizeCommitLog=67108864
mappedFileSizeConsumeQueue=600000
EOF
rocketmq() {
  setsid nohup java -Xms64m -Xmx256m --add-opens java.base/java.nio=ALL-UNNAMED --add-opens java.base/sun.nio.ch=ALL-UNNAMED \
    --add-opens java.base/jdk.internal.ref=ALL-UNNAMED \
    -Drocketmq.home.dir="$rmq" -cp "$rmq/lib/*" "$@" >>"$rmq/logs/console.log" 2>&1 < /dev/null &
}
if ! answers 9876; then
  rocketmq org.apache.rocketmq.namesrv.NamesrvStartup
  wait_for 9876
fi
if ! answers 10911; then
  rocketmq org.apache.rocketmq.broker.BrokerStartup -c "$rmq/conf/broker.conf"
  wait_for 10911
fi
# the exhibitor-sync topic of the programs' profile "local" and of the tests' profile "test"
for topic in EXHIBITOR_SYNC_ABROAD_TOPIC_LOCAL EXHIBITOR_SYNC_ABROAD_TOPIC_TEST; do
  grep -qs "\"$topic\"" "$rmq/store/config/topics.json" && continue
  java -Xmx128m -Drocketmq.home.dir="$rmq" -cp "$rmq/lib/*" org.apache.rocketmq.tools.command.MQAdminStartup \
    updateTopic -n 127.0.0.1:9876 -b 127.0.0.1:10911 -t "$topic" >>"$rmq/logs/console.log" 2>&1 || echo "services: topic $topic not created now (the broker creates it on first use)"
done
greenmail="$servers/greenmail/greenmail-standalone-$greenmail_version.jar"
if [ ! -f "$greenmail" ]; then
  mvn -B -q dependency:copy -Dartifact="com.icegreen:greenmail-standalone:$greenmail_version" -DoutputDirectory="$servers/greenmail"
fi
if ! answers 3025; then
  setsid nohup java -Xmx128m -Dgreenmail.setup.test.smtp -Dgreenmail.setup.test.imap -Dgreenmail.hostname=127.0.0.1 \
    -Dgreenmail.auth.disabled -Dgreenmail.api.hostname=127.0.0.1 -Dgreenmail.api.port=3080 \
    -jar "$greenmail" >>"$servers/greenmail/greenmail.log" 2>&1 < /dev/null &
  wait_for 3025
fi
echo "services: RocketMQ (127.0.0.1:9876, 10911) and GreenMail (SMTP 127.0.0.1:3025) up"
echo "services: MariaDB and Redis up on 127.0.0.1"
