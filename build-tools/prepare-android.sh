#!/usr/bin/env bash
# Runs in generate-sources (maven-antrun-plugin): lays out the sources that compile, unpacks the AARs
# onto the class path and links the resources with aapt2 (R classes and the resource apk Robolectric reads).
set -euo pipefail
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

# 1. the sources that compile: src/main/java less build-tools/left-out.txt, and the stand-ins of stubs/src
rm -rf "$T/included-sources"; mkdir -p "$T/included-sources"
find src/main/java $(ls -d stubs/src 2>/dev/null) \( -name '*.kt' -o -name '*.java' \) 2>/dev/null | sort > "$T/all-sources.txt"
sort -u build-tools/left-out.txt | comm -23 "$T/all-sources.txt" - | while read -r f; do
  case "$f" in src/main/java/*) d="$T/included-sources/${f#src/main/java/}";; *) d="$T/included-sources/${f#stubs/src/}";; esac  # at their package path: kotlinc finds Java sources by it
  mkdir -p "$(dirname "$d")"; ln -s "$PWD/$f" "$d"
done

# 2. every AAR: unpacked once (again when this script changes); its classes (and libs/*.jar) into target/classes
stamp=$(md5sum build-tools/prepare-android.sh | cut -c1-32)
if [ "$(cat "$T/aar/.stamp" 2>/dev/null)" != "$stamp" ]; then rm -rf "$T/aar" "$T/classes" "$T/res-compiled"; mkdir -p "$T/aar"; echo "$stamp" > "$T/aar/.stamp"; fi
mkdir -p "$T/aar" "$T/classes" "$T/res-compiled"
for aar in "$T"/aars/*.aar; do
  n=$(basename "$aar" .aar); u="$T/aar/$n"
  if [ ! -d "$u" ]; then
    mkdir -p "$u"; unzip -qo "$aar" -d "$u"
    for j in "$u/classes.jar" "$u"/libs/*.jar; do
      [ -f "$j" ] || continue
      unzip -qo "$j" -d "$T/classes" -x 'META-INF/*' || [ $? = 11 ]
      # kotlinc finds a library's top-level functions (e.g. core-ktx's SharedPreferences.edit) by its .kotlin_module;
      # each is kept under its AAR's name, as two AARs may name theirs alike (rxbinding 3 and 4: rxbinding_release)
      for m in $(unzip -Z1 "$j" 'META-INF/*.kotlin_module' 2>/dev/null); do
        mkdir -p "$T/classes/META-INF"; unzip -p "$j" "$m" > "$T/classes/META-INF/$n-${m#META-INF/}"
      done
    done
  fi
done

# 3. resources: each AAR's res compiled once (folders for API 31+ and android:lStar left out: API 29 framework)
libs=(); pkgs=()
for u in "$T"/aar/*/; do
  n=$(basename "$u")
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$u/AndroidManifest.xml" | head -1)")
  [ -d "$u/res" ] || continue
  z="$T/res-compiled/$n.zip"
  if [ ! -f "$z" ]; then
    r="$T/res-filtered/$n"; rm -rf "$r"; mkdir -p "$r"; cp -r "$u/res/." "$r/"
    find "$r" -maxdepth 1 -type d -regex '.*-v\(3[1-9]\|[4-9][0-9]\)\(-.*\)?' -exec rm -rf {} +
    { grep -rl 'android:lStar' "$r" || true; } | xargs -r sed -i '/android:lStar/d'
    aapt2 compile --dir "$r" -o "$z"
  fi
  libs+=(-R "$z")
done
aapt2 compile --dir src/main/res -o "$T/res-compiled/app.zip.tmp" && mv "$T/res-compiled/app.zip.tmp" "$T/app-res.zip"
rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r"
extra=$(printf '%s\n' "${pkgs[@]}" | grep -v '^$' | sort -u | grep -vx 'com.ajansnaber.goztepe' | paste -sd:)
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
aapt2 link -I "$FRAMEWORK" --manifest src/main/AndroidManifest.xml "${libs[@]}" -R "$T/app-res.zip" "${assets[@]}" \
  --auto-add-overlay --java "$T/generated-sources/r" --extra-packages "$extra" -o "$T/resources.ap_"
# core reads R.styleable.ColorStateListItem_android_lStar on every API level: alias it to the attribute kept
{ grep -rl 'ColorStateListItem_lStar' "$T/generated-sources/r" || true; } | xargs -r sed -i \
  's/^\(\s*public static \(final \)\?int ColorStateListItem_lStar\)=\([^;]*\);/&\n    public static int ColorStateListItem_android_lStar=\3;/'
