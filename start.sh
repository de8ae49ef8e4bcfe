#!/usr/bin/env bash
# Starts the app: the stand-in servers come up, the launcher activity runs under Robolectric, the
# texts on screen are printed and a screenshot is saved to target/screen.png.
set -e
cd "$(dirname "$0")"
bash setup.sh
bash aar/extract.sh
mvn -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
