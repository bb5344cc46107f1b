#!/usr/bin/env bash
# Unpacks the AAR dependencies (copied to target/aar-files by maven-dependency-plugin), puts their
# classes on the class path (target/classes) and runs aapt once over the app's and the AARs'
# resources: R.java for each package into target/generated-sources/r, and target/resources.ap_.
set -euo pipefail
T=target
mkdir -p "$T/aar" "$T/classes" "$T/generated-sources/r"
res_args=()
pkgs=("com.zalvovan.gamesdk")
for f in "$T"/aar-files/*.aar; do
  [ -e "$f" ] || continue
  name=$(basename "$f" .aar)
  d="$T/aar/$name"
  if [ ! -d "$d" ]; then
    mkdir -p "$d"
    unzip -qo "$f" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$T/classes"
  fi
  # material-dialogs' resources need support-library styles that are not served; the app uses
  # only its MaterialDialog type, so its resources stay out.
  case "$name" in core-0.9.*) continue ;; esac
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res_args+=(-S "$d/res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && pkgs+=("$pkg")
  fi
done
# AARs that only the tests use (Robolectric's androidx.test ones): their classes go to
# target/test-aar-classes, which surefire adds to the test class path.
for f in "$T"/aar-test-files/*.aar; do
  [ -e "$f" ] || continue
  [ -e "$T/aar-files/$(basename "$f")" ] && continue
  d="$T/aar-test/$(basename "$f" .aar)"
  if [ ! -d "$d" ]; then
    mkdir -p "$d" "$T/test-aar-classes"
    unzip -qo "$f" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$T/test-aar-classes"
  fi
done
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
main_res=()
[ -d src/main/res ] && main_res=(-S src/main/res)
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml "${main_res[@]}" "${res_args[@]}" "${assets[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$T/generated-sources/r" --extra-packages "$extra" -F "$T/resources.ap_"
