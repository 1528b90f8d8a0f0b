/*
 * Turns raw touches on a view into single-tap, left- or right-half double-tap, and long-press
 * start and release callbacks for a subclass. onTouch handles release itself and passes every
 * event to a GestureDetector that calls back into this class. onDown starts a 300 ms timer whose
 * finish marks a long press, and the tap callbacks cancel it. The longPress flag is shared by the
 * timer and onTouch and cleared on each release.
 */
package app.listing;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import util.ScreenUtils;

public abstract class TouchGestureListener extends GestureDetector.SimpleOnGestureListener implements View.OnTouchListener {
    
    private final Context context;
    private boolean longPress;
    private final GestureDetector gestureDetector;
    private final CountDownTimer longPressTimer;
    private static final int LONG_PRESS_TIMER_DELAY = 300;
    private static final int LONG_PRESS_TIMER_INTERVAL = 100;

    public TouchGestureListener(Context context) {
        super();
        this.context = context;
        this.gestureDetector = new GestureDetector(context, this);
        // Marks the press as a long press once it has been held for the whole delay.
        this.longPressTimer = new CountDownTimer(LONG_PRESS_TIMER_DELAY, LONG_PRESS_TIMER_INTERVAL) { 
            @Override
            public void onTick(long millisUntilFinished) {}

            @Override
            public void onFinish() {
                // onLongPressStart runs before longPress is set, so it still sees the flag as
                // false.
                TouchGestureListener.this.onLongPressStart();
                TouchGestureListener.this.longPress = true;
            }
        };
    }

    
    public abstract void onSingleTap();

    
    public void onLeftDoubleTap(MotionEvent e) {
    }

    
    public void onRightDoubleTap(MotionEvent e) {
    }

    
    public void onLongPressStart() {
    }

    
    public void onPressReleased(boolean isLongPress) {
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        longPressTimer.cancel();
        float screenX = e.getX();
        int screenWidth = ScreenUtils.screenWidth(context);

        // Splits at half the screen width, not the view width: a width of 1080 splits at 540, so x
        // 400 goes left and x 540 right; integer division makes 1081 split at 540 too.
        if (screenX < screenWidth / 2) {
            onLeftDoubleTap(e);
        } else {
            onRightDoubleTap(e);
        }
        return true;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        longPressTimer.start();
        return true;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        longPressTimer.cancel();
        onSingleTap();
        return true;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        longPressTimer.cancel();
        return true;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Release is handled before the detector sees the event, so onPressReleased runs ahead of
        // onSingleTapUp and reports whether the timer had finished.
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            longPressTimer.cancel();
            onPressReleased(longPress);
            longPress = false;
        }
        return gestureDetector.onTouchEvent(event);
    }

    public static final class Companion {
        private Companion() {}
    }

    public static final Companion Companion = new Companion();
}
