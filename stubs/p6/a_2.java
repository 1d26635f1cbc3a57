package p6;

// Stands in for Crashlytics' CrashlyticsNativeComponent (unserved; obfuscated name); its callers use the type only.
public interface a_2 {
}
