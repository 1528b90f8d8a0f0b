// Stand-in for the fluct ad SDK's debouncer, which no registry serves: queued events go to the callback in one
// batch once no event has come for the interval, or at once when `immediate` are queued; the events the callback
// returns (not sent) are queued again for the next batch.
package debounce;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import jp.lorlevik.fluctsdk.shared.logevent.ImmutableLogEvent;

public final class Debouncer {
    public interface DebounceCallback {
        List<ImmutableLogEvent> debounced(List<ImmutableLogEvent> events);
    }

    private final long interval;
    private final DebounceCallback callback;
    private final int immediate;
    private final List<ImmutableLogEvent> queue = new ArrayList<>();
    private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor();
    private ScheduledFuture<?> pending;

    public Debouncer(long interval, DebounceCallback callback, int immediate) {
        this.interval = interval;
        this.callback = callback;
        this.immediate = immediate;
    }

    public synchronized void enqueue(ImmutableLogEvent event) {
        queue.add(event);
        schedule(queue.size() >= immediate ? 0 : interval);
    }

    private synchronized void schedule(long delay) {
        if (pending != null) {
            pending.cancel(false);
        }
        pending = timer.schedule(this::flush, delay, TimeUnit.MILLISECONDS);
    }

    private void flush() {
        List<ImmutableLogEvent> batch;
        synchronized (this) {
            pending = null;
            if (queue.isEmpty()) {
                return;
            }
            batch = new ArrayList<>(queue);
            queue.clear();
        }
        List<ImmutableLogEvent> unsent = callback.debounced(batch);
        synchronized (this) {
            if (!unsent.isEmpty()) {
                queue.addAll(0, unsent);
                if (pending == null) {
                    schedule(interval);
                }
            }
        }
    }
}
