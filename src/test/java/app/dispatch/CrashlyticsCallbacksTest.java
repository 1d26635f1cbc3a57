/*
 * Calls each Crashlytics and Firebase callback directly with ready-made tasks, proxies and
 * providers, and checks the side effect it leaves: forwarded events, deleted files and log lines,
 * a counted-down latch, a stored component, call order, or a completed task source. The log checks
 * read Robolectric's ShadowLog for the FirebaseCrashlytics tag, so they see only what this test
 * process logged.
 */
package app.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.crashlytics.AnalyticsDeferredProxy;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponent;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy;
import com.google.firebase.crashlytics.internal.common.CrashlyticsReportWithSessionId;
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator;
import com.google.firebase.inject.Provider;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;


/** The Crashlytics and Firebase callbacks: TaskDispatcher kinds 8, 9, 10, ObserverAdapter kind 6, DecayDataObserver. */
@RunWith(RobolectricTestRunner.class)
public class CrashlyticsCallbacksTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Collects the messages logged under the Crashlytics tag at the given priority, in the order
     * they were logged.
     */
    private static List<String> logged(int type) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FirebaseCrashlytics")) {
            if (item.type == type) {
                messages.add(item.msg);
            }
        }
        return messages;
    }

    @Test
    public void kind8ForwardsEventsToTheProxysCurrentLogger() {
        List<String> got = new ArrayList<>();
        AnalyticsDeferredProxy proxy = new AnalyticsDeferredProxy((name, params) -> got.add("A:" + name + params.getInt("n")));
        Bundle bundle = new Bundle();
        bundle.putInt("n", 5);
        TaskDispatcher dispatcher = new TaskDispatcher(proxy);
        dispatcher.logEvent("first", bundle);
        // Swapping the proxy's logger between the two calls shows that the dispatcher reads the
        // current logger on each event and does not keep the first one.
        proxy.analyticsEventLogger = (name, params) -> got.add("B:" + name + params.getInt("n"));
        dispatcher.logEvent("second", bundle);
        assertEquals(Arrays.asList("A:first5", "B:second5"), got);
    }

    @Test
    public void kind9DeletesTheSentReportOrLogsTheFailure() throws Exception {
        // DEBUG is made loggable for the tag so that the success path's debug lines are recorded
        // and can be compared.
        ShadowLog.setLoggable("FirebaseCrashlytics", Log.DEBUG);
        TaskDispatcher dispatcher = new TaskDispatcher(new SessionReportingCoordinator());
        File report = folder.newFile("report");
        // A sent report makes then return true, its file is deleted, and two debug lines follow:
        // the enqueue with the session id, then the deletion with the path.
        assertEquals(true, dispatcher.then(Tasks.forResult(new CrashlyticsReportWithSessionId("sess", report))));
        assertFalse(report.exists());
        assertEquals(Arrays.asList("Crashlytics report successfully enqueued to DataTransport: sess",
                "Deleted report file: " + report.getPath()), logged(Log.DEBUG));

        // A folder with a file inside cannot be removed by File.delete, which forces the warning
        // branch while then still returns true.
        File busy = folder.newFolder("busy");
        new File(busy, "inside").createNewFile();
        assertEquals(true, dispatcher.then(Tasks.forResult(new CrashlyticsReportWithSessionId("sess2", busy))));
        assertEquals(Arrays.asList("Crashlytics could not delete report file: " + busy.getPath()), logged(Log.WARN));

        IOException failure = new IOException("offline");
        // A failed task returns false, and the same exception object is attached to the last log
        // entry under the tag.
        assertEquals(false, dispatcher.then(Tasks.forException(failure)));
        List<ShadowLog.LogItem> items = ShadowLog.getLogsForTag("FirebaseCrashlytics");
        assertSame(failure, items.get(items.size() - 1).throwable);
    }

    @Test
    public void kind10CountsDownOnAnyCompletion() {
        // The latch starts at 2, and one success plus one failure bring it to 0, so both kinds of
        // completion count.
        CountDownLatch latch = new CountDownLatch(2);
        TaskDispatcher dispatcher = new TaskDispatcher(latch);
        assertNull(dispatcher.then(Tasks.forResult("done")));
        assertNull(dispatcher.then(Tasks.forException(new IOException())));
        assertEquals(0, latch.getCount());
    }

    @Test
    public void nativeComponentIsStoredWhenAvailable() {
        CrashlyticsNativeComponentDeferredProxy proxy = new CrashlyticsNativeComponentDeferredProxy();
        CrashlyticsNativeComponent component = new CrashlyticsNativeComponent() {};
        // The provider is resolved during handle, and its component ends up in the proxy's
        // availableNativeComponent.
        new ObserverAdapter(proxy).handle(() -> component);
        assertSame(component, proxy.availableNativeComponent.get());
    }

    @Test
    public void deferredHandlersRunInOrderWithOneProvider() {
        List<Object> calls = new ArrayList<>();
        Provider<String> provider = () -> "value";
        // The first handler reads the provider's value and the second records the provider itself,
        // so the expected list shows both the order of the calls and that both handlers get the
        // same provider.
        new DecayDataObserver(p -> calls.add("h1:" + p.get()), p -> calls.add(p)).handle(provider);
        assertEquals(Arrays.asList("h1:value", provider), calls);
    }

    @Test
    public void taskSourceGetsTheReportOrTheException() {
        CrashlyticsReportWithSessionId report = new CrashlyticsReportWithSessionId("sess", new File("report"));
        TaskCompletionSource<Object> sent = new TaskCompletionSource<>();
        // A null error completes the source with the report as its result.
        new DecayDataObserver(sent, report).onComplete(null);
        assertSame(report, sent.getTask().getResult());
        TaskCompletionSource<Object> failed = new TaskCompletionSource<>();
        Exception error = new Exception("no transport");
        // A non-null error completes the source with that exception instead of the report.
        new DecayDataObserver(failed, report).onComplete(error);
        assertTrue(failed.getTask().isComplete());
        assertSame(error, failed.getTask().getException());
    }
}
