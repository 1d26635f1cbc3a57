/*
 * Routes many callbacks through one class. Each constructor fixes kind and target, and apply, then
 * and onChanged switch on kind and cast target to match. apply posts a gzip-compressed JSON
 * request and builds the HTTP response (kind 3), clears dropped-event rows and stamps the upload
 * time (kind 6), or groups cursor rows into a map of sets (kind 7). then logs an enqueued report
 * and deletes its file (kind 9) or counts down a latch (kind 10). onChanged shows an interstitial
 * ad, marks an input error, or shows or dismisses the loader dialog. logEvent and execute ignore
 * kind and work only for their matching target.
 */
package app.dispatch;

import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Observer;

import app.common.LoaderDialog;
import app.util.AdHolder;
import app.util.AdLoadCallback;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import com.google.android.datatransport.cct.CctTransportBackend;
import com.google.android.datatransport.cct.LogResponse;
import com.google.android.datatransport.runtime.logging.Logging;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.AnalyticsDeferredProxy;
import com.google.firebase.crashlytics.internal.Logger;
import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventLogger;
import com.google.firebase.crashlytics.internal.common.CrashlyticsReportWithSessionId;
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator;
import com.google.firebase.encoders.EncodingException;

import com.ixnora.devraj.gammaraycalc.ui.DistanceActivity;
import com.ixnora.devraj.gammaraycalc.ui.ExposureTimeActivity;
import com.ixnora.devraj.gammaraycalc.ui.OneYearDecayActivity;
import com.google.android.material.textfield.TextInputLayout;

import ixnora.devraj.gammaraycalc.R;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

