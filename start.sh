#!/usr/bin/env bash
# Builds the service, starts the stand-in server for the other teams' services (stubs/) on port
# 18090, then the service on port 8080. Extra arguments go to the service, e.g.
# --spring.profiles.active=prod. Ctrl-C stops both.
set -euo pipefail
cd "$(dirname "$0")"
mvn -B -q -DskipTests package
java -cp target/cbs.jar -Dloader.main=com.tormeria.stub.StandInServer \
    org.springframework.boot.loader.launch.PropertiesLauncher 18090 stubs/stand-in-data.json &
trap 'kill $!' EXIT
java -jar target/cbs.jar "$@"
