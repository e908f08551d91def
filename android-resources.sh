# Run by Maven in generate-sources: unpacks the AARs copied to target/aar, makes R and
# target/app.apk with aapt, and tells Robolectric where they and the manifest are.
set -e
T=target
mkdir -p $T/r $T/classes $T/test-classes/com/android/tools
res= packages=
for aar in $T/aar/*/*.aar; do
  dir=$T/aarx/$(basename $aar .aar)
  rm -rf $dir && mkdir -p $dir && unzip -qo $aar -d $dir
  out=$T/classes
  case $aar in
    */test/*) out=$T/test-classes ;;
    *) [ -d $dir/res ] && res="$res -S $dir/res"
       packages="$packages:$(grep -o 'package="[^"]*"' $dir/AndroidManifest.xml | cut -d'"' -f2)" ;;
  esac
  for jar in $dir/classes.jar $dir/libs/*.jar; do
    [ -f $jar ] && unzip -qo $jar -d $out
  done
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S src/main/res $res -A src/main/assets \
  -J $T/r -F $T/app.apk --extra-packages ${packages#:}
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\n' "$PWD/$T/app.apk" \
  "$PWD/src/main/AndroidManifest.xml" > $T/test-classes/com/android/tools/test_config.properties