// Shared callback; what it does depends on the constructor used (kind).
public final class TaskDispatcher
        implements Observer, SynchronizationGuard.CriticalSection, SQLiteEventStore.Function, AnalyticsEventLogger, Continuation {
    /**
     * Read by apply, then and onChanged; logEvent and execute do not check it. Different
     * constructors can share a value: the DistanceActivity and Fragment constructors both give 0.
     */
    private final int kind;
    /**
     * Held as Object and cast in each branch; for a Fragment, its activity is stored instead.
     */
    private final Object target;

    @Override
    public Object apply(Object arg) {
        // Anything thrown here, checked or not, is caught below and rethrown unchanged, so apply
        // can fail with an IOException although it declares none.
        try {
            switch (kind) {
                case 3: {
                    CctTransportBackend backend = (CctTransportBackend) target;
                    CctTransportBackend.HttpRequest request = (CctTransportBackend.HttpRequest) arg;
                    Objects.requireNonNull(backend);
                    Logging.i("CctTransportBackend", "Making request to: %s", request.url);
                    // openConnection only prepares the connection; the connection is made when the
                    // output stream is requested below.
                    HttpURLConnection connection = (HttpURLConnection) request.url.openConnection();
                    // The connect timeout is fixed at 30000 ms. The read timeout comes from the
                    // backend's readTimeout.
                    connection.setConnectTimeout(30000);
                    connection.setReadTimeout(backend.readTimeout);
                    connection.setDoOutput(true);
                    // Redirects are not followed, so a 301, 302 or 307 reaches the check below and
                    // is returned with its Location.
                    connection.setInstanceFollowRedirects(false);
                    connection.setRequestMethod("POST");
                    connection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.1.7"));
                    connection.setRequestProperty("Content-Encoding", "gzip");
                    connection.setRequestProperty("Content-Type", "application/json");
                    connection.setRequestProperty("Accept-Encoding", "gzip");
                    String apiKey = request.apiKey;
                    if (apiKey != null) {
                        connection.setRequestProperty("X-Goog-Api-Key", apiKey);
                    }
                    // Both streams close when the try ends, which writes the gzip trailer before
                    // the response code is read.
                    try (OutputStream outputStream = connection.getOutputStream();
                         OutputStream stream = new GZIPOutputStream(outputStream)) {
                        BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(stream));
                        backend.dataEncoder.encode(request.requestBody, writer);
                    } catch (ConnectException | UnknownHostException e) {
                        Logging.e("CctTransportBackend", "Couldn't open connection, returning with 500", e);
                        return new CctTransportBackend.HttpResponse(500, null, 0L);
                    } catch (EncodingException | IOException e) {
                        Logging.e("CctTransportBackend", "Couldn't encode request, returning with 400", e);
                        return new CctTransportBackend.HttpResponse(400, null, 0L);
                    }
                    // The response code is read outside the inner try. An IOException here reaches
                    // the outer catch and is rethrown rather than turned into a status.
                    int responseCode = connection.getResponseCode();
                    Logging.i("CctTransportBackend", "Status Code: %d", responseCode);
                    Logging.d("CctTransportBackend", "Content-Type: %s",
                            connection.getHeaderField("Content-Type"));
                    Logging.d("CctTransportBackend", "Content-Encoding: %s",
                            connection.getHeaderField("Content-Encoding"));
                    // For example, a 307 with a Location header gives HttpResponse(307, that URL,
                    // 0). Without the header, new URL fails and that exception is rethrown.
                    if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
                        String location = connection.getHeaderField("Location");
                        return new CctTransportBackend.HttpResponse(responseCode, new URL(location), 0L);
                    }
                    // Any other non-200 code, such as 404 or 503, is returned with no URL and a
                    // wait of 0, and the body is never read.
                    if (responseCode != 200) {
                        return new CctTransportBackend.HttpResponse(responseCode, null, 0L);
                    }
                    try (InputStream inputStream = connection.getInputStream();
                         InputStream stream = "gzip".equals(connection.getHeaderField("Content-Encoding"))
                                 ? new GZIPInputStream(inputStream) : inputStream) {
                        // The parsed reply's nextRequestWaitMillis becomes the wait in milliseconds
                        // before the next request.
                        long nextRequestWaitMillis =
                                LogResponse.fromJson(new BufferedReader(new InputStreamReader(stream))).nextRequestWaitMillis;
                        return new CctTransportBackend.HttpResponse(responseCode, null, nextRequestWaitMillis);
                    }
                }
                case 6: {
                    SQLiteEventStore store = (SQLiteEventStore) target;
                    // Both statements below run on the database passed in; no transaction is
                    // opened here.
                    SQLiteDatabase database = (SQLiteDatabase) arg;
                    Objects.requireNonNull(store);
                    // Every dropped-event row is deleted before the upload time is stamped with
                    // store.clock.getTime().
                    database.compileStatement("DELETE FROM log_event_dropped").execute();
                    // The time is joined into the SQL text as a number; for example, a clock
                    // reading of 5000 gives "SET last_metrics_upload_ms=5000".
                    database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.clock.getTime())
                            .execute();
                    return null;
                }
                default: {
                    // The map belongs to the caller and is filled in place. Cursor column 0 is the
                    // key, and columns 1 and 2 become the first two Metadata arguments.
                    Map map = (Map) target;
                    Cursor cursor = (Cursor) arg;
                    // The cursor is read from its current position to the end and is not closed
                    // here; an empty cursor leaves the map unchanged.
                    while (cursor.moveToNext()) {
                        long id = cursor.getLong(0);
                        Set set = (Set) map.get(id);
                        // A set is created only for an id not yet in the map. For example, rows
                        // (7, a, b) and (7, c, d) both go into the one set made for 7.
                        if (set == null) {
                            set = new HashSet<>();
                            map.put(id, set);
                        }
                        set.add(new SQLiteEventStore.Metadata(cursor.getString(1), cursor.getString(2), null));
                    }
                    return null;
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow itself throws, so this throw is never reached; it only lets the path end
            // without a return value.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * This is only valid for the AnalyticsDeferredProxy constructor (kind 8). Any other target fails the cast.
     */
    @Override
    public void logEvent(String name, Bundle params) {
        ((AnalyticsDeferredProxy) target).analyticsEventLogger.logEvent(name, params);
    }

    /**
     * This is only valid for the Uploader constructor (kind 4).
     */
    @Override
    public Object execute() {
        ((Uploader) target).clientHealthMetricsStore.resetClientMetrics();
        // The reset runs inside whichever critical section calls execute, and the null result
        // carries nothing.
        return null;
    }

    @Override
    public Object then(Task task) {
        switch (kind) {
            case 9: {
                // Only the coordinator is null-checked; the work below uses the task's result.
                Objects.requireNonNull((SessionReportingCoordinator) target);
                boolean ok = true;
                if (task.isSuccessful()) {
                    // The result is read only after isSuccessful, so a failed task never has its
                    // result cast.
                    CrashlyticsReportWithSessionId report = (CrashlyticsReportWithSessionId) task.getResult();
                    Logger logger = Logger.DEFAULT_LOGGER;
                    logger.d("Crashlytics report successfully enqueued to DataTransport: " + report.getSessionId());
                    File reportFile = report.getReportFile();
                    // A failed delete is only logged as a warning, and ok stays true because the
                    // report was enqueued.
                    if (reportFile.delete()) {
                        logger.d("Deleted report file: " + reportFile.getPath());
                    } else {
                        logger.w("Crashlytics could not delete report file: " + reportFile.getPath());
                    }
                } else {
                    Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.getException());
                    ok = false;
                }
                // Boxed as Boolean: true whenever the task succeeded, whether or not the file was
                // deleted, and false when it failed.
                return ok;
            }
            default: {
                // Every kind except 9 lands here, and only a latch target passes the cast. Each
                // completed task lowers the count by one.
                CountDownLatch latch = (CountDownLatch) target;
                latch.countDown();
                return null;
            }
        }
    }

    @Override
    public void onChanged(Object myVal) {
        switch (kind) {
            case 0: {
                android.app.Activity activity = (android.app.Activity) target;
                // The shared ad is shown only if one is held. In either case a new load is then
                // requested with a fresh AdRequest.
                InterstitialAd interstitialAd = AdHolder.interstitialAd;
                if (interstitialAd != null) {
                    interstitialAd.show(activity);
                } else {
                    Log.d("TAG", "The interstitial ad wasn't ready yet.");
                }
                InterstitialAd.load(activity, "ca-app-pub-0000000000000000/0000000000", new AdRequest.Builder().build(),
                        new AdLoadCallback());
                return;
            }
            case 1: {
                ExposureTimeActivity activity = (ExposureTimeActivity) target;
                Integer error = (Integer) myVal;
                // All four fields are cleared first, so at most one of them shows an error after
                // each change.
                activity.getBinding().edtThickness.setError(null);
                activity.getBinding().edtActivity.setError(null);
                activity.getBinding().edtDistance.setError(null);
                activity.getBinding().edtFilmFactor.setError(null);
                TextInputLayout layout;
                Resources resources;
                int messageId;
                // For example, an error of 2 marks only the distance field with dist_cant. Null or
                // a value outside 0 to 3 leaves all four cleared.
                if (error != null && error.intValue() == 0) {
                    layout = activity.getBinding().edtThickness;
                    resources = activity.getResources();
                    messageId = R.string.thickness_cant;
                } else if (error != null && error.intValue() == 1) {
                    layout = activity.getBinding().edtActivity;
                    resources = activity.getResources();
                    messageId = R.string.actvity_cant;
                } else if (error != null && error.intValue() == 2) {
                    layout = activity.getBinding().edtDistance;
                    resources = activity.getResources();
                    messageId = R.string.dist_cant;
                } else if (error != null && error.intValue() == 3) {
                    layout = activity.getBinding().edtFilmFactor;
                    resources = activity.getResources();
                    messageId = R.string.film_cant;
                } else {
                    return;
                }
                layout.setError(resources.getString(messageId));
                return;
            }
            default: {
                // Kind 2 lands here, so the stored target must pass this FragmentActivity cast to
                // reach the fragment manager.
                androidx.fragment.app.FragmentActivity activity = (androidx.fragment.app.FragmentActivity) target;
                Boolean loading = (Boolean) myVal;
                // A null value throws NullPointerException on unboxing here.
                if (loading) {
                    // Show the loader dialog under the "Loader" tag
                    DialogFragment dialog = LoaderDialog.instance;
                    // Showing and dismissing both use the shared LoaderDialog.instance, so the two
                    // branches act on the same dialog.
                    dialog.show(activity.getSupportFragmentManager(), "Loader");
                } else {
                    LoaderDialog dialog = LoaderDialog.instance;
                    // Dismissal only happens while the dialog is added. Otherwise a false value does
                    // nothing.
                    if (dialog.isAdded()) {
                        // Dismissing with state loss allowed avoids the exception a plain dismiss
                        // raises after the activity has saved its state.
                        dialog.dismissAllowingStateLoss();
                    }
                }
                return;
            }
        }
    }

    public TaskDispatcher(CctTransportBackend target) {
        kind = 3;
        this.target = target;
    }

    /**
     * Stores the activity itself; the Fragment constructor reaches the same kind-0 branch through
     * requireActivity.
     */
    public TaskDispatcher(DistanceActivity target) {
        kind = 0;
        this.target = target;
    }

    public TaskDispatcher(ExposureTimeActivity target) {
        kind = 1;
        this.target = target;
    }

    /**
     * Uses the loader branch of onChanged, so this activity must pass the FragmentActivity cast
     * there.
     */
    public TaskDispatcher(OneYearDecayActivity target) {
        kind = 2;
        this.target = target;
    }

    /**
     * Kind 0 for a page of the old MainActivity: the interstitial is shown over its activity.
     */
    public TaskDispatcher(androidx.fragment.app.Fragment target) {
        kind = 0;
        // requireActivity throws IllegalStateException if the fragment is not attached, so this
        // must be built while it is.
        this.target = target.requireActivity();
    }

    /**
     * Kind 2 for a page of the old MainActivity: the loader is shown in its activity.
     */
    public TaskDispatcher(androidx.fragment.app.FragmentActivity target) {
        kind = 2;
        this.target = target;
    }

    /**
     * Kind 4 has no branch in apply, then or onChanged; only execute suits this target.
     */
    public TaskDispatcher(Uploader target) {
        kind = 4;
        this.target = target;
    }

    /**
     * Kind 7 is served by the default branch of apply.
     */
    public TaskDispatcher(Map target) {
        kind = 7;
        this.target = target;
    }

    /**
     * Kind 10 is served by the default branch of then.
     */
    public TaskDispatcher(CountDownLatch target) {
        kind = 10;
        this.target = target;
    }

    /**
     * Pairs with case 6 of apply, which expects a SQLiteDatabase argument.
     */
    public TaskDispatcher(SQLiteEventStore target) {
        kind = 6;
        this.target = target;
    }

    /**
     * Kind 8 has no case in any switch; logEvent forwards straight to the proxy's
     * analyticsEventLogger.
     */
    public TaskDispatcher(AnalyticsDeferredProxy target) {
        kind = 8;
        this.target = target;
    }

    /**
     * Pairs with case 9 of then, where the task result must be a CrashlyticsReportWithSessionId.
     */
    public TaskDispatcher(SessionReportingCoordinator target) {
        kind = 9;
        this.target = target;
    }

    // Rethrows checked exceptions from a method that does not declare them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the cast does nothing at run time and the original throwable is thrown
        // unchanged. The RuntimeException return type is never produced.
        throw (T) thrown;
    }
}
