/*
 * Packs one of twelve deferred jobs into a Runnable to be run later by whatever receives it. Each
 * constructor picks the job id and spreads its arguments over four Object slots, sometimes out of
 * parameter order. run switches on the id and casts the slots back to the types that constructor
 * stored. The jobs cover loader calls, event reports, a cache entry fetch, a pipeline start and
 * service-client requests. The id 8 job enqueues a new id 9 task on the client, so one task can
 * schedule another.
 */
package app.task;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Pair;

import com.google.android.gms.internal.ads.b1_2;
import com.google.android.gms.internal.ads.d1_2;
import com.google.android.gms.internal.ads.s1_2;
import com.google.android.gms.internal.ads.y_2;
import com.google.android.gms.internal.ads.z_2;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.measurement.internal.f_2;

import common.AvailabilityChecker;

import core.ActionReporter;
import core.AdLog;
import core.CacheClient;
import core.CacheEntryStream;
import core.CacheRequest;
import core.CacheResult;
import core.CacheService;
import core.CacheServiceConnection;
import core.EventParams;
import core.InterstitialLoader;
import core.PendingTask;
import core.PipelineHost;
import core.PipelineRunner;
import core.ServiceTask;
import core.TaskCallback;
import core.TaskContext;

import events.ErrorLogger;

import java.io.IOException;
import java.io.PushbackInputStream;
import java.util.ArrayDeque;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicReference;

import measurement.BundleService;
import measurement.ConnectionInfo;
import measurement.EventBridge;
import measurement.EventData;
import measurement.Recorder;
import measurement.ServiceClient;

import query.RequestCallback;

import receiver.BundleReceiver;

import request.LoadRequest;

import tracking.EventHost;
import tracking.QueueReporter;

/**
 * Runnable whose work is chosen by taskId; each constructor fixes the id
 * and stores its four arguments in first..fourth.
 */
