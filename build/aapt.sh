#!/usr/bin/env bash
# Makes R (the app's and each library's) and the resource package with Debian's aapt,
# then tells Robolectric where they are. Called by the pom at generate-sources.
set -euo pipefail
base="$1"; target="$2"
framework=/usr/share/android-framework-res/framework-res.apk
res_args=(); packages=()
for dir in "$target"/aar/*/; do
  name=$(basename "$dir")
  # The old support library's attributes clash with androidx.core's.
  [[ "$name" == com.android.support.* ]] && continue
  [ -d "$dir/res" ] || continue
  # aapt1 reads no <id name="x"/> inside values (AAPT2's form).
  find "$dir/res" -path '*values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
  res_args+=(-S "$dir/res")
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
done

# androidx.core uses android:lStar, which this framework-res.apk lacks: a tiny second framework holds it.
lstar="$target/lstar"
mkdir -p "$lstar/res/values"
echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>' > "$lstar/AndroidManifest.xml"
echo '<resources><attr name="lStar" format="float"/><public type="attr" name="lStar" id="0x01010647"/></resources>' > "$lstar/res/values/attrs.xml"
aapt package -f -x -M "$lstar/AndroidManifest.xml" -S "$lstar/res" -I "$framework" -F "$lstar/lstar.apk" 2>&1 | { grep -v ResourceType || true; }

mkdir -p "$target/generated-sources/r" "$target/test-classes/com/android/tools"
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res_args[@]}" \
  -I "$framework" -I "$lstar/lstar.apk" --extra-packages "$extra" \
  -J "$target/generated-sources/r" -F "$target/app.ap_" 2>&1 | { grep -v 'ResourceType' || true; }
[ -f "$target/app.ap_" ]

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/app.ap_
android_custom_package=com.lm.yuanlingyu
PROPS
