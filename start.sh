#!/usr/bin/env bash
# The start: builds the plugins and the stand-in server (stubs/), then runs the stand-in's console in server/
# with the plugin jars named as arguments, or with every plugin jar built.
set -e
cd "$(dirname "$0")"
mvn -q -DskipTests package
jars=()
for jar in "${@:-0*_f4res/target/*.jar}"; do
    for file in $jar; do
        jars+=("$(realpath "$file")")
    done
done
mkdir -p server
cd server
exec java -cp "../stubs/target/stubs.jar:../stubs/target/lib/*" standin.Console "${jars[@]}"