public final class DispatchTask implements Runnable {
    /**
     * Set by the constructor to a value from 0 to 11. run picks its case from it, and 11, the only
     * id no case names, reaches the default branch.
     */
    public final int taskId;
    /**
     * Slot meanings change with taskId. Each case must cast a slot to the exact type its
     * constructor stored, or a ClassCastException is thrown.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    @Override
    public final void run() {
        switch (taskId) {
            case 0: {
                Context context = (Context) first;
                String unitId = (String) second;
                LoadRequest request = (LoadRequest) third;
                ResultCallback resultCallback = (ResultCallback) fourth;
                try {
                    // An IllegalStateException from building the loader or loading is caught and
                    // passed on with the label InterstitialAd.load instead of escaping run. Other
                    // exceptions still propagate.
                    new InterstitialLoader(context, unitId).load(request.params, resultCallback);
                } catch (IllegalStateException e) {
                    d1_2.c(context).a(e, "InterstitialAd.load");
                }
                return;
            }
            case 1: {
                QueueReporter reporter = (QueueReporter) first;
                EventParams params = (EventParams) second;
                ArrayDeque toQueue = (ArrayDeque) third;
                ArrayDeque ofQueue = (ArrayDeque) fourth;
                // The same params are reported twice: first with toQueue tagged "to", then with
                // ofQueue tagged "of".
                reporter.report(params, toQueue, "to");
                reporter.report(params, ofQueue, "of");
                return;
            }
            case 2: {
                ActionReporter reporter = (ActionReporter) first;
                String action = (String) second;
                EventParams params = (EventParams) third;
                Pair[] pairs = (Pair[]) fourth;
                Map map;
                // With no params, a fresh ConcurrentHashMap copy of reporter.defaults is used, so
                // the defaults stay unchanged. Otherwise params.values itself is written to, and
                // the caller's params keep the added keys.
                if (params == null) {
                    map = new ConcurrentHashMap(reporter.defaults);
                } else {
                    map = params.values;
                }
                // action goes in first, so a pair keyed "action" replaces it, and a later pair
                // beats an earlier one with the same key. Example: pairs ("a","1") then ("a","2")
                // leave a mapped to 2. On the copy path, a null key or value throws
                // NullPointerException.
                map.put("action", action);
                for (Pair pair : pairs) {
                    map.put((String) pair.first, (String) pair.second);
                }
                reporter.report(map, false);
                return;
            }
            case 3: {
                EventHost host = (EventHost) first;
                String key = (String) second;
                String value = (String) third;
                EventParams params = (EventParams) fourth;
                host.dispatcher.dispatch(key, value, params);
                return;
            }
            case 4: {
                Context context = (Context) first;
                com.google.android.gms.ads.a_2 adType = (com.google.android.gms.ads.a_2) second;
                LoadRequest request = (LoadRequest) third;
                RequestCallback callback = (RequestCallback) fourth;
                // A null request is allowed here and gives null params to the b1_2 constructor.
                // Case 0 instead reads request.params directly.
                b1_2 loader = new b1_2(context, adType, request == null ? null : request.params);
                loader.a(callback);
                return;
            }
            case 5: {
                CacheClient client = (CacheClient) first;
                CacheServiceConnection connection = (CacheServiceConnection) second;
                CacheRequest request = (CacheRequest) third;
                s1_2 result = (s1_2) fourth;
                try {
                    CacheService service = (CacheService) connection.service();
                    // connection.prefersSecondary() chooses which of the service's two request
                    // methods receives the request.
                    y_2 entry = connection.prefersSecondary() ? service.requestSecondary(request) : service.requestPrimary(request);
                    // When entry.u() is false, the failure goes to result and z_2.a is called with
                    // the client's connection before returning.
                    if (!entry.u()) {
                        result.c(new RuntimeException("No entry contents."));
                        z_2.a(client.connection);
                        return;
                    } else {
                        PushbackInputStream stream = new CacheEntryStream(client, entry.s());
                        // One byte is read to show the stream is not empty, then pushed back so
                        // CacheResult still gets the stream from its first byte. Example: a first
                        // byte 0x41 reads as 65, is unread, and the next read returns 65 again.
                        int read = stream.read();
                        if (read != -1) {
                            stream.unread(read);
                            result.a(new CacheResult(stream, entry.t(), entry.w(), entry.r(), entry.v()));
                            return;
                        }
                        // An empty stream throws here, and the catch below takes it. It then
                        // follows the same path as a service failure: it is logged, handed to
                        // result, and z_2.a is called with the connection.
                        throw new IOException("Unable to read from cache.");
                    }
                } catch (IOException | RemoteException e2) {
                    AdLog.error("Unable to obtain a cache service instance.", e2);
                    result.c(e2);
                    z_2.a(client.connection);
                    return;
                }
            }
            case 6: {
                PipelineHost host = (PipelineHost) first;
                PendingTask pending = (PendingTask) second;
                TaskCallback callback = (TaskCallback) third;
                TaskContext context = (TaskContext) fourth;
                PipelineRunner runner = host.runner;
                // start is called statically with pending, callback and context just as the
                // constructor stored them.
                PipelineRunner.start(pending, callback, context);
                return;
            }
            case 7: {
                // The bridge sits in fourth, not first. The reference in first goes on to the
                // ServiceTask with both strings.
                ServiceClient client = ((EventBridge) fourth).app.u();
                AtomicReference reference = (AtomicReference) first;
                String firstArg = (String) second;
                String secondArg = (String) third;
                // prepare and ensureReady run before connectionInfo(false) and enqueue. The same
                // two calls also open case 8 and the default branch.
                client.prepare();
                client.ensureReady();
                ConnectionInfo info = client.connectionInfo(false);
                client.enqueue(new ServiceTask(client, reference, firstArg, secondArg, info));
                return;
            }
            case 8: {
                ServiceClient client = ((AppMeasurementDynamiteService) fourth).p.u();
                BundleReceiver bundleReceiver = (BundleReceiver) first;
                EventData event = (EventData) third;
                String origin = (String) second;
                client.prepare();
                client.ensureReady();
                f_2 helper = client.app.A();
                Objects.requireNonNull(helper);
                // A nonzero result from AvailabilityChecker skips bundling. A message is logged,
                // and client.app.A().F is called with the receiver and an empty array, not null.
                if (AvailabilityChecker.instance.check(helper.a.a, 12451000) != 0) {
                    client.app.w().i.a("Not bundling data. Service unavailable or out of date");
                    client.app.A().F(bundleReceiver, new byte[0]);
                    return;
                }
                // The four-argument ServiceClient constructor sets taskId 9, so this queued task
                // later runs case 9 with the same event, origin and receiver.
                client.enqueue(new DispatchTask(client, event, origin, bundleReceiver));
                return;
            }
            case 9: {
                byte[] bundled = null;
                ServiceClient client = (ServiceClient) fourth;
                try {
                    BundleService service = client.service;
                    // With no service set, the event is dropped after logging. The return still
                    // passes through finally, which runs with bundled still null.
                    if (service == null) {
                        client.app.w().f.a("Discarding data. Failed to send event to service to bundle");
                        return;
                    }
                    // afterSend runs only when bundleEvent returns without throwing.
                    bundled = service.bundleEvent((EventData) first, (String) second);
                    ((ServiceClient) fourth).afterSend();
                } catch (RemoteException e3) {
                    ((ServiceClient) fourth).app.w().f.b("Failed to send event to the service to bundle", e3);
                    // On this path finally also receives null, so each exit from the try reaches
                    // the F call exactly once.
                    bundled = null;
                } finally {
                    ((ServiceClient) fourth).app.A().F((BundleReceiver) third, bundled);
                }
                return;
            }
            case 10: {
                // first always holds "_err", set by the only taskId 10 constructor. second holds
                // the origin, which is passed both to create and to record. The event also gets
                // the literal "auto", the recorder clock's current time, and the flags false and
                // true.
                EventData event = ((Recorder) ((ErrorLogger) fourth).recorder).eventFactory().create(
                        (String) second,
                        (String) first,
                        (Bundle) third,
                        "auto",
                        ((Recorder) ((ErrorLogger) fourth).recorder).clock().now(),
                        false,
                        true
                );
                Recorder recorder = (Recorder) ((ErrorLogger) fourth).recorder;
                String origin = (String) second;
                // If create returned null, this throws NullPointerException with the message "null
                // reference", before anything is recorded.
                Objects.requireNonNull(event, "null reference");
                recorder.record(event, origin);
                return;
            }
            default: {
                // Of the ids the constructors set, only 11 reaches this branch. Unlike case 7, the
                // ServiceTask gets the two strings first and the receiver last, and it gets no
                // AtomicReference.
                ServiceClient client = ((AppMeasurementDynamiteService) fourth).p.u();
                BundleReceiver bundleReceiver = (BundleReceiver) first;
                String firstArg = (String) second;
                String secondArg = (String) third;
                client.prepare();
                client.ensureReady();
                ConnectionInfo info = client.connectionInfo(false);
                client.enqueue(new ServiceTask(client, firstArg, secondArg, info, bundleReceiver));
            }
        }
    }

    /**
     * Slots follow parameter order, as case 0 casts them.
     */
    public DispatchTask(Context context, String unitId, LoadRequest request, ResultCallback resultCallback) {
        taskId = 0;
        first = context;
        second = unitId;
        third = request;
        fourth = resultCallback;
    }

