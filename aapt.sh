#!/usr/bin/env bash
# Unpacks the AAR libraries (Maven leaves them off the class path), puts their classes beside the
# app's, compiles the app's and the libraries' resources into target/resources.ap_ and writes R
# for the app, its folded-in library packages and each library package.
set -eu
cd "$(dirname "$0")"
unpack() { # $1: folder of .aar files, $2: where their classes go
  mkdir -p "$2"
  for aar in "$1"/*.aar; do
    d=${aar%.aar}
    rm -rf "$d" && mkdir -p "$d" && (cd "$d" && jar xf "../${aar##*/}")
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] && (cd "$2" && jar xf "$OLDPWD/$j")
    done
  done
  rm -rf "$2/META-INF"
}
unpack target/aar target/classes
unpack target/test-aar target/test-classes
args=(-S src/main/res) pkgs=(com.valrovel.baseutils com.welveria.network)
for d in target/aar/*/; do
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
  case "$d" in # their res holds aapt2-only <id> tags: the app declares those ids itself
    */lifecycle-runtime/|*/lifecycle-viewmodel/|*/savedstate/) ;;
    *) [ -d "$d/res" ] || continue; args+=(-S "$d/res") ;;
  esac
  [ -n "$p" ] && pkgs+=("$p")
done
mkdir -p target/generated-sources/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I /usr/share/android-framework-res/framework-res.apk \
  -J target/generated-sources/r -F target/resources.ap_ --extra-packages "$(IFS=:; echo "${pkgs[*]}")" "${args[@]}"
mkdir -p target/classes/com/android/tools
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=com.valrovel.cn\n' "$PWD/target/resources.ap_" "$PWD/src/main/AndroidManifest.xml" > target/classes/com/android/tools/test_config.properties
