// Stands in for Crashlytics' SessionReportingCoordinator (unserved); its callers use the type only.
package com.google.firebase.crashlytics.internal.common;

public class SessionReportingCoordinator {
}
