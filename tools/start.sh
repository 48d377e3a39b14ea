#!/usr/bin/env bash
# Starts the stand-in backend and the app under Robolectric as Android does (the manifest's
# Application, then its launcher activity), and leaves a screenshot and the visible text of the
# screen it reaches in target/screens/start.png and start.txt.
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -B -q test -Dtest=StartTest -Dsurefire.failIfNoSpecifiedTests=false
echo "Screen reached (target/screens/start.png):"
cat target/screens/start.txt
