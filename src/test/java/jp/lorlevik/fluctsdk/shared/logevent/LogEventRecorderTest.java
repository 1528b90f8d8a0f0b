/*
 * Drives LogEventRecorder_InMemory through its IDependencies with a test sender that puts each
 * batch it gets in a queue. That sender reports only the first event of a batch as answered, with
 * status 200 from a fixed endpoint. The debouncer is built with a 100 ms interval. After ten
 * events are added, the test expects one batch of ten, then a second batch of the nine unanswered
 * events. It also expects a failure line and the endpoint in the log. Debug and warn lines go to
 * one synchronized list, which the test reads only after both batches arrive.
 */
package jp.lorlevik.fluctsdk.shared.logevent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import debounce.Debouncer;
import jp.lorlevik.fluctsdk.internal.obfuscated.LogEventSender;
import jp.lorlevik.fluctsdk.shared.LogWriter;
import util.SendOutcome;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LogEventRecorderTest {

    /**
     * Recorded events reach the sender in one batch once ten are queued; the sent ones are logged with their
     * endpoint, and the ones not sent go to the sender again.
     */
    @Test
    public void recordedEventsAreSentAndUnsentOnesRetried() throws Exception {
        List<String> log = Collections.synchronizedList(new ArrayList<>());
        LogWriter writer = new LogWriter() {
            @Override public void debug(String tag, String message) { log.add(message); }
            @Override public void warn(String tag, String message) { log.add(message); }
        };
        // A blocking queue lets the test wait, with a timeout, for each send from the recorder
        // instead of sleeping.
        BlockingQueue<List<ImmutableLogEvent>> batches = new LinkedBlockingQueue<>();
        // Nothing connects to this URL: it is only placed in the 200 outcome, and its text is what
        // the final log check looks for.
        URL endpoint = new URL("http://127.0.0.1/log");
        LogEventRecorder_InMemory recorder = new LogEventRecorder_InMemory(RuntimeEnvironment.getApplication(), writer,
                new LogEventRecorder_InMemory.IDependencies() {
                    @Override
                    public LogEventSender<ImmutableLogEvent> newLogEventSender(Context context, LogWriter logcat) {
                        return new LogEventSender<ImmutableLogEvent>(context, logcat) {
                            // The first event of a batch is answered, the others are not.
                            @Override
                            public List<SendOutcome<ImmutableLogEvent>> send(List<ImmutableLogEvent> events) {
                                batches.add(events);
                                // For a batch of ten this gives one answered event (index 0) and
                                // nine with a null response (indexes 1 to 9); those nine are what
                                // the second batch must equal.
                                return Arrays.asList(
                                        new SendOutcome<>(new SendOutcome.Response(200, new SendOutcome.Request(endpoint)), events.subList(0, 1)),
                                        new SendOutcome<>(null, events.subList(1, events.size())));
                            }
                        };
                    }

                    @Override
                    public Debouncer newLogger(long interval, Debouncer.DebounceCallback callback, int immediate) {
                        // The requested interval is replaced by 100 ms so the debounced send fires
                        // well within the test's wait; immediate is passed on unchanged.
                        return new Debouncer(100, callback, immediate);
                    }

                    @Override
                    public String retrieveEndpoint(URL from) {
                        // Returns the URL text unchanged, so the endpoint written to the log is
                        // the exact string the last assertion searches for.
                        return from.toString();
                    }
                });

        // Ten events, the count at which the first batch is expected; each gets a distinct n
        // value.
        for (int i = 0; i < 10; i++) {
            LogEvent event = new LogEvent();
            event.values.put("n", String.valueOf(i));
            recorder.addEvent(event);
        }

        // poll returns null if no batch arrives within 10 seconds, and the size check then fails.
        List<ImmutableLogEvent> first = batches.poll(10, TimeUnit.SECONDS);
        assertEquals(10, first.size());
        List<ImmutableLogEvent> second = batches.poll(10, TimeUnit.SECONDS);
        // List.equals compares element by element, so the retry must hold the same nine events in
        // the same order.
        assertEquals(first.subList(1, 10), second);
        assertTrue(log.contains("failed to send LogEvents"));
        assertTrue(log.stream().anyMatch(line -> line.contains("http://127.0.0.1/log")));
    }
}
