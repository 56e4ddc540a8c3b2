#!/usr/bin/env bash
# Makes the stand-in server's self-signed certificate for the app's host names (not committed)
# and a trust store holding it, which the JVM trusts through -Djavax.net.ssl.trustStore.
set -euo pipefail
out=$1
[ -s "$out/truststore.p12" ] && exit 0
mkdir -p "$out"
keytool -genkeypair -alias standin -keyalg RSA -keysize 2048 -validity 3650 -dname CN=api.example \
  -ext SAN=dns:api.example,dns:standard.api.example,dns:api.payserver.example,dns:api.photo-config.example,dns:aip.baidubce.com \
  -keystore "$out/standin.p12" -storetype PKCS12 -storepass changeit -keypass changeit
keytool -exportcert -alias standin -keystore "$out/standin.p12" -storepass changeit -file "$out/standin.cer"
keytool -importcert -noprompt -alias standin -file "$out/standin.cer" -keystore "$out/truststore.p12" \
  -storetype PKCS12 -storepass changeit
