#!/usr/bin/env bash
# Installs the Debian packages that the build and the stand-ins need, when they are missing.
set -e
pkgs="aapt android-framework-res ffmpeg espeak-ng pocketsphinx pocketsphinx-en-us tesseract-ocr tesseract-ocr-chi-sim maven"
missing=$(for p in $pkgs; do dpkg -s "$p" >/dev/null 2>&1 || echo "$p"; done)
if [ -n "$missing" ]; then
  apt-get update -qq && DEBIAN_FRONTEND=noninteractive apt-get install -y -qq $missing >/dev/null
fi
