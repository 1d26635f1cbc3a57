// Stands in for Crashlytics' CrashlyticsReportWithSessionId (unserved; obfuscated name; s6.CrashReport is
// the same class): c = getSessionId, b = getReportFile.
package s6;

import java.io.File;

public class z_2 {
    private final String sessionId;
    private final File reportFile;

    public z_2(String sessionId, File reportFile) {
        this.sessionId = sessionId;
        this.reportFile = reportFile;
    }

    public String c() {
        return sessionId;
    }

    public File b() {
        return reportFile;
    }
}
