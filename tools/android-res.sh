#!/bin/sh
# Android resources and AAR classes for a Maven build without the Android Gradle plugin.
# Run by exec-maven-plugin (phase generate-sources) from the project's basedir, after
# maven-dependency-plugin copied every AAR dependency to target/aar/<groupId>.<artifactId>.aar.
#  1. unpacks each AAR to target/aar/<name>/, and its classes.jar and libs/*.jar into
#     target/classes, so that kotlinc, javac and the tests see them;
#  2. makes the AARs' res/ readable by Debian's aapt v1, which links against API 29
#     (framework-res.apk): drops *-v31 folders, writes <id> as <item type="id">, drops the
#     format of re-declared android: attrs, writes fraction <dimen>s as <item>, turns layout
#     @id/ references into @+id/, inlines material's <macro>s (aapt2-only), and stubs the API 31
#     attribute android:attr/lStar (public id 0x01010647) in a second -I package;
#  3. runs aapt: R.java for the app package and for every AAR package with resources
#     (target/generated-sources/r), and target/resources.ap_, the binary resources that
#     Robolectric loads (see src/test/resources/com/android/tools/test_config.properties).
# Needs: apt-get install -y aapt android-framework-res unzip
set -eu
APP_PKG=$1 MANIFEST=$2 RES=$3
A=target/aar R=target/generated-sources/r
FW=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null && [ -f "$FW" ] ||
  { echo "android-res.sh: needs aapt and $FW: apt-get install -y aapt android-framework-res unzip" >&2; exit 1; }

mkdir -p target/classes
for f in "$A"/*.aar; do
  d=${f%.aar}; rm -rf "$d"; unzip -qo "$f" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d target/classes
  done
done

rm -rf "$A"/*/res/*-v31
find "$A" -path '*/res/values*/*.xml' -exec sed -i \
  -e 's#<id name=#<item type="id" name=#g' \
  -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' \
  -e 's#<dimen name="\([^"]*\)">\([^<]*%\)</dimen>#<item name="\1" type="dimen">\2</item>#g' {} +
find "$A" -path '*/res/layout*/*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
find "$A" -path '*/res/values/values.xml' -exec \
  sed -n 's#.*<macro name="\([^"]*\)">\([^<]*\)</macro>.*#s|@macro/\1\\([<"]\\)|\2\\1|g#p' {} + > "$A/macros.sed"
if [ -s "$A/macros.sed" ]; then
  find "$A" -path '*/res/values/values.xml' -exec sed -i '/<macro /d' {} +
  grep -rl '@macro/' "$A"/*/res | xargs -r sed -i -f "$A/macros.sed"
fi
mkdir -p "$A/android-stub/res/values"
echo '<manifest package="android"/>' > "$A/android-stub/AndroidManifest.xml"
echo '<resources><attr name="lStar" format="float"/><public type="attr" name="lStar" id="0x01010647"/></resources>' \
  > "$A/android-stub/res/values/attrs.xml"
aapt package -f -x -M "$A/android-stub/AndroidManifest.xml" -S "$A/android-stub/res" -F "$A/android-stub.apk"

S= P=
for d in "$A"/*/; do
  [ -s "${d}R.txt" ] || continue           # no resources: its code uses no R class
  [ -d "${d}res" ] && S="$S -S ${d}res"
  P="$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "${d}AndroidManifest.xml" | head -n 1)"
done
rm -rf "$R" target/resources.ap_; mkdir -p "$R"
# The first -S wins on a clash (the app's res); aapt's 'ResourceType W' lines about the lStar
# stub (entry index beyond 1543) are expected and left out.
if aapt package -f -m --auto-add-overlay -M "$MANIFEST" -S "$RES" $S --extra-packages "${P#:}" \
     -I "$FW" -I "$A/android-stub.apk" -J "$R" -F target/resources.ap_ > target/aapt.log 2>&1
then grep -v 'ResourceType W' target/aapt.log || true
else cat target/aapt.log >&2; exit 1
fi
test -s "$R/$(echo "$APP_PKG" | tr . /)/R.java"