    /**
     * Slots follow parameter order. Case 3 passes key, value and params unchanged to the host's
     * dispatcher.
     */
    public DispatchTask(EventHost host, String key, String value, EventParams params) {
        taskId = 3;
        first = host;
        second = key;
        third = value;
        fourth = params;
    }

    /**
     * The two queues go in third and fourth, which case 1 reports as "to" and "of" respectively.
     */
    public DispatchTask(QueueReporter reporter, EventParams params, ArrayDeque toQueue, ArrayDeque ofQueue) {
        taskId = 1;
        first = reporter;
        second = params;
        third = toQueue;
        fourth = ofQueue;
    }

    /**
     * The bridge goes in fourth, and the other three move up to first through third, where case 7
     * reads them.
     */
    public DispatchTask(EventBridge bridge, AtomicReference reference, String firstArg, String secondArg) {
        taskId = 7;
        fourth = bridge;
        first = reference;
        second = firstArg;
        third = secondArg;
    }

    /**
     * Case 8 builds this one. Event, origin and receiver land in first, second and third, with the
     * client in fourth for case 9.
     */
    public DispatchTask(ServiceClient client, EventData event, String origin, BundleReceiver bundleReceiver) {
        taskId = 9;
        fourth = client;
        first = event;
        second = origin;
        third = bundleReceiver;
    }

    /**
     * Slot order differs from parameter order: origin goes in second and event in third, matching
     * case 8's casts.
     */
    public DispatchTask(AppMeasurementDynamiteService service, BundleReceiver bundleReceiver, EventData event, String origin) {
        taskId = 8;
        fourth = service;
        first = bundleReceiver;
        third = event;
        second = origin;
    }

    /**
     * Same layout as the id 8 constructor, but with two strings in place of event and origin.
     * taskId 11 routes it to the default branch.
     */
    public DispatchTask(AppMeasurementDynamiteService service, BundleReceiver bundleReceiver, String firstArg, String secondArg) {
        taskId = 11;
        fourth = service;
        first = bundleReceiver;
        second = firstArg;
        third = secondArg;
    }

    /**
     * Takes only three arguments. first is fixed to the literal "_err", which case 10 passes to
     * create.
     */
    public DispatchTask(ErrorLogger logger, String origin, Bundle bundle) {
        taskId = 10;
        fourth = logger;
        second = origin;
        first = "_err";
        third = bundle;
    }

    /**
     * Slots follow parameter order. result in fourth receives either the CacheResult or the
     * failure in case 5.
     */
    public DispatchTask(CacheClient client, CacheServiceConnection connection, CacheRequest request, s1_2 result) {
        taskId = 5;
        first = client;
        second = connection;
        third = request;
        fourth = result;
    }

    /**
     * request may be null here, because case 4 checks it before reading params.
     */
    public DispatchTask(Context context, com.google.android.gms.ads.a_2 adType, LoadRequest request, RequestCallback callback) {
        taskId = 4;
        first = context;
        second = adType;
        third = request;
        fourth = callback;
    }

    /**
     * action goes in second and params in third, the reverse of their parameter order, as case 2
     * expects.
     */
    public DispatchTask(ActionReporter reporter, EventParams params, String action, Pair[] pairs) {
        taskId = 2;
        first = reporter;
        third = params;
        second = action;
        fourth = pairs;
    }

    /**
     * Slots follow parameter order. Case 6 passes the last three to PipelineRunner.start.
     */
    public DispatchTask(PipelineHost host, PendingTask pending, TaskCallback callback, TaskContext context) {
        taskId = 6;
        first = host;
        second = pending;
        third = callback;
        fourth = context;
    }
}
