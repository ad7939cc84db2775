#!/bin/sh
# Builds, links the resources under R.java's ids and runs the tests under Robolectric.
set -e
mvn -q test-compile
M=~/.m2/repository
awk '/class/{t=$5}/ int /{printf "com.ralnerex.science30492:%s/%s = 0x%x\n",t,$4,$6}' src/main/java/com/ralnerex/science30492/R.java >target/ids
aapt2 compile --dir src/main/res -o target/res.zip
aapt2 link -I $M/org/robolectric/android-all/14-robolectric-10818077/*.jar --manifest src/main/AndroidManifest.xml --stable-ids target/ids -o target/app.ap_ target/res.zip
cd target && jar xf $M/androidx/test/monitor/*/*.aar classes.jar
cd test-classes && jar xf ../classes.jar && cd ../..
mvn surefire:test
