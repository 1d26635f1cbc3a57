package s6;

// Stands in for Crashlytics' SessionReportingCoordinator (unserved; obfuscated name); its callers use the type only.
public class i0_2 {
}
