#!/usr/bin/env bash
# Compiles ALL of src/main/java (and stubs/ where it exists), not only the build's source set, without failing,
# and prints the count of compile errors per folder: the measure of the parts still left out of the build.
#   scripts/compile-all.sh [--kotlin]     (--kotlin: also count the errors of the .kt files, through Maven)
# javac reports errors inside method bodies only once a file's signatures resolve, so counts can rise before they fall.
set -uo pipefail
root="$(cd "$(dirname "$0")/.." && pwd)"
cd "$root"
[ -f app/target/compile.classpath ] && [ -d app/target/generated-sources/r ] || mvn -B -q -DskipTests compile >/dev/null
out="$(mktemp -d)"
# A file that imports androidx's anonymous SavedStateRegistry$1 makes javac stop reporting other files' errors:
# it is compiled on its own, after the rest.
alone='src/main/java/app/restore/SavedStateRestorer.java'
# (stubs/fakewatch, the watch stand-in, is compiled with the tests: it needs Robolectric)
find "$root/src/main/java" "$root/stubs" "$root/app/target/generated-sources/r" -name '*.java' -not -path "$root/stubs/fakewatch/*" 2>/dev/null \
  | sed "s#^$root/##" | grep -vxF "$alone" > "$out/files"
for set in "@$out/files" "-sourcepath src/main/java $alone"; do
  javac -proc:none -nowarn -XDshould-stop.ifError=FLOW -encoding UTF-8 -Xmaxerrs 1000000 -implicit:none -d "$out/classes" \
    -cp "$(cat app/target/compile.classpath)" $set 2>&1 | grep -v '^printing javac parameters' >> "$out/javac.log"
done
rm -f javac.*.args
if [ "${1:-}" = "--kotlin" ]; then
  mvn -B -o -Pall-sources compile > "$out/kotlin.log" 2>&1
  grep -o '^\[ERROR\] file://[^ ]*\.kt:[0-9]*:[0-9]*' "$out/kotlin.log" | sed 's#^\[ERROR\] file://##; s#^'"$root"'/##' >> "$out/errors"
fi
grep -o '^[^ :]*\.java:[0-9]*: error:' "$out/javac.log" | sort -u >> "$out/errors"
touch "$out/errors"
echo "errors per folder (javac$([ "${1:-}" = "--kotlin" ] && echo ' + kotlinc'); $(wc -l < "$out/files") Java files):"
sed 's#/[^/]*:[0-9].*##' "$out/errors" | sort | uniq -c | sort -k2
echo "total: $(wc -l < "$out/errors") errors in $(sed 's#:[0-9].*##' "$out/errors" | sort -u | wc -l) files"
# the same, less the files that app/pom.xml's <excludes> leave out of the build
sed -n 's#.*<exclude>\(.*\)</exclude>.*#src/main/java/\1#p' app/pom.xml | sed 's#\.#\\.#g; s#\*#[^/]*#g; s#^#^#; s#$#:#' > "$out/left-out"
kept="$(grep -v -f "$out/left-out" "$out/errors")"
echo "outside the parts left out: $(printf '%s' "$kept" | grep -c .) errors in $(printf '%s' "$kept" | sed 's#:[0-9].*##' | sort -u | grep -c .) files"
rm -rf "$out"
