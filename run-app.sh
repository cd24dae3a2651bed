#!/usr/bin/env bash
# Boots the app under Robolectric (com.velvara.host.AppDriver) and drives it with commands from stdin, one a line:
# e.g. printf 'launch\nscreen\nquit\n' | bash run-app.sh. Run `mvn -q -B install -DskipTests` first (it builds app/target).
cd "$(dirname "$0")" || exit 1
# The HTTP API stand-in (stubs/server/standin/ApiServerStandIn.java) on a free loopback port, the app pointed at it by -Dsoho.server; stopped on exit.
url=$(mktemp) && trap 'kill $srv 2>/dev/null; rm -f "$url"' EXIT
java stubs/server/standin/ApiServerStandIn.java 0 "$url" </dev/null & srv=$!
while [ ! -s "$url" ] && kill -0 $srv 2>/dev/null; do sleep 0.1; done; base=$(cat "$url")
java ${base:+-Dsoho.server=$base} --add-opens java.base/java.util=ALL-UNNAMED --add-opens java.base/java.io=ALL-UNNAMED -Drobolectric.usePreinstrumentedJars=false -Djava.library.path=app/target/native \
  -cp "app/target/test-classes:app/target/classes:$(cat app/target/test-classpath.txt)" \
  org.junit.runner.JUnitCore com.velvara.host.AppDriver
