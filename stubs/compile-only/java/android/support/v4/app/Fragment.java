package android.support.v4.app;

/**
 * Compile-time stand-in ONLY, for the support library's Fragment (not on this build's class path):
 * arouter-compiler 1.5.2 looks this type up by name while it processes @Route and fails when it
 * is absent (a Gradle build's jetifier renames it to androidx instead). javac finds this file
 * through -sourcepath; -implicit:none keeps it out of target/classes, so nothing runs against it.
 */
public class Fragment {
}
