#!/usr/bin/env bash
# Android steps Maven has no plugin for (run in generate-sources, see pom.xml):
# unzips the AARs that maven-dependency-plugin copied, rewrites sqlbrite's pre-AndroidX
# classes to androidx.sqlite, runs Debian's aapt to make R and the resource apk that
# Robolectric reads, and writes Robolectric's test_config.properties.
set -euo pipefail
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
MANIFEST=src/main/AndroidManifest.xml
PKG=vn.com.cyretro.cukcukstartermobile

for aar in "$T"/aar/main/*.aar "$T"/aar/test/*.aar; do
  d="${aar%.aar}"
  [ -d "$d" ] || unzip -q -o "$aar" -d "$d"
done

# Resource fixes that aapt v1 needs (aapt2 accepts the originals).
fix_res() {
  find "$1" -path '*/values*' -name '*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]*)"[^/]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' {} +
  find "$1" -path '*/layout*' -name '*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
}
rm -rf "$T/app-res"; mkdir -p "$T/app-res"
[ -d src/main/res ] && cp -r src/main/res/. "$T/app-res/"
fix_res "$T/app-res"

# Jetify: classes built against android.arch.persistence / android.support.annotation.
cat > "$T/jarjar/rules.txt" <<'RULES'
rule android.arch.persistence.db.** androidx.sqlite.db.@1
rule android.support.annotation.** androidx.annotation.@1
RULES
jetify() {
  local jar="$1"
  local n
  n=$(unzip -p "$jar" 2>/dev/null | grep -a -c -e 'android/arch/persistence/db/' -e 'android/support/annotation/' || true)
  if [ "$n" -gt 0 ]; then
    java -cp "$T/jarjar/*" org.pantsbuild.jarjar.Main process "$T/jarjar/rules.txt" "$jar" "$jar.jetified"
    mv "$jar.jetified" "$jar"
  fi
}

res_args=() pkgs=()
for d in "$T"/aar/main/*/; do
  d="${d%/}"
  if [ ! -f "$d/.done" ]; then
    fix_res "$d"
    for j in "$d/classes.jar" "$d"/libs/*.jar; do [ -f "$j" ] && jetify "$j"; done
    touch "$d/.done"
  fi
  for j in "$d/classes.jar" "$d"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$T/classes"; done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res_args+=(-S "$d/res"); fi
  if [ -s "$d/R.txt" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
mkdir -p "$T/test-classes"
for d in "$T"/aar/test/*/; do
  for j in "$d/classes.jar" "$d"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$T/test-classes"; done
done

mkdir -p "$T/generated-sources/r" src/main/assets
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay \
  -M "$MANIFEST" -S "$T/app-res" "${res_args[@]}" \
  -A src/main/assets \
  -I "$FRAMEWORK" \
  -J "$T/generated-sources/r" \
  --extra-packages "$extra" \
  -F "$T/resources.ap_"

mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/$MANIFEST
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=$PKG
PROPS
