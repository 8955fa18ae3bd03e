#!/bin/bash
# Part of the stand-in for the app's backend: makes the server's PKCS12 key store
# (<outdir>/stub-server.p12, alias "stub", password "stubpass") with one self-signed
# certificate whose SAN lists every host in stubs/hosts, and a trust store holding just that
# certificate (<outdir>/stub-trust.p12, same password) for the app's JVM. Does nothing when both
# exist and the host list is unchanged.
set -euo pipefail
out="${1:?usage: keystore.sh <outdir>}"
here="$(cd "$(dirname "$0")" && pwd)"
hosts="$here/../hosts"
pass=stubpass
san="$(awk '!/^#/ && NF >= 2 { for (i = 2; i <= NF; i++) printf "%sdns:%s", (n++ ? "," : ""), $i }' "$hosts")"
mkdir -p "$out"
if [ -f "$out/stub-server.p12" ] && [ -f "$out/stub-trust.p12" ] && [ "$(cat "$out/stub-server.san" 2>/dev/null)" = "$san" ]; then
    exit 0
fi
rm -f "$out/stub-server.p12" "$out/stub-trust.p12" "$out/stub-server.cer" "$out/stub-server.san"
keytool -genkeypair -noprompt -alias stub -keyalg RSA -keysize 2048 -validity 3650 \
    -dname "CN=api.exam-app.example, O=Stand-in backend" -ext "SAN=$san" \
    -storetype PKCS12 -keystore "$out/stub-server.p12" -storepass "$pass" -keypass "$pass"
keytool -exportcert -noprompt -alias stub -keystore "$out/stub-server.p12" -storepass "$pass" \
    -file "$out/stub-server.cer"
keytool -importcert -noprompt -alias stub -file "$out/stub-server.cer" \
    -storetype PKCS12 -keystore "$out/stub-trust.p12" -storepass "$pass"
echo "$san" > "$out/stub-server.san"
