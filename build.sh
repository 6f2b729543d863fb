# Links the resources at R.java's ids, then runs the test under Robolectric.
set -e
mvn -B dependency:copy-dependencies
cd target
awk '/class/{t=$5}/0x/{n=$4;if(t=="style")gsub("_",".",n);print"es.dalvobex:"t"/"n" = "substr($6,1,10)}' ../src/main/java/es/dalvobex/R.java >ids
aapt2 compile --dir ../src/main/res -o res.zip
aapt2 link -o res.apk -I dependency/android-all-*.jar --manifest ../src/main/AndroidManifest.xml --stable-ids ids res.zip
unzip -p dependency/monitor-*.aar classes.jar >monitor.jar
cd ..
mvn -B test-compile org.apache.maven.plugins:maven-surefire-plugin:3.5.4:test -Dmaven.test.additionalClasspath=target/monitor.jar
