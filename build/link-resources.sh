#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aar/<scope>/: their classes go to target/classes
# (test libraries' to target/aar/test-classes). Then links the app's resources with those of every
# library through Debian's aapt: writes R.java for the app and each library package, the resource
# file Robolectric loads, and the test_config.properties through which Robolectric finds them.
# aapt links against API 29, so the library resources get four edits first (see ../README.md).
set -euo pipefail
cd "$(dirname "$0")/.."
top=$PWD
out=$top/target/res-link
rm -rf "$out" && mkdir -p "$out/libres" "$top/target/generated-sources/r" "$top/target/test-classes/com/android/tools"

unpack() { # $1: the .aar, $2: where its classes go
  local dir=target/aar/unpacked/$(basename "$1" .aar)
  mkdir -p "$dir" "$2" && unzip -qo "$1" -d "$dir" && { [ ! -f "$dir/classes.jar" ] || unzip -qo "$dir/classes.jar" -d "$2"; }
}
rm -rf target/aar/unpacked
for f in target/aar/compile/*.aar; do unpack "$f" target/classes; done
for f in target/aar/test/*.aar; do unpack "$f" target/aar/test-classes; done

args=() packages=()
for aar in target/aar/unpacked/*/; do
  name=$(basename "$aar")
  [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ] || continue
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -n 1)")
  dest=$out/libres/$name
  for dir in "$aar"/res/*/; do
    d=$(basename "$dir")
    # Platform 31 and later qualifiers are left out: aapt knows API 29.
    [[ $d =~ -v(3[1-9]|[4-9][0-9])($|-) ]] && continue
    mkdir -p "$dest/$d" && cp "$dir"* "$dest/$d/"
  done
  find "$dest" -path '*/values*/*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]*)" */>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' \
    -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' {} +
  find "$dest" -path '*/layout*/*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
  args+=(-S "$dest")
done

packages+=(com.dalvovel.net) # the ad SDK, whose resources are the app's
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res "${args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J target/generated-sources/r -F "$out/resources.ap_" ${extra:+--extra-packages "$extra"}

cat > target/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
android_custom_package=m.cna.com.tw.App
PROPS
