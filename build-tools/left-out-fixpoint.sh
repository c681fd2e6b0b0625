#!/usr/bin/env bash
# Makes build-tools/left-out.txt a fixpoint: compile, add every file with an error (or that crashes the
# compiler) to the list, repeat until the rest compiles. Usage: build-tools/left-out-fixpoint.sh [mvn args]
set -uo pipefail
cd "$(dirname "$0")/.."
log=target/fixpoint.log
for i in $(seq 1 60); do
  # the app's own classes of an earlier build would let files whose dependencies are now left out compile;
  # AAR classes keep their archive dates, so only what javac/kotlinc wrote is newer than the unpack stamp
  [ -f target/aar/.stamp ] && find target/classes -name '*.class' -newer target/aar/.stamp -delete
  mvn -B -q "$@" compile > "$log" 2>&1 && { echo "compiles after $i round(s); $(wc -l < build-tools/left-out.txt) file(s) left out"; exit 0; }
  bad=$(grep -E '^\[ERROR\]|^e: |While analysing' "$log" | grep -oE '(included-sources|src/main/java)/[^: ]+\.(kt|java)' | sed 's|^included-sources/|src/main/java/|' | sort -u | while read -r f; do [ -f "$f" ] && echo "$f"; done)
  if [ -z "$bad" ]; then echo "the build fails with no file to leave out: see $log"; exit 1; fi
  printf '%s\n' "$bad" >> build-tools/left-out.txt
  sort -u -o build-tools/left-out.txt build-tools/left-out.txt
  echo "round $i: $(printf '%s\n' "$bad" | wc -l) more left out, $(wc -l < build-tools/left-out.txt) in all"
done
exit 1
