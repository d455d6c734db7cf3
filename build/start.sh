#!/usr/bin/env bash
# Starts the app: builds it, starts the backend stand-in (stubs/backend) on localhost and launches the app under
# Robolectric from its launcher activity (src/test/java/com/torvirel/mymtb/AppHost.java). Prints each activity that
# comes to the front and the backend's log (OTPs included); saves the screen reached as target/start.png.
# Options: -Dmymtb.run_seconds=N (how long the main looper runs, default 5).
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -q -B test -Dtest=AppHost -Dsurefire.failIfNoSpecifiedTests=false -DtrimStackTrace=false "$@"
