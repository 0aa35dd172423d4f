#!/usr/bin/env bash
# Android build steps that Maven can't do by itself; needs Debian's `aapt android-framework-res unzip`.
#   android-prep.sh TARGET MANIFEST RES R_PACKAGES JAVA_OUT
# 1. unpacks TARGET/aar-files/*.aar into TARGET/aars/<name>/ and unzips each classes.jar and libs/*.jar
#    into TARGET/classes, where kotlinc, javac and surefire all see them;
# 2. runs aapt over RES and every AAR's res/ (RES first: the first -S wins a duplicate): one R.java
#    for the manifest's package, each of R_PACKAGES (colon-separated) and each AAR's package, all with
#    the same constant ids, into JAVA_OUT; and TARGET/resources.ap_, which Robolectric loads.
set -euo pipefail
TARGET=$1 MANIFEST=$2 APP_RES=$3 R_PACKAGES=$4 JAVA_OUT=$5
# the app's assets/ sits beside its res/; aapt packs it into resources.ap_, where Robolectric reads it
ASSETS=$(dirname "$APP_RES")/assets
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

for tool in aapt unzip perl; do
  command -v $tool >/dev/null || { echo "$tool not found: apt-get install aapt android-framework-res unzip" >&2; exit 1; }
done
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK not found: apt-get install android-framework-res" >&2; exit 1; }

# Framework attributes newer than Android 10 (Debian's framework-res): aapt can't resolve them.
NEWER_ATTRS='lStar|fontVariationSettings|ttcIndex|dialogCornerRadius|windowLayoutInDisplayCutoutMode|appComponentFactory|forceDarkAllowed|textLocale|windowSplashScreen[A-Za-z]*|minWidth_|allowClickWhenDisabled|preferKeepClear|autoHandwritingEnabled|requestOptimizedExternalStorageAccess|localeConfig|enableOnBackInvokedCallback|handwritingBoundsOffset[A-Za-z]*|accessibilityDataSensitive|isCredential|windowOptOutEdgeToEdgeEnforcement|requireContentUriPermissionFromCaller|shouldUseDefaultDeviceStateChangeTransition|alwaysRetainTaskState_'

mkdir -p "$TARGET/classes"
for aar in "$TARGET"/aar-files/*.aar; do
  [ -e "$aar" ] || continue
  name=$(basename "$aar" .aar) dir=$TARGET/aars/$name
  [ -f "$dir/.done" ] && [ "$dir/.done" -nt "$aar" ] && continue
  rm -rf "$dir" && mkdir -p "$dir"
  unzip -qo "$aar" -d "$dir"
  if [ -d "$dir/res" ]; then
    # aapt2-only forms that aapt 1 rejects, and framework attributes it does not know
    find "$dir/res" -name '*.xml' -path '*/values*' -exec sed -i -E \
      -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<dimen name="([^"]*)">([0-9.]+%)</dimen>#<item type="dimen" format="fraction" name="\1">\2</item>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
      -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' \
      -e "s#<attr name=\"android:($NEWER_ATTRS)\"[[:space:]]*/>##g" \
      -e "s#<item name=\"android:($NEWER_ATTRS)\">[^<]*</item>##g" {} +
    find "$dir/res" -name '*.xml' -exec sed -i -E -e "s#android:($NEWER_ATTRS)=\"[^\"]*\"##g" {} +
    # aapt2 takes a forward reference to an id that is declared nowhere else; aapt 1 wants @+id
    find "$dir/res" -name '*.xml' ! -path '*/values*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    # <macro> is aapt2's: put each macro's value where it is used
    if grep -rqs '<macro ' "$dir/res"; then
      find "$dir/res" -name '*.xml' -print0 | xargs -0 perl -0777 -i -e '
        my %m; my @f = @ARGV; for my $f (@f) { open my $h, "<", $f; local $/; my $t = <$h>;
          while ($t =~ m#<macro name="([^"]+)">([^<]*)</macro>#g) { $m{$1} = $2 } }
        for my $f (@f) { open my $h, "<", $f; local $/; my $t = <$h>; close $h;
          $t =~ s#\s*<macro name="[^"]+">[^<]*</macro>##g; $t =~ s#\@macro/([A-Za-z0-9_]+)#$m{$1}#g;
          open $h, ">", $f; print $h $t; close $h }'
    fi
    # values-v31+ and other qualifiers newer than the framework table: drop them
    find "$dir/res" -maxdepth 1 -type d -regex '.*-v\(2[6-9]\|3[0-9]\)' -exec rm -rf {} +
  fi
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qo "$jar" -d "$TARGET/classes" -x META-INF/MANIFEST.MF 2>/dev/null || true; fi
  done
  touch "$dir/.done"
done

res_args=() pkgs=()
[ -n "$R_PACKAGES" ] && IFS=: read -r -a pkgs <<<"$R_PACKAGES"
for aar in "$TARGET"/aar-files/*.aar; do
  [ -e "$aar" ] || continue
  dir=$TARGET/aars/$(basename "$aar" .aar)
  pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  # the old support library clashes with androidx's resources: its classes only
  case $pkg in android.support.*|android.arch.*) continue ;; esac
  pkgs+=("$pkg")
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then res_args+=(-S "$dir/res"); fi
done
extra=$(printf '%s\n' "${pkgs[@]}" | grep . | sort -u | paste -sd: -)

stamp=$TARGET/r-java/.stamp
if [ ! -f "$stamp" ] || [ -n "$(find "$APP_RES" "$MANIFEST" "$TARGET/aar-files" $([ -d "$ASSETS" ] && echo "$ASSETS") -newer "$stamp" -print -quit)" ]; then
  rm -rf "$TARGET/r-java" && mkdir -p "$TARGET/r-java"
  aapt package -f -m --auto-add-overlay --no-crunch --no-version-vectors \
    -M "$MANIFEST" -I "$FRAMEWORK" \
    -S "$APP_RES" "${res_args[@]}" $([ -d "$ASSETS" ] && echo -A "$ASSETS") \
    -J "$TARGET/r-java" ${extra:+--extra-packages "$extra"} \
    -F "$TARGET/resources.ap_"
  # aapt wraps every field in javadoc (1.4 MB per R.java here); both compilers would parse it
  find "$TARGET/r-java" -name R.java -exec perl -0777 -pi -e 's#/\*.*?\*/##gs; s#\n\s*\n#\n#g' {} +
  # the framework attributes stripped above still have styleable indexes that AAR classes read
  # (android.R.attr ids of API 31 and 26): append each id to its array and give it its index
  find "$TARGET/r-java" -name R.java -exec perl -0777 -pi -e '
    for my $e (["ColorStateListItem", "lStar", "0x01010647"], ["FontFamilyFont", "ttcIndex", "0x0101056f"],
               ["FontFamilyFont", "fontVariationSettings", "0x01010570"]) {
      my ($s, $a, $id) = @$e;
      next if /\b${s}_android_$a\b/;
      s!(int\[\] $s = \{)([^}]*)(\};)!my ($p, $b, $q) = ($1, $2, $3); my $n = () = $b =~ /0x/g;
        "$p$b, $id\n        $q\n        public static final int ${s}_android_$a = $n;"!e;
    }' {} +
  touch "$stamp"
fi
mkdir -p "$JAVA_OUT"
cp -R "$TARGET/r-java/." "$JAVA_OUT/"
rm -f "$JAVA_OUT/.stamp"
