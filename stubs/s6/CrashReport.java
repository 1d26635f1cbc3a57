// Stands in for Crashlytics' CrashlyticsReportWithSessionId under another name; the same class as s6.z_2.
package s6;

import java.io.File;

public class CrashReport extends z_2 {
    public CrashReport(String sessionId, File reportFile) {
        super(sessionId, reportFile);
    }
}
