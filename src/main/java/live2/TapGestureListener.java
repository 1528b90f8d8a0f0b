/*
 * Touch listener that turns raw touches into single taps, long presses, releases and double taps
 * on the left or right half of the screen. onTouch handles release itself and then feeds every
 * event to a GestureDetector that calls back into this class. A 300 ms timer started on each down
 * reports a long press unless a tap or double tap cancels it first. When it fires, it also sets
 * the flag that the next release reports.
 */
package live2;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;

import util.ScreenUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public abstract class TapGestureListener extends GestureDetector.SimpleOnGestureListener implements View.OnTouchListener {

    private final Context context;
    private final GestureDetector gestureDetector;

    /**
     * Runs for 300 ms with 100 ms ticks that do nothing; onFinish reports the long press and marks
     * it for onRelease.
     */
    private final CountDownTimer pressTimer;
    private boolean longPressed = false;

    public abstract void onSingleTap();

    public abstract void onLongPress();

    public abstract void onRelease(boolean longPressed);

    public abstract void onLeftDoubleTap(@NonNull MotionEvent event);

    public abstract void onRightDoubleTap(@NonNull MotionEvent event);

    public TapGestureListener(@NonNull Context context) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        gestureDetector = new GestureDetector(this.context, this);
        pressTimer = new CountDownTimer(300, 100) {
            public void onFinish() {
                onLongPress();
                longPressed = true;
            }

            public void onTick(long millisUntilFinished) {

            }
        };
    }

    public boolean onSingleTapUp(@NonNull MotionEvent e) {
        Intrinsics.checkNotNullParameter(e, "e");
        // Cancelling here keeps a quick tap from also firing the long press 300 ms later.
        pressTimer.cancel();
        return true;
    }

    public boolean onDown(@NonNull MotionEvent e) {
        Intrinsics.checkNotNullParameter(e, "e");
        // Returning true lets onTouch return true for the down event, so the view keeps receiving
        // the rest of the gesture.
        pressTimer.start();
        return true;
    }

    public boolean onSingleTapConfirmed(@NonNull MotionEvent e) {
        Intrinsics.checkNotNullParameter(e, "e");
        pressTimer.cancel();
        onSingleTap();
        return true;
    }

    public boolean onDoubleTap(@NonNull MotionEvent e) {
        Intrinsics.checkNotNullParameter(e, "e");
        pressTimer.cancel();
        int width = ScreenUtils.screenWidth(context);
        // Splits on half the screen width, not the view's width, using integer division: on a
        // 1080-pixel screen, x below 540 counts as left and 540 or more as right.
        if (e.getX() < width / 2) {
            onLeftDoubleTap(e);
        } else {
            onRightDoubleTap(e);
        }
        return true;
    }

    @Override
    public boolean onTouch(@NonNull View v, MotionEvent event) {
        Intrinsics.checkNotNullParameter(v, "v");
        Intrinsics.checkNotNullParameter(event, "event");
        // Release is handled before the detector sees the event; the flag is reported and then
        // cleared, so the next gesture starts without a long press.
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            pressTimer.cancel();
            onRelease(longPressed);
            longPressed = false;
        }
        // The detector's result becomes the return value, so the view consumes the event whenever
        // a gesture callback returned true.
        return gestureDetector.onTouchEvent(event);
    }

    public static final @NotNull TapGestureListener.Companion Companion = new TapGestureListener.Companion((DefaultConstructorMarker)null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker it) {
            this();
        }
    }
}
