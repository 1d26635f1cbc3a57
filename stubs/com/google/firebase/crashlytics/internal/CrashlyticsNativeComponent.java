// Stands in for Crashlytics' CrashlyticsNativeComponent (unserved); its callers use the type only.
package com.google.firebase.crashlytics.internal;

public interface CrashlyticsNativeComponent {
}
