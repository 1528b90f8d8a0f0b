package tv.every.delishkitchen;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Runs the program in Robolectric as the host would: the application comes from the manifest, an activity is
 * started from an intent, and every activity it starts in turn is started too, until the screen settles.
 */
public final class Screen {
    private Screen() {
    }

    /** The launcher activity for "", a deep link through LaunchActivity for a URL, else the activity named. */
    public static Activity launch(String target, long settleMillis) throws Exception {
        // The app's API host (res/values/strings_backend.xml) is the backend stand-in on this machine.
        backend.Backend.start(backend.Backend.DEFAULT_PORT);
        Context app = RuntimeEnvironment.getApplication();
        // A device has an Android id (the splash signs in with it); Robolectric's settings start without one.
        android.provider.Settings.Secure.putString(app.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID, "host");
        Intent intent;
        if (target.contains("://")) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(target))
                    .setClassName(app, "tv.every.delishkitchen.scheme.LaunchActivity");
        } else if (!target.isEmpty()) {
            intent = new Intent().setClassName(app, target);
        } else {
            intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        }
        return run(intent, settleMillis);
    }

    /** Starts the intent's activity, then each activity started after it, until nothing new starts for settleMillis. */
    public static Activity run(Intent intent, long settleMillis) throws Exception {
        Activity top = start(intent);
        long quietUntil = System.currentTimeMillis() + settleMillis;
        while (System.currentTimeMillis() < quietUntil) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // A permission request opens the host's own dialog over the activity; the start leaves it unanswered.
            if (next != null && !android.content.pm.PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.getAction())) {
                top = start(next);
                quietUntil = System.currentTimeMillis() + settleMillis;
            } else {
                Thread.sleep(20);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        return top;
    }

    private static Activity start(Intent intent) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        if (intent.getComponent() == null) {
            ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
            intent = new Intent(intent).setClassName(app, info.activityInfo.name);
        }
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The activity, its fragments and the visible texts and ids on its screen, a line each. */
    public static String describe(Activity activity) {
        StringBuilder out = new StringBuilder("activity " + activity.getClass().getName() + "\n");
        if (activity instanceof FragmentActivity) fragments(((FragmentActivity) activity).getSupportFragmentManager(), "  ", out);
        views(activity.getWindow().getDecorView(), "  ", out);
        return out.toString();
    }

    private static void fragments(FragmentManager manager, String indent, StringBuilder out) {
        for (Fragment f : manager.getFragments()) {
            out.append(indent).append("fragment ").append(f.getClass().getName()).append(f.isVisible() ? "" : " (hidden)").append('\n');
            if (f.isAdded()) fragments(f.getChildFragmentManager(), indent + "  ", out);
        }
    }

    private static void views(View view, String indent, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        String id = "";
        if (view.getId() != View.NO_ID) {
            try {
                id = " #" + view.getResources().getResourceEntryName(view.getId());
            } catch (RuntimeException unnamed) {
                id = " #" + view.getId();
            }
        }
        String text = view instanceof TextView ? ((TextView) view).getText().toString() : "";
        if (!id.isEmpty() || !text.isEmpty()) {
            out.append(indent).append(view.getClass().getSimpleName()).append(id)
                    .append(text.isEmpty() ? "" : " \"" + text.replace('\n', ' ') + "\"").append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) views(group.getChildAt(i), indent + "  ", out);
        }
    }

    /** Touches the screen as a user does, at the centre of the first shown text that contains the given words. */
    public static void tap(Activity activity, String words) {
        // Lays the window out at the screen's size first: a test may have laid parts of it out at another.
        View root = activity.getWindow().getDecorView();
        android.util.DisplayMetrics screen = activity.getResources().getDisplayMetrics();
        forceLayout(root);
        root.measure(View.MeasureSpec.makeMeasureSpec(screen.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(screen.heightPixels, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, screen.widthPixels, screen.heightPixels);
        tap(root, words);
    }

    /** The same in another window (a dialog's), given its root view. */
    public static void tap(View window, String words) {
        // A text that is just the words goes before one that holds them among others.
        TextView view = shown(window, words, true, true);
        if (view == null) view = shown(window, words, true, false);
        if (view == null) view = shown(window, words, false, false);
        if (view == null) throw new AssertionError("no text on screen: " + words);
        // A text below the fold is scrolled into view first, as a user scrolls to it.
        view.requestRectangleOnScreen(new android.graphics.Rect(0, 0, view.getWidth(), view.getHeight()), true);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long now = android.os.SystemClock.uptimeMillis();
        for (int action : new int[] {android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP}) {
            android.view.MotionEvent event = android.view.MotionEvent.obtain(now, now, action, x, y, 0);
            window.dispatchTouchEvent(event);
            event.recycle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void forceLayout(View view) {
        view.forceLayout();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) forceLayout(((ViewGroup) view).getChildAt(i));
        }
    }

    /** The first shown text with the words: on the screen now, or else laid out below the fold. */
    private static TextView shown(View view, String words, boolean onScreen, boolean exact) {
        if (view.getVisibility() != View.VISIBLE || !view.isShown()) return null;
        String text = view instanceof TextView ? ((TextView) view).getText().toString() : null;
        if (text != null && (exact ? text.equals(words) : text.contains(words))
                && (onScreen ? view.getGlobalVisibleRect(new android.graphics.Rect()) : view.getWidth() > 0)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = shown(group.getChildAt(i), words, onScreen, exact);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Draws the activity's window into a PNG file. */
    public static void png(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (OutputStream stream = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
    }
}
