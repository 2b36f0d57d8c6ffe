#!/usr/bin/env bash
# Puts the AARs' classes on the class path and makes R and the resource table with Debian's aapt.
# Run by the pom in generate-sources: scripts/resources.sh <target dir>
set -euo pipefail
target=${1:-target}
root=$(cd "$(dirname "$0")/.." && pwd)
framework=/usr/share/android-framework-res/framework-res.apk
work=$target/aar-work
rm -rf "$work" "$target/generated-sources/r"
mkdir -p "$work/res" "$target/classes" "$target/test-classes/com/android/tools" "$target/generated-sources/r"

extract_classes() { # aar, destination
  local tmp=$work/tmp; rm -rf "$tmp"; mkdir -p "$tmp"
  unzip -q -o "$1" 'classes.jar' 'libs/*.jar' -d "$tmp" 2>/dev/null || true
  for jar in "$tmp"/classes.jar "$tmp"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$2"
  done
  return 0
}

extra=()
resdirs=()
for aar in "$target"/aars/*.aar; do
  extract_classes "$aar" "$target/classes"
  name=$(basename "$aar" .aar)
  if unzip -Z1 "$aar" | grep '^res/' >/dev/null; then
    unzip -q -o "$aar" 'res/*' 'AndroidManifest.xml' 'R.txt' -d "$work/res/$name" 2>/dev/null || true
    if [ -s "$work/res/$name/R.txt" ] && [ -d "$work/res/$name/res" ]; then
      pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$work/res/$name/AndroidManifest.xml" | head -1)
      extra+=("$pkg")
      resdirs+=(-S "$work/res/$name/res")
      # aapt 1 knows no <id name=".."/> in values, nor the API 31 attr android:lStar.
      find "$work/res/$name/res" -name '*.xml' -path '*values*' -exec sed -i \
        -e 's#<id name="\([^"]*\)"\s*/>#<item type="id" name="\1"/>#g' \
        -e '/<attr name="android:lStar"\/>/d' {} +
      find "$work/res/$name/res" -name '*.xml' -exec sed -i -e 's/ android:lStar="[^"]*"//g' {} +
    fi
  fi
done
for aar in "$target"/test-aars/*.aar; do
  [ -e "$target/aars/$(basename "$aar")" ] || extract_classes "$aar" "$target/test-classes"
done

pkgs=$(IFS=:; echo "${extra[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$root/src/main/AndroidManifest.xml" -I "$framework" \
  -J "$target/generated-sources/r" -F "$target/resources.ap_" \
  -S "$root/src/main/res" "${resdirs[@]}" -A "$root/src/main/assets" \
  ${pkgs:+--extra-packages "$pkgs"} >/dev/null

# Put android:lStar (0x01010647) back into ColorStateListItem, where AndroidX code reads it.
python3 - "$target/generated-sources/r" <<'PY'
import pathlib, re, sys
for f in pathlib.Path(sys.argv[1]).rglob('R.java'):
    s = f.read_text()
    m = re.search(r'public static final int\[\] ColorStateListItem = \{\s*([^}]*)\};', s)
    if not m or 'ColorStateListItem_android_lStar' in s:
        continue
    ids = [int(x, 16) for x in re.findall(r'0x[0-9a-fA-F]+', m.group(1))] + [0x01010647]
    ids.sort()
    arr = 'public static final int[] ColorStateListItem = {\n            ' + ', '.join('0x%08x' % i for i in ids) + '\n        };'
    s = s[:m.start()] + arr + s[m.end():]
    def renumber(mm):
        return mm.group(0)
    # Indices of the other members shift by one past lStar.
    pos = ids.index(0x01010647)
    def shift(mm):
        i = int(mm.group(2))
        return '%s%d;' % (mm.group(1), i + 1 if i >= pos else i)
    s = re.sub(r'(public static final int ColorStateListItem_\w+\s*=\s*)(\d+);', shift, s)
    s = s.replace('public static final int ColorStateListItem_alpha',
                  'public static final int ColorStateListItem_android_lStar = %d;\n        public static final int ColorStateListItem_alpha' % pos, 1)
    f.write_text(s)
PY

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$(cd "$target" && pwd)/resources.ap_
android_custom_package=dallelia.thermometer
PROPS
