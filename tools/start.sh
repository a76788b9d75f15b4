#!/usr/bin/env bash
# Starts the program: the server stand-in from stubs/server on this machine, then the manifest's
# launcher activity under Robolectric (the phone here), pointed at that server through the
# address setting. It prints the texts the screen shows and writes a PNG of it (target/start.png).
set -euo pipefail
cd "$(dirname "$0")/.."
HTTP_PORT=${HTTP_PORT:-18080}
WS_PORT=${WS_PORT:-18443}
mkdir -p target
: > target/server.log
bash stubs/server/start.sh -Dhttp.port="$HTTP_PORT" -Dws.port="$WS_PORT" > target/server.log 2>&1 &
server=$!
trap 'kill $server 2>/dev/null || true' EXIT
until grep -q '^ready' target/server.log; do
    kill -0 $server 2>/dev/null || { cat target/server.log; exit 1; }
    sleep 1
done
bash tools/test.sh -q -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false \
    -Dcj.test.http="http://127.0.0.1:$HTTP_PORT/" -Dcj.test.ws="127.0.0.1:$WS_PORT" \
    -Dcj.jvm.args="-Djavax.net.ssl.trustStore=$PWD/stubs/server/target/tls/truststore.p12 -Djavax.net.ssl.trustStorePassword=cjcx-standin"
