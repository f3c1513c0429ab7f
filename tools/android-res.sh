#!/usr/bin/env bash
# Android resource + AAR step of the Maven build (run by exec-maven-plugin in generate-sources).
#
#  1. unzips every AAR that maven-dependency-plugin copied to target/aar-files/{main,test}/
#     into target/aar/{main,test}/<groupId>.<artifactId>/
#  2. extracts each AAR's classes.jar (and libs/*.jar) into target/classes (main AARs) or
#     target/test-classes (test-only AARs), so that kotlinc, javac and surefire see them
#  3. links the app resources + all AAR resources with Debian's aapt (v1) against the API-29
#     framework-res.apk (+ tools/framework-stub: API 30-35 framework symbols, if present)
#     -> target/resources.ap_ (resources.arsc + compiled xml + assets), target/R.txt and
#        target/generated-sources/aapt/**/R.java (app package + every AAR package that has an R.txt)
#  4. writes target/test-classes/com/android/tools/test_config.properties for Robolectric
# AAPT2-only syntax in AAR resources is rewritten on unpack (fix_values); see the comments there.
# After changing a dependency version or this script: mvn clean (the unpacked AAR cache is per file date).
#
# usage: tools/android-res.sh <basedir> <app-package> <framework-res.apk>
set -euo pipefail

BASEDIR=$(cd "${1:?basedir}" && pwd)
APP_PKG=${2:?app package}
FRAMEWORK_RES=${3:-/usr/share/android-framework-res/framework-res.apk}
AAPT=${AAPT:-aapt}

cd "$BASEDIR"
T=$BASEDIR/target
MAIN=$BASEDIR/src/main

command -v "$AAPT" >/dev/null || { echo "android-res.sh: '$AAPT' not found; run: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "android-res.sh: $FRAMEWORK_RES missing; run: apt-get install -y android-framework-res" >&2; exit 1; }

unzip_to() { # zip dir
  if command -v unzip >/dev/null; then unzip -q -o "$1" -d "$2"; else (cd "$2" && jar xf "$1"); fi
}

# aapt v1 rejects some AAPT2-only syntax found in AAR res/values*: rewrite it in place (idempotent)
#  - <id name="x"/>                          -> <item type="id" name="x"/>   ("Found tag id where item is expected")
#  - <attr name="android:foo" format="..."/>  -> <attr name="android:foo"/>   ("Attribute "android:foo" has already been defined")
#  - <dimen name="x">30%</dimen>             -> <item name="x" type="dimen">30%</item>  ("Fraction types not allowed")
fix_values() { # res dir
  local files
  files=$(find "$1" -path '*/values*' -name '*.xml' 2>/dev/null) || true
  [ -n "$files" ] || return 0
  # shellcheck disable=SC2086
  sed -i -E \
    -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<id name="([^"]*)"[[:space:]]*>[[:space:]]*</id>#<item type="id" name="\1"/>#g' \
    -e '/<attr[^>]*name="android:/ s# format="[^"]*"##' \
    -e 's#<dimen name="([^"]*)">([^<]*%)</dimen>#<item name="\1" type="dimen">\2</item>#g' \
    $files
  # AAPT2 <macro name="m">value</macro> (material >= 1.9: "Found tag macro where item is expected"):
  # inline every @macro/m with its value and drop the definitions (per res dir).
  files=$(grep -rl --include='*.xml' -e '<macro ' -e '@macro/' "$1" 2>/dev/null) || true
  if [ -n "$files" ]; then
    # shellcheck disable=SC2086
    perl -i -pe 'BEGIN { for my $f (@ARGV) { open(my $fh, "<", $f) or die; while (<$fh>) { $m{$1} = $2 while /<macro name="([^"]+)">([^<]*)<\/macro>/g } close $fh } }
                 s/^\s*<macro name="[^"]+">[^<]*<\/macro>\s*\n//; s/\@macro\/([\w.]+)/exists $m{$1} ? $m{$1} : "\@macro\/$1"/ge' $files
  fi
  # aapt v1 resolves @id/x only if x was already defined: forward references such as
  # app:startDestination="@id/a" before android:id="@+id/a" fail with "No resource found that matches
  # the given name". AAPT2 accepts them. Turn every @id/ in non-values XML into @+id/ (creates if missing).
  files=$(find "$1" -name '*.xml' -not -path '*/values*' 2>/dev/null) || true
  [ -n "$files" ] || return 0
  # shellcheck disable=SC2086
  sed -i -e 's#"@id/#"@+id/#g' $files
}

