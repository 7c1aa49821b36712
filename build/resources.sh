#!/bin/bash
# Runs in generate-sources (exec-maven-plugin), after the AARs are copied to target/aar:
# unpacks their classes, compiles their resources and the app's with aapt2, and links them into
# target/app-res.apk with the R classes in target/generated-sources/r. Resource ids are pinned to
# the values the code holds (R2.java and the library R files), so its numeric ids stay valid.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf $T/aar-x $T/res-zip $T/generated-sources/r
mkdir -p $T/aar-x $T/res-zip $T/generated-sources/r $T/classes $T/test-classes

links=() packages=()
for aar in $T/aar/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$T/aar-x/$name
  unzip -qo "$aar" -d "$dir"
  case "$name" in
    androidx.test*|androidx.tracing*) out=$T/test-classes ;;
    *) out=$T/classes ;;
  esac
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$out"
  done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    aapt2 compile --dir "$dir/res" -o $T/res-zip/$name.zip
    links+=(-R $T/res-zip/$name.zip)
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done

aapt2 compile --dir src/main/res -o $T/res-zip/app.zip
links+=(-R $T/res-zip/app.zip)

# The stable ids: every constant of R2 and of the library R classes, by its type and name.
python3 - > $T/stable-ids.txt <<'PY'
import re, glob
seen = {}
files = ['src/main/java/com/obdarex/qcall/R2.java'] + glob.glob('src/main/java/com/obdarex/**/R.java', recursive=True)
for f in files:
    kind = None
    for line in open(f, encoding='utf-8'):
        m = re.search(r'static final class (\w+)', line)
        if m:
            kind = m.group(1)
            continue
        m = re.search(r'static final int (\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)', line)
        if m and kind:
            seen[(kind, m.group(1))] = int(m.group(2), 0)
for (kind, name), value in sorted(seen.items(), key=lambda e: e[1]):
    print('com.obdarex.qcall:%s/%s = 0x%08x' % (kind, name, value))
PY

extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
aapt2 link -I $FRAMEWORK --manifest src/main/AndroidManifest.xml \
  --stable-ids $T/stable-ids.txt --auto-add-overlay \
  --extra-packages "$extra" --java $T/generated-sources/r \
  -o $T/app-res.apk "${links[@]}"

# The stand-in for the product's native library (stubs/native).
bash stubs/native/build.sh $T/native
