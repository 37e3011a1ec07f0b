#!/bin/bash
# Runs in generate-sources (called from pom.xml with the local repository path as $1). Does what the Android Gradle plugin would do, for a JVM-only Robolectric build:
#  1. unpacks each AAR to target/aar/{main,test}/<name>/ and its classes.jar (+ libs/*.jar) into
#     target/classes (main AARs) or target/test-classes (test-only AARs), so plain Maven compiles and runs with them;
#  2. compiles src/main/res + AndroidManifest.xml + the AARs' res/ with Debian's aapt into
#     target/generated-sources/r/**/R.java (app package + every AAR package that has resources) and
#     target/resources.ap_ (binary manifest + resources.arsc);
#  3. writes target/test-classes/com/android/tools/test_config.properties so Robolectric finds both.
set -euo pipefail
cd "$(dirname "$0")/.."
T=$PWD/target; FW=/usr/share/android-framework-res/framework-res.apk
for c in aapt unzip; do command -v $c >/dev/null || { echo "$c missing: apt-get install aapt android-framework-res unzip" >&2; exit 1; }; done
[ -f $FW ] || { echo "$FW missing: apt-get install android-framework-res" >&2; exit 1; }

REPO=${1:-$HOME/.m2/repository}
# target/aar-{main,test}.txt: the AAR files of this build (maven-dependency-plugin build-classpath, ':'-separated).
# If that set changed since the last run, drop everything unpacked before (else old classes/res linger).
stamp="$(cat "$T"/aar-main.txt "$T"/aar-test.txt)"
if [ "$stamp" != "$(cat "$T/aar/stamp" 2>/dev/null)" ]; then
  rm -rf "$T/aar" "$T/classes" "$T/test-classes"; mkdir -p "$T/aar"