# framework-res.apk is API 29: resources that AARs keep in -v30+ qualified folders (e.g. material >= 1.6
# values-v31: "@android:color/system_neutral1_1000") cannot link without tools/framework-stub. Without the
# stub those folders are dropped (the unqualified defaults remain); with it they are kept.
if [ -d "$BASEDIR/tools/framework-stub" ]; then MAX_RES_API=${MAX_RES_API:-99}; else MAX_RES_API=${MAX_RES_API:-29}; fi
drop_new_api_dirs() { # res dir
  local d v
  for d in "$1"/*-v[0-9]*; do
    [ -d "$d" ] || continue
    v=${d##*-v}
    if [[ $v =~ ^[0-9]+$ ]] && [ "$v" -gt "$MAX_RES_API" ]; then
      echo "android-res.sh: dropping ${d#$T/} (API $v > $MAX_RES_API)"; rm -rf "$d"
    fi
  done
}

# ---- 1+2: unpack AARs, extract their classes -------------------------------------------------
for kind in main test; do
  src=$T/aar-files/$kind
  [ -d "$src" ] || continue
  if [ $kind = main ]; then classes=$T/classes; else classes=$T/test-classes; fi
  mkdir -p "$classes" "$T/aar/$kind"
  for f in "$src"/*.aar; do
    [ -e "$f" ] || continue
    name=$(basename "$f" .aar)
    d=$T/aar/$kind/$name
    if [ ! -f "$d/.unpacked" ] || [ "$f" -nt "$d/.unpacked" ]; then
      rm -rf "$d"; mkdir -p "$d"
      unzip_to "$f" "$d"
      if [ -d "$d/res" ]; then drop_new_api_dirs "$d/res"; fix_values "$d/res"; fi
      for j in "$d/classes.jar" "$d"/libs/*.jar; do
        [ -f "$j" ] && unzip_to "$j" "$classes"
      done
      touch "$d/.unpacked"
    fi
  done
done
# jars extracted into target/classes bring their own META-INF/MANIFEST.MF etc.; harmless for tests.

# ---- 3: aapt ------------------------------------------------------------------------------------
GEN=$T/generated-sources/aapt
rm -rf "$GEN"; mkdir -p "$GEN"

# aapt v1 has no "navigation" resource type ("invalid resource directory name: ... res navigation"):
# stage the app's res/ with res/navigation*/X.xml moved to res/xml*/X.xml and @navigation/ refs rewritten
# to @xml/; an R.navigation alias class is added to the app's R.java afterwards.
STAGE=$T/res-app
rm -rf "$STAGE"; mkdir -p "$STAGE"
cp -r "$MAIN/res/." "$STAGE/"
NAV_NAMES=()
for nd in "$STAGE"/navigation*; do
  [ -d "$nd" ] || continue
  xd=$STAGE/xml${nd#$STAGE/navigation}
  mkdir -p "$xd"
  for f in "$nd"/*.xml; do
    n=$(basename "$f" .xml)
    [ -e "$xd/$n.xml" ] && { echo "android-res.sh: res/navigation/$n.xml clashes with res/xml/$n.xml" >&2; exit 1; }
    mv "$f" "$xd/"; NAV_NAMES+=("$n")
  done
  rmdir "$nd"
done
fix_values "$STAGE"
if [ ${#NAV_NAMES[@]} -gt 0 ]; then
  grep -rl '@navigation/' "$STAGE" --include='*.xml' | xargs -r sed -i 's#@navigation/#@xml/#g'
fi

# aapt v1 aborts ("First type is not attr!") unless type 0x01 is attr. If public.xml pins another type
# at 0x7f01xxxx (e.g. an anim at 0x7f010045), park that type on a free type id PP for aapt and swap
# 0x01 <-> PP in the outputs afterwards (tools/ResTypeSwap.java).
SWAP_TYPE=
PUBLIC_FILES=$(grep -l '<public ' "$STAGE"/values*/*.xml 2>/dev/null || true)
if [ -n "$PUBLIC_FILES" ]; then
  # shellcheck disable=SC2086
  PUBS=$(grep -ho '<public [^>]*>' $PUBLIC_FILES)
  T01=$(echo "$PUBS" | sed -n 's/.*type="\([a-z]*\)".*id="0x7f01[0-9a-fA-F]\{4\}".*/\1/p; s/.*id="0x7f01[0-9a-fA-F]\{4\}".*type="\([a-z]*\)".*/\1/p' | sort -u)
  if [ -n "$T01" ] && [ "$T01" != attr ]; then
    [ "$(echo "$T01" | wc -l)" = 1 ] || { echo "android-res.sh: several types pinned at 0x7f01: $T01" >&2; exit 1; }
    # where attr itself is pinned at 0x7fXX (XX != 01), park the 01 type there and pin attr at 01
    # for aapt: the one swap 01<->XX then puts both where they belong.
    SWAP_TYPE=$(echo "$PUBS" | sed -n 's/.*type="attr".*id="0x7f\([0-9a-fA-F]\{2\}\).*/\1/p' | sort -u)
    if [ -n "$SWAP_TYPE" ]; then
      [ "$(echo "$SWAP_TYPE" | wc -l)" = 1 ] || { echo "android-res.sh: attr pinned at several types: $SWAP_TYPE" >&2; exit 1; }
      # shellcheck disable=SC2086
      sed -i -E "/<public [^>]*type=\"attr\"/ s/id=\"0x7f$SWAP_TYPE([0-9a-fA-F]{4})\"/id=\"0x7f01\\1\"/" $PUBLIC_FILES
    fi
    USED=$(echo "$PUBS" | grep -o 'id="0x7f[0-9a-fA-F]\{2\}' | cut -c9-10 | tr 'A-F' 'a-f' | sort -u)
    for i in $(seq 2 255); do
      [ -n "$SWAP_TYPE" ] && break
      h=$(printf '%02x' "$i"); echo "$USED" | grep -qx "$h" || { SWAP_TYPE=$h; break; }
    done
    echo "android-res.sh: public type '$T01' pinned at 0x7f01: linking it as 0x7f$SWAP_TYPE, then swapping 01<->$SWAP_TYPE"
    # shellcheck disable=SC2086
    sed -i -E "/<public [^>]*type=\"$T01\"/ s/id=\"0x7f01([0-9a-fA-F]{4})\"/id=\"0x7f$SWAP_TYPE\\1\"/" $PUBLIC_FILES
  fi
fi

RES_ARGS=(-S "$STAGE")
LIBS=()   # AAR dirs whose code reads <their package>.R
for d in "$T"/aar/main/*/; do
  d=${d%/}
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    RES_ARGS+=(-S "$d/res")
  fi
  [ -s "$d/R.txt" ] && LIBS+=("$d")
done

ASSET_ARGS=()
[ -d "$MAIN/assets" ] && ASSET_ARGS=(-A "$MAIN/assets")

# Optional: framework symbols newer than API 29 (e.g. android:attr/lStar = 0x01010647, API 31) declared
# with their real ids in tools/framework-stub, compiled as a second "android" package and passed as an
# extra -I. Robolectric runs against the real SDK 35 framework, where those ids exist.
STUB_ARGS=()
if [ -d "$BASEDIR/tools/framework-stub" ]; then
  "$AAPT" package -f -x -M "$BASEDIR/tools/framework-stub/AndroidManifest.xml" -S "$BASEDIR/tools/framework-stub/res" -F "$T/framework-stub.apk"
  STUB_ARGS=(-I "$T/framework-stub.apk")
fi

set -x
"$AAPT" package -f -m \
  --auto-add-overlay \
  --no-version-vectors \
  -M "$MAIN/AndroidManifest.xml" \
  "${RES_ARGS[@]}" \
  "${ASSET_ARGS[@]}" \
  -I "$FRAMEWORK_RES" \
  "${STUB_ARGS[@]}" \
  -J "$GEN" \
  --output-text-symbols "$T" \
  -F "$T/resources.ap_"
{ set +x; } 2>/dev/null

if [ -n "$SWAP_TYPE" ]; then
  java "$BASEDIR/tools/ResTypeSwap.java" 01 "$SWAP_TYPE" "$T/resources.ap_" "$GEN/${APP_PKG//.//}/R.java" "$T/R.txt"
fi

# R classes for the libraries. aapt's --extra-packages a:b:c would write the full app R (all ~11k
# symbols, ~2.3 MB of source) once per package (77 MB for 33 packages); instead write, per library
# package, only the symbols listed in that AAR's R.txt, with the final ids from target/R.txt.
declare -A PKG_SYMS=()
for d in "${LIBS[@]}"; do
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && [ "$p" != "$APP_PKG" ] || continue
  PKG_SYMS[$p]+="$d/R.txt "
done
for p in "${!PKG_SYMS[@]}"; do
  out=$GEN/${p//.//}/R.java
  mkdir -p "$(dirname "$out")"
  # shellcheck disable=SC2086
  cat ${PKG_SYMS[$p]} | awk -v pkg="$p" -f "$BASEDIR/tools/r-from-symbols.awk" - "$T/R.txt" > "$out"
done

# R.navigation alias in the app's R.java (same ids as R.xml.<graph>)
if [ ${#NAV_NAMES[@]} -gt 0 ]; then
  RJ=$GEN/${APP_PKG//.//}/R.java
  {
    echo "    public static final class navigation {"
    for n in $(printf '%s\n' "${NAV_NAMES[@]}" | sort -u); do
      id=$(awk -v n="$n" '$1=="int" && $2=="xml" && $3==n {print $4}' "$T/R.txt")
      echo "        public static final int $n=$id;"
    done
    echo "    }"
  } > "$T/R-navigation.part"
  # insert before the final closing brace of R
  sed -i '$d' "$RJ"   # drop last line "}"
  cat "$T/R-navigation.part" >> "$RJ"; echo "}" >> "$RJ"
fi

# ---- 4: Robolectric config ----------------------------------------------------------------------
CFG=$T/test-classes/com/android/tools
mkdir -p "$CFG"
# Robolectric 4.18.1 (DefaultManifestFactory) reads exactly these three keys; assets are served from
# the assets/ folder inside the resource apk (aapt -A).
cat > "$CFG/test_config.properties" <<EOF
android_merged_manifest=$MAIN/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=$APP_PKG
EOF
echo "android-res.sh: R for $APP_PKG + ${#PKG_SYMS[@]} library packages, $(find "$GEN" -name R.java | wc -l) R.java files"
