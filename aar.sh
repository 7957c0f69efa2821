set -e
mkdir -p target/r target/aar
for a; do
d=target/aar/$(basename $a .aar)
unzip -qo $a -d $d; unzip -qo $d/classes.jar -d target/classes
p=$p:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)
[ -d $d/res ] && s="$s -S $d/res" && find $d/res -name '*.xml' -exec sed -i 's/<id name=/<item type="id" name=/;/android:lStar/d' {} +
done
aapt package -f -m --auto-add-overlay -J target/r -F target/app.apk -M src/main/AndroidManifest.xml -S src/main/res $s -I /usr/share/android-framework-res/framework-res.apk --custom-package unnamed --extra-packages ${p#:}
javac -d target/classes $(find target/r -name '*.java')
