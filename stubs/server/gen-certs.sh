#!/bin/sh
# Remakes the stand-in server's self-signed certificate: server.p12 (key and certificate, for the
# server) and truststore.p12 (certificate only, for -Djavax.net.ssl.trustStore), password changeit.
set -e
D="$(cd "$(dirname "$0")" && pwd)"
C="$(mktemp)"
rm -f "$D/server.p12" "$D/truststore.p12"
keytool -genkeypair -alias standin -keyalg RSA -keysize 2048 -validity 3650 \
  -dname "CN=localads.example" \
  -ext "SAN=dns:localads.example,dns:ads-config.example,dns:adserver.example,dns:localhost,ip:127.0.0.1" \
  -storetype PKCS12 -keystore "$D/server.p12" -storepass changeit -keypass changeit
keytool -exportcert -rfc -alias standin -keystore "$D/server.p12" -storepass changeit -file "$C"
keytool -importcert -noprompt -alias standin -file "$C" \
  -storetype PKCS12 -keystore "$D/truststore.p12" -storepass changeit
rm -f "$C"
