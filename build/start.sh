#!/usr/bin/env bash
# The app's start: builds, then runs the launcher activity under Robolectric with a text screen on stdin/stdout
# (see README). The backend stand-in and the stand-in TVs start with it; PHONE_MEDIA names the phone's media folder.
set -euo pipefail
media=${PHONE_MEDIA:+$(cd "$PHONE_MEDIA" && pwd)}
cd "$(dirname "$0")/.."
mvn -B -q test-compile dependency:build-classpath -Dmdep.includeScope=test -Dmdep.outputFile=target/test.classpath </dev/null >&2
exec java -Drobolectric.usePreinstrumentedJars=false -Dphone.media="$media" \
    -cp "target/test-classes:target/classes:$(cat target/test.classpath)" com.zalvodor.zalvodor.AppStart
