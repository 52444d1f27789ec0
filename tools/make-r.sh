#!/usr/bin/env bash
# Makes R (the app's and every library's) and target/resources.ap_ with Debian's aapt, from src/main/res
# and the res/ of each unpacked AAR in target/aar. aapt 1 knows no <id> tag and no framework attributes
# newer than framework-res.apk, so the library copies are adjusted first.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
rm -rf $t/aar-res $t/gen && mkdir -p $t/aar-res $t/gen
args=() pkgs=()
for d in $t/aar/*/; do
  n=$(basename "$d")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && pkgs+=("$pkg")
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] || continue
  cp -r "$d/res" "$t/aar-res/$n"
  find "$t/aar-res/$n" -maxdepth 1 -type d -regextype egrep -regex '.*-v(3[1-9]|[4-9][0-9])$' -exec rm -rf {} +
  find "$t/aar-res/$n" -name '*.xml' -exec sed -i -e 's/<id name=/<item type="id" name=/g' -e '/<attr name="android:lStar"\/>/d' {} +
  args+=(-S "$t/aar-res/$n")
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd:)
aapt package -f -m -J $t/gen -M src/main/AndroidManifest.xml -S src/main/res "${args[@]}" --auto-add-overlay \
  --extra-packages "$extra" -I /usr/share/android-framework-res/framework-res.apk -A src/main/assets -F $t/resources.ap_
