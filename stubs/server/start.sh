#!/usr/bin/env bash
# Starts the stand-in for the app's own backend server (HTTP API + TLS push websocket) on this
# machine, in the foreground. Settings are Java system properties, given as arguments or in
# JAVA_OPTS, e.g.  stubs/server/start.sh -Dhttp.port=18080 -Dws.port=18443
# (see src/main/java/com/cj/server/ServerMain.java for all of them). MVN_ARGS is added to the
# Maven build (e.g. MVN_ARGS=-o). When ready it prints the HTTP base, the ws host and the trust store.
set -e
DIR="$(cd "$(dirname "$0")" && pwd)"
mvn -q -B ${MVN_ARGS:-} -f "$DIR/pom.xml" compile dependency:build-classpath -Dmdep.outputFile="$DIR/target/classpath.txt"
exec java $JAVA_OPTS -Dserver.dir="$DIR" "$@" -cp "$DIR/target/classes:$(cat "$DIR/target/classpath.txt")" com.cj.server.ServerMain
