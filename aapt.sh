#!/usr/bin/env bash
# Compiles the app's resources and links them with the libraries' (compiled by aar/extract.sh)
# against Debian's framework-res.apk: writes R for the app and every library, the resource APK
# that Robolectric reads, and Robolectric's test_config.properties.  usage: aapt.sh BUILD_DIR
set -euo pipefail
top=$(cd "$(dirname "$0")" && pwd)
out=$1
libs=$top/aar/target/res
mkdir -p "$out/generated-sources/r" "$out/test-classes/com/android/tools"
aapt2 compile --dir "$top/src/main/res" -o "$out/app-res.zip"
aapt2 link -I /usr/share/android-framework-res/framework-res.apk --auto-add-overlay \
  --manifest "$top/src/main/AndroidManifest.xml" --extra-packages "$(paste -sd: "$libs/packages.txt")" \
  --java "$out/generated-sources/r" -o "$out/resources.ap_" \
  $(for z in "$libs"/*.zip "$out/app-res.zip"; do printf -- '-R %s ' "$z"; done)
# See aar/extract.sh: the libraries read ColorStateListItem_android_lStar, which lands on their lStar.
find "$out/generated-sources/r" -name R.java -exec sed -i \
  's/^\( *public static \(final \)\?int ColorStateListItem_lStar=\)\(.*\)$/&\n    public static final int ColorStateListItem_android_lStar=\3/' {} +
cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$out/resources.ap_
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_merged_assets=$top/src/main/assets
android_custom_package=com.selsaria.lyzwz
PROPS
