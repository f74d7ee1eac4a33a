#!/bin/bash
# Unpacks the libraries that Maven copied to target/libs (classes into target/classes), makes their
# resources readable by Debian's aapt (v1), and packages them with the app's into target/app.ap_.
set -e
t=target; gen=$t/generated-sources/r
mkdir -p $t/classes $gen
res=(); pkgs=()
for f in $t/libs/*.jar; do unzip -qo "$f" -d $t/classes; done
for f in $t/libs/*.aar; do
  d=${f%.aar}; rm -rf "$d"; unzip -qo "$f" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d $t/classes
  [ -s "$d/R.txt" ] && pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")")
  [ -d "$d/res" ] && res+=(-S "$d/res")
done
# What aapt v1 rejects: resources of API 30 and up, macros, ids and fractions in newer forms
rm -rf $t/libs/*/res/*-v3[0-9]*
perl -0 -ne 'while (/<macro name="([^"]+)">([^<]*)<\/macro>/g) { print "$1\t$2\n" }' $t/libs/*/res/values/values.xml > $t/macros
find $t/libs/*/res -name '*.xml' | xargs perl -i -pe '
  BEGIN { open M, "target/macros"; while (<M>) { chomp; ($k, $v) = split /\t/; $m{$k} = $v } }
  s/\@macro\/(\w+)/$m{$1}/g; s/\s*<macro name=[^>]*>[^<]*<\/macro>//g;
  s/<id name=/<item type="id" name=/g; s/<attr format="[^"]*" name="android:/<attr name="android:/g;
  s/<dimen name="([^"]+)">([0-9.]+%)<\/dimen>/<item type="dimen" name="$1">$2<\/item>/g;
  s/<attr name="android:lStar"\/>/<attr name="android_lStar" format="float"\/>/g;
  s/"\@id\//"\@+id\//g if $ARGV !~ m{/values[^/]*/};'
aapt package -f -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" -A src/main/assets --auto-add-overlay \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -m -J $gen -F $t/app.ap_
# The app's own R.java is the hand-written one
rm $gen/ke/co/digitalage/wendenyasaye/R.java
