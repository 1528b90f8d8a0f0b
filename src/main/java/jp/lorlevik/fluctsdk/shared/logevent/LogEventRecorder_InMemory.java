/*
 * Queues log events in memory and sends them in batches. addEvent hands each event to a cached
 * thread pool, which makes an immutable copy and enqueues it into a Debouncer built with this
 * class's callback. When the Debouncer calls back, tryRequest sends the batch through a fresh
 * sender and returns only the events whose send failed, as the callback's result. Context, log
 * writer and dependencies are shared by both paths.
 */
package jp.lorlevik.fluctsdk.shared.logevent;

import util.SendOutcome;

import android.content.Context;
import android.net.Uri;

import debounce.Debouncer;

import java.net.URL;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import jp.lorlevik.fluctsdk.internal.obfuscated.LogEventSender;
import jp.lorlevik.fluctsdk.shared.LogWriter;

class LogEventRecorder_InMemory extends LogEventRecorder {
    private static final String TAG = "LogEventRecorder_InMemory";

    private final Context applicationContext;
    private final LogWriter logcat;
    private final Debouncer logger;

    private final IDependencies deps;

    //--
    // Constructors
    //--

    LogEventRecorder_InMemory(Context context, LogWriter logcat) {
        this(context, logcat, new IDependencies() {

            @Override
            public LogEventSender<ImmutableLogEvent> newLogEventSender(Context context, LogWriter logcat) {
                return new LogEventSender<>(context, logcat);
            }

            @Override
            public Debouncer newLogger(long interval, Debouncer.DebounceCallback callback, int immediate) {
                return new Debouncer(interval, callback, immediate);
            }

            @Override
            public String retrieveEndpoint(URL from) {
                return Uri.parse(from.toString()).buildUpon().clearQuery().build().toString();
            }
        });
    }

    /**
     * Supplies the sender, Debouncer and endpoint formatter, so the second constructor can be
     * given other implementations.
     */
    interface IDependencies {
        LogEventSender<ImmutableLogEvent> newLogEventSender(Context context, LogWriter logcat);
        Debouncer newLogger(long interval, Debouncer.DebounceCallback callback, int immediate);
        String retrieveEndpoint(URL from);
    }

    LogEventRecorder_InMemory(Context context, LogWriter logcat, IDependencies deps) {
        // Keeps the application context rather than the caller's, so the recorder does not hold on
        // to a shorter-lived context.
        applicationContext = context.getApplicationContext();
        this.logcat = logcat;
        // callback is already set here, because field initializers run before the constructor
        // body, even though its declaration comes later.
        logger = deps.newLogger(20000L, callback, 10);
        this.deps = deps;
    }

    final Debouncer.DebounceCallback callback = new Debouncer.DebounceCallback() {
        @Override
        public List<ImmutableLogEvent> debounced(List<ImmutableLogEvent> add) {
            return tryRequest(add);
        }
    };

    // Sends the events and returns the ones that failed to send.
    private List<ImmutableLogEvent> tryRequest(List<ImmutableLogEvent> logs) {
        List<ImmutableLogEvent> retries = new LinkedList<>();

        // Each outcome pairs a group of events with the response for that group, so one batch can
        // partly succeed.
        for (SendOutcome<ImmutableLogEvent> outcome : deps.newLogEventSender(applicationContext, logcat).send(logs)) {
            if (LogEventSender.isSuccess(outcome.response)) {
                logcat.debug(TAG, LogEventSender.describeSent(outcome.events.size(), deps.retrieveEndpoint(outcome.response.getRequest().getUrl())));
            } else {
                logcat.warn(TAG, "failed to send LogEvents");
                // Every event of a failed outcome is kept, and the list goes back to the Debouncer
                // through the callback.
                retries.addAll(outcome.events);
            }
        }

        return retries;
    }

    private final ExecutorService warmer = Executors.newCachedThreadPool();

    @Override
    public void addEvent(final LogEvent mutable) {
        // Returns at once. The copy is made on a pool thread, so changes to mutable before the
        // task runs can still appear in it. Enqueue order across concurrent calls need not match
        // call order.
        warmer.execute(new Runnable() {
            @Override
            public void run() {
                ImmutableLogEvent immutable = mutable.copyAsImmutable();
                logger.enqueue(immutable);
                logcat.debug(TAG, LogEventSender.describe(immutable));
            }
        });
    }
}
