#!/bin/bash
# Run by Maven (generate-sources): copies src/main/java to target/staged-src, less the
# first-commit files listed in tools/staged-out/*.txt (not built yet; README says why).
# stubs/ (stand-ins, README) is staged with them. Both kotlinc and javac compile target/staged-src only.
set -euo pipefail
cd "$(dirname "$0")/.."
# kapt starts anew: drop its sources and the classes javac made of them last time (Hilt skips a root
# whose "processed" marker it finds on the class path)
if [ -d target/generated-sources/kapt/compile ]; then
  (cd target/generated-sources/kapt/compile && find . -name '*.java') | while read -r f; do
    rm -f "target/classes/${f%.java}.class" "target/classes/${f%.java}"\$*.class
  done
fi
rm -rf target/staged-src target/generated-sources/kapt target/kaptStubs target/kapt-out; mkdir -p target/staged-src
cat tools/staged-out/*.txt | { grep -v '^#' || true; } | sed '/^$/d; s#^#./#' > target/staged-out.list
tar -C src/main/java -cf - --exclude-from=target/staged-out.list . | tar -C target/staged-src -xf -
tar -C stubs/android -cf - . | tar -C target/staged-src -xf -   # stand-ins for outside code (README)
echo "stage-src: $(find target/staged-src -type f | wc -l) files staged"
