// Stands in for Crashlytics' SessionReportingCoordinator (unserved; obfuscated name); its callers use the type only.
package s6;

public class i0_2 {
}
