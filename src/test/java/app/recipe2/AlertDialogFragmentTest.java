/*
 * Shows AlertDialogFragment from a FragmentActivity and checks which listener callback a positive
 * click reaches. The fragment is made through its companion with a title, two button labels and a
 * flag. It is shown with a listener that records positive and negative calls in a list. The main
 * looper is idled after showing and again after the click, so the dialog appears and the callback
 * runs before the list is checked.
 */
package app.recipe2;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import tv.every.delishkitchen.R;

/** The app-close alert: its positive button ("Stay") reports onPositive to the listener. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AlertDialogFragmentTest {

    @Test
    public void positiveButtonReportsPositive() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class);
        // The theme is set before setup so the activity is created with it, as the AppCompat
        // AlertDialog requires an AppCompat theme.
        controller.get().setTheme(R.style.AppTheme);
        FragmentActivity activity = controller.setup().get();
        final List<String> calls = new ArrayList<>();
        AlertDialogFragment fragment = AlertDialogFragment.companion.newInstance("Close the app?", "Stay", "Close", true);
        fragment.show(activity.getSupportFragmentManager(), new AlertDialogFragment.Listener() {
            @Override public void onPositive() { calls.add("positive"); }
            @Override public void onNegative() { calls.add("negative"); }
            @Override public void onDismiss() { }
        });
        ShadowLooper.idleMainLooper();

        ((AlertDialog) fragment.requireDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        // Exactly one call, positive; a negative or a repeated call would fail the equality.
        assertEquals(Collections.singletonList("positive"), calls);
    }
}
