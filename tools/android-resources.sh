#!/bin/bash
# Android resource step, run by Maven at generate-sources (see ../shared/android-build.md):
# jetify and unpack the AARs into target/classes, compile and link the resources with aapt2
# against the API 29 framework, and write R for every package and R2 for the ButterKnife modules.
set -euo pipefail
T=target
FW=/usr/share/android-framework-res/framework-res.apk
R2_PACKAGES="com.belbevik.sd com.belbevik.core com.belbevik.component_users com.belbevik.component_login"
OWN_PACKAGES="com.belbevik.core:com.belbevik.component_users:com.belbevik.component_login:com.belbevik.component_politics:com.belbevik.component_subscibe"

rm -rf $T/aar-jetified $T/aar-unpacked $T/res-flat $T/generated-sources/r
mkdir -p $T/aar-jetified $T/aar-unpacked $T/res-flat $T/generated-sources/r $T/classes

# 1. Jetifier over every AAR
args=()
for aar in $T/aar/*.aar; do args+=("$aar" "$T/aar-jetified/$(basename "$aar")"); done
java -cp "$(ls $T/jetifier/*.jar | tr '\n' ':')" tools/Jetify.java "${args[@]}"

# 2. unpack each AAR, its classes into target/classes, its resources compiled
packages=""
links=()
for aar in $T/aar-jetified/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$T/aar-unpacked/$name
  unzip -q -o "$aar" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d $T/classes -x 'META-INF/*'
  for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -q -o "$jar" -d $T/classes -x 'META-INF/*'; done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    aapt2 compile --dir "$dir/res" -o $T/res-flat/$name.zip
    links+=(-R $T/res-flat/$name.zip)
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    packages="$packages:$pkg"
  fi
done
aapt2 compile --dir src/main/res -o $T/res-flat/app.zip
links+=(-R $T/res-flat/app.zip)

# 3. one link: every R shares one set of ids
aapt2 link -I $FW --manifest src/main/AndroidManifest.xml -o $T/resources.ap_ \
  --java $T/generated-sources/r --auto-add-overlay "${links[@]}" \
  --extra-packages "$OWN_PACKAGES$packages"

# 4. R2: ButterKnife's constant copy of R
for pkg in $R2_PACKAGES; do
  d=$T/generated-sources/r/${pkg//.//}
  sed 's/public final class R {/public final class R2 {/' "$d/R.java" > "$d/R2.java"
done
