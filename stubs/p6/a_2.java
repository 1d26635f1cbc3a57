// Stands in for Crashlytics' CrashlyticsNativeComponent (unserved; obfuscated name); its callers use the type only.
package p6;

public interface a_2 {
}
