#!/usr/bin/env bash
# Puts the AARs' classes on the class path and links every resource into R and target/app.ap_
set -euo pipefail
cd "$(dirname "$0")"
t=target; fw=/usr/share/android-framework-res/framework-res.apk
rm -rf $t/r; mkdir -p $t/classes $t/r
libs=(); pkgs=()
for aar in $t/aar/*.aar; do
  d=${aar%.aar}; rm -rf "$d"; unzip -qo "$aar" -d "$d"
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qo "$jar" -d $t/classes; fi
  done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    aapt2 compile --dir "$d/res" -o "$d.zip"; libs+=(-R "$d.zip")
    pkgs+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  fi
done
aapt2 compile --dir src/main/res -o $t/app-res.zip
extra=$(IFS=:; echo "${pkgs[*]}")
aapt2 link -I $fw --manifest src/main/AndroidManifest.xml --auto-add-overlay "${libs[@]}" \
  -R $t/app-res.zip --java $t/r --extra-packages "$extra" -o $t/app.ap_
rm -f $t/classes/module-info.class
javac -nowarn -d $t/classes $(find $t/r -name R.java)
