#!/usr/bin/env bash
# Boots the app under Robolectric (com.velvara.host.AppDriver) and drives it with commands from stdin, one a line:
# e.g. printf 'launch\nscreen\nquit\n' | bash run-app.sh. Run `mvn -q -B install -DskipTests` first (it builds app/target).
cd "$(dirname "$0")" || exit 1
exec java -Drobolectric.usePreinstrumentedJars=false -Djava.library.path=app/target/native \
  -cp "app/target/test-classes:app/target/classes:$(cat app/target/test-classpath.txt)" \
  org.junit.runner.JUnitCore com.velvara.host.AppDriver
