// Stands in for Crashlytics' CrashlyticsReportWithSessionId (unserved): the session id and the report file.
package com.google.firebase.crashlytics.internal.common;

import java.io.File;

/**
 * This stub holds no report object. The real class also gives the CrashlyticsReport itself through
 * getReport.
 */
public class CrashlyticsReportWithSessionId {
    private final String sessionId;
    private final File reportFile;

    public CrashlyticsReportWithSessionId(String sessionId, File reportFile) {
        this.sessionId = sessionId;
        this.reportFile = reportFile;
    }

    public String getSessionId() {
        return sessionId;
    }

    public File getReportFile() {
        return reportFile;
    }
}
