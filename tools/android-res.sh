#!/usr/bin/env bash
# Android build step that Maven runs in generate-sources: unpacks the AARs that
# dependency:copy-dependencies left in <build>/aar, puts their classes on the class path
# (test-scope AARs into test-classes), makes R for the app and every library package and the
# binary resource table with Debian's aapt, and writes Robolectric's test_config.properties.
set -euo pipefail
B=$1
ROOT=$(cd "$(dirname "$0")/.." && pwd)
FW=/usr/share/android-framework-res/framework-res.apk
GEN=$B/generated-sources/aapt
OUT=$B/aar/unpacked
rm -rf "$OUT" "$GEN"
mkdir -p "$OUT" "$GEN" "$B/classes" "$B/test-classes/com/android/tools"

res_args=()
pkgs=()
for aar in "$B"/aar/all/*.aar; do
    name=$(basename "$aar" .aar)
    d=$OUT/$name
    mkdir -p "$d"
    unzip -qo "$aar" -d "$d"
    if [ -f "$B/aar/main/$name.aar" ]; then dest=$B/classes; else dest=$B/test-classes; fi
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do
        [ -f "$jar" ] || continue
        unzip -qqo "$jar" -d "$dest" -x "META-INF/*" 2>/dev/null || [ $? -eq 11 ]  # 11: no META-INF to leave out
    done
    [ "$dest" = "$B/classes" ] || continue
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
        # aapt 1 does not know <id name="x"/> in values.
        find "$d/res" -path '*values*' -name '*.xml' -exec \
            sed -i 's#<id name="\([^"]*\)"\s*/>#<item type="id" name="\1"/>#g' {} +
        res_args+=(-S "$d/res")
    fi
done

aapt package -f -m --auto-add-overlay \
    -M "$ROOT/src/main/AndroidManifest.xml" \
    -S "$ROOT/src/main/res" "${res_args[@]}" \
    -A "$ROOT/src/main/assets" \
    -I "$FW" -J "$GEN" \
    --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
    -F "$B/resources.ap_"

cat > "$B/test-classes/com/android/tools/test_config.properties" <<CONF
android_merged_manifest=$ROOT/src/main/AndroidManifest.xml
android_resource_apk=$B/resources.ap_
android_merged_assets=$ROOT/src/main/assets
android_custom_package=com.cj.cjcx_app
CONF