fi
unpack() {  # $1 = main|test, $2 = class output dir
  mkdir -p "$T/aar/$1" "$2"
  { tr ":" "\n" < "$T/aar-$1.txt"; echo; } | while read -r f; do
    [ -n "$f" ] || continue
    rel=${f#"$REPO"/}; d="$T/aar/$1/$(dirname "$rel" | tr '/' '.')"
    [ -d "$d" ] && continue
    mkdir -p "$d.tmp"
    unzip -qqo "$f" -d "$d.tmp"
    for j in "$d.tmp/classes.jar" "$d.tmp"/libs/*.jar; do
      [ -f "$j" ] && unzip -qqo "$j" -d "$2"
    done
    # aapt (v1) knows <item type="id" name=".."/> but not the newer <id name=".."/> form
    [ -d "$d.tmp/res" ] && find "$d.tmp/res" -path '*/values*/*.xml' -exec \
      sed -i -E 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g; s#<id name="([^"]+)"[[:space:]]*></id>#<item type="id" name="\1"/>#g' {} +
    # more aapt v1 fixes (material, constraintlayout, splashscreen): no format on android: attrs, @+id in layouts,
    # no -v31+ folders (API 29 framework-res), fraction dimens as items, @macro/ inlined
    [ -d "$d.tmp/res" ] && find "$d.tmp/res" -path '*/values*/*.xml' -exec \
      sed -i -E 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g; s#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g' {} +
    [ -d "$d.tmp/res" ] && find "$d.tmp/res" -path '*/layout*/*.xml' -exec sed -i 's#="@id/#="@+id/#g' {} +
    [ -d "$d.tmp/res" ] && find "$d.tmp/res" -mindepth 1 -maxdepth 1 -type d -regextype posix-extended \
      -regex '.*-v(3[1-9]|[4-9][0-9])(-.*)?' -exec rm -rf {} +
    [ -d "$d.tmp/res" ] && find "$d.tmp/res" -path '*/values*/*.xml' -exec \
      sed -i -E 's#<dimen name="([^"]+)">([0-9.]+%p?)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' {} +
    if [ -d "$d.tmp/res" ] && grep -rqs '<macro name=' "$d.tmp/res"; then
      grep -rhs '<macro name=' "$d.tmp/res" | sed -n -E 's#.*<macro name="([^"]+)">([^<]*)</macro>.*#s|@macro/\1([^A-Za-z0-9_.])|\2\\1|g#p' > "$d.tmp/macros.sed"
      grep -rlZs '@macro/' "$d.tmp/res" | xargs -0 -r sed -i -E -f "$d.tmp/macros.sed"
      find "$d.tmp/res" -path '*/values*/*.xml' -exec sed -i -E '/<macro name="[^"]+">[^<]*<\/macro>/d' {} +
      if grep -rqs '@macro/' "$d.tmp/res"; then echo "unresolved @macro/ in $d.tmp/res" >&2; exit 1; fi
    fi
    mv "$d.tmp" "$d"
  done
}
unpack main "$T/classes"
unpack test "$T/test-classes"
echo "$stamp" > "$T/aar/stamp"

# Debian's framework-res.apk is API 29: an AAR styleable entry <attr name="android:X"/> for a newer X (e.g. lStar,
# API 31) becomes a local attr "android_X", which keeps the R.styleable field name the library's code reads.
[ -f "$T/fw-attrs.txt" ] || aapt dump resources $FW | sed -n 's#.* android:attr/\([A-Za-z_]*\):.*#\1#p' | sort -u > "$T/fw-attrs.txt"
for a in $(cat "$T"/aar/*/*/res/values/values.xml 2>/dev/null | sed -n 's#.*<attr name="android:\([A-Za-z_]*\)"/>.*#\1#p' | sort -u | comm -23 - "$T/fw-attrs.txt"); do
  grep -l "<attr name=\"android:$a\"/>" "$T"/aar/*/*/res/values/values.xml | xargs sed -i "s#<attr name=\"android:$a\"/>#<attr name=\"android_$a\" format=\"float|integer|reference|color|dimension|string|boolean\"/>#"
done
# style items for framework attributes newer than API 29 are dropped
for a in $(cat "$T"/aar/*/*/res/values*/*.xml 2>/dev/null | sed -n 's#.*<item name="android:\([A-Za-z_]*\)".*#\1#p' | sort -u | comm -23 - "$T/fw-attrs.txt"); do
  grep -l "<item name=\"android:$a\"" "$T"/aar/*/*/res/values*/*.xml | xargs perl -0777 -pi -e "s#[ \t]*<item name=\"android:$a\"[^>]*>[^<]*</item>[ \t]*\n?##g"
done

res=(); pkgs=(); declare -A rtxt=()
for d in "$T"/aar/main/*/ "$T"/aar/test/*/; do
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && res+=(-S "$d/res")
  [ -s "$d/R.txt" ] || continue
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && { pkgs+=("$p"); rtxt[$p]+=" $d/R.txt"; }
done
# Robolectric takes the activities from the manifest compiled into resources.ap_, so that one is: the app's plus the activity that ui-test-manifest would merge in (for createComposeRule).
mkdir -p "$T/test-manifest"
# Firebase finds its components through the AAR manifests' meta-data, which no manifest merge brings here.
fb=$(cat "$T"/aar/main/*/AndroidManifest.xml 2>/dev/null | tr -s ' \n' ' ' | grep -o 'android:name="com.google.firebase.components:[A-Za-z0-9_.]*"' | sort -u \
     | sed 's#.*#<meta-data &  android:value="com.google.firebase.components.ComponentRegistrar"/>#' | tr -d '\n')
[ -n "$fb" ] && fb="<service android:name=\"com.google.firebase.components.ComponentDiscoveryService\" android:exported=\"false\">$fb</service>"
# Firebase sessions binds a lifecycle service that Robolectric connects with a null binder (an NPE on its threads,
# which Crashlytics' handler turns into System.exit): the tests switch sessions off.
fb+='<meta-data android:name="firebase_sessions_enabled" android:value="false"/>'
sed "s#</application>#    <activity android:name=\"androidx.activity.ComponentActivity\" android:exported=\"true\"/>$fb\n    </application>#" \
  src/main/AndroidManifest.xml > "$T/test-manifest/AndroidManifest.xml"
rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r" "$T/test-classes/com/android/tools"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$T/test-manifest/AndroidManifest.xml" -S src/main/res "${res[@]}" -I $FW \
  -J "$T/generated-sources/r" -F "$T/resources.ap_" \
  ${pkgs:+--extra-packages "$(IFS=:; echo "${pkgs[*]}")"}
# aapt writes every resource into every package's R.java (~5000 fields each, with long javadoc): keep in a
# library's R only the symbols its R.txt lists (what its code was compiled against) and drop the comments.
for p in "${!rtxt[@]}"; do
  f="$T/generated-sources/r/${p//.//}/R.java"
  [ -f "$f" ] || continue
  awk 'FNR==NR { if ($1=="int" || $1=="int[]") keep[$2" "$3]=1; next }
       /^ *\/\*/ { inc=1 } inc { if ($0 ~ /\*\//) inc=0; next }
       /static final class/ { cls=$5 }
       /public static final int(\[\])? / { split($0, a, /[ =]+/); n=(a[6]=="=" ? a[5] : a[6]); sub(/=.*/, "", n)
         ok = ((cls" "n) in keep); if (!ok && $0 ~ /\{ *$/) skiparr=1; if (ok) print; next }
       skiparr { if ($0 ~ /};/) skiparr=0; next }
       { print }' ${rtxt[$p]} "$f" > "$f.tmp" && mv "$f.tmp" "$f"
done
cat > "$T/test-classes/com/android/tools/test_config.properties" <<P
android_merged_manifest=$T/test-manifest/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
P
