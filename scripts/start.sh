#!/usr/bin/env bash
# Starts the app here: the stand-in server from stubs/ (HTTPS on 127.0.0.1:443, so run as root),
# then the launcher that plays the Android host under Robolectric and writes target/screens.
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -B -q test-compile dependency:build-classpath -Dmdep.outputFile=target/test.classpath -Dmdep.includeScope=test
java -Djava.awt.headless=true -Dstandin.keystore=target/stubs/standin.p12 \
  -cp "target/test-classes:$(cat target/test.classpath)" standin.StandInServer > target/standin.log 2>&1 &
server=$!
trap 'kill $server' EXIT
sleep 2
mvn -B -q surefire:test -Dtest=Launcher -Dsurefire.failIfNoSpecifiedTests=false
grep '^SCREEN' target/surefire-reports/launcher.Launcher-output.txt 2>/dev/null || true
