# Run by Maven in generate-sources: copies src/main/java without the files that left-out.txt lists,
# unpacks the AARs that Maven copied into target/aar and builds R and the resource table with aapt.
set -e
cd target
rm -rf main-java && cp -r ../src/main/java main-java
grep -v '^\s*\(#\|$\)' ../left-out.txt | sed 's|^src/main/java/||' | (cd main-java && xargs -r rm -f)
mkdir -p classes generated-sources/r
for aar in aar/*.aar; do
  d=${aar%.aar}; [ -d $d ] && continue; mkdir -p $d; (cd $d && jar xf ../$(basename $aar))
  [ -f $d/classes.jar ] && (cd classes && jar xf ../$d/classes.jar)
done
rm -rf classes/META-INF/MANIFEST.MF
# Layouts that exist only for API 31 and later (Glance's) join the base folder, which aapt can read.
for f in aar/*/res/layout-v3[0-9]*/*.xml; do [ -e $f ] && [ ! -e ${f%/*/*}/layout/${f##*/} ] && cp $f ${f%/*/*}/layout/ || true; done
# The framework table that aapt links against is API 29's: overrides for API 30 and later stay out.
rm -rf aar/*/res/*-v3[0-9]*
sed -i '/<attr name="android:lStar"/d' aar/*/res/values/values.xml
# aapt 1 knows ids only as <item type="id">.
sed -i 's/<id name="\([^"]*\)" *\/>/<item type="id" name="\1"\/>/g' aar/*/res/values/values.xml
pkgs=$(for m in aar/*/AndroidManifest.xml; do sed -n 's/.*package="\([^"]*\)".*/\1/p' $m | head -1; done | sort -u | tr '\n' ':')
res=$(for r in aar/*/res; do [ -d $r ] && echo -S $r; done)
aapt package -f -m --auto-add-overlay --non-constant-id -M ../src/main/AndroidManifest.xml -S ../src/main/res $res \
  -I /usr/share/android-framework-res/framework-res.apk -J generated-sources/r --extra-packages ${pkgs}app -F resources.ap_
mkdir -p classes/com/android/tools
cat > classes/com/android/tools/test_config.properties <<EOT
android_merged_manifest=$PWD/../src/main/AndroidManifest.xml
android_resource_apk=$PWD/resources.ap_
android_custom_package=com.obvanex
EOT
