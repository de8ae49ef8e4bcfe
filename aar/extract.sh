#!/usr/bin/env bash
# The Android libraries, listed flat in libs.txt (their POMs name AAR dependencies as jars, so Maven
# cannot resolve the tree): fetches them without their dependencies, puts every class into
# target/android-libs.jar (the app's class path) and compiles each AAR's res/ with aapt2 into
# target/res/<name>.zip, its package name listed in target/res/packages.txt, for aapt.sh.
set -euo pipefail
cd "$(dirname "$0")"
mkdir -p target
{
  echo '<project><modelVersion>4.0.0</modelVersion><groupId>x</groupId><artifactId>libs</artifactId><version>1</version><dependencies>'
  while IFS=: read -r g a v t; do
    echo "<dependency><groupId>$g</groupId><artifactId>$a</artifactId><version>$v</version><type>$t</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>"
  done < libs.txt
  echo '</dependencies></project>'
} > target/pom.xml
mvn -q -f target/pom.xml dependency:copy-dependencies -DoutputDirectory=libs
cd target
rm -rf exploded classes res && mkdir -p exploded classes res
# unzip exits 11 for a jar that holds nothing but META-INF
for f in libs/*; do
  name=$(basename "${f%.*}")
  case "$f" in
    *.aar)
      unzip -q -o "$f" -d "exploded/$name"
      for j in "exploded/$name/classes.jar" exploded/"$name"/libs/*.jar; do
        if [ -f "$j" ]; then unzip -q -o "$j" -d classes -x 'META-INF/*' 2>/dev/null || [ $? = 11 ]; fi
      done
      # android:lStar (API 31) is unknown to Debian's framework-res (API 29); aapt.sh points R's
      # ColorStateListItem_android_lStar at the library's own lStar attribute instead.
      sed -i '/<attr name="android:lStar"\/>/d' "exploded/$name/res/values/values.xml" 2>/dev/null || true
      if [ -d "exploded/$name/res" ] && [ -n "$(ls -A "exploded/$name/res")" ]; then
        aapt2 compile --dir "exploded/$name/res" -o "res/$name.zip"
        sed -n 's/.*package="\([^"]*\)".*/\1/p' "exploded/$name/AndroidManifest.xml" | head -1 >> res/packages.txt
      fi ;;
    *.jar) unzip -q -o "$f" -d classes -x 'META-INF/*' 2>/dev/null || [ $? = 11 ] ;;
  esac
done
rm -f android-libs.jar
(cd classes && jar cf ../android-libs.jar .)
