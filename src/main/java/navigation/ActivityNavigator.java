package navigation;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Puts a screen's fragment into its container view and hides the soft keyboard.
 */
public final class ActivityNavigator {
    private ActivityNavigator() {
    }

    /** Puts the fragment into the container, in place of whatever it held. */
    public static void replaceFragment(FragmentActivity activity, int containerId, Fragment fragment) {
        activity.getSupportFragmentManager().beginTransaction().replace(containerId, fragment).commit();
    }

    /** As replaceFragment: the container shows this fragment alone. */
    public static void showFragment(FragmentActivity activity, int containerId, Fragment fragment) {
        replaceFragment(activity, containerId, fragment);
    }

    /** Puts the fragment into the container under the tag, in place of whatever it held. */
    public static void replaceFragmentWithTag(FragmentActivity activity, int containerId, Fragment fragment, String tag) {
        activity.getSupportFragmentManager().beginTransaction().replace(containerId, fragment, tag).commit();
    }

    /** Adds the fragment under the tag on top of what the container holds. */
    public static void addFragment(FragmentActivity activity, int containerId, Fragment fragment, String tag) {
        activity.getSupportFragmentManager().beginTransaction().add(containerId, fragment, tag).commit();
    }

    public static void hideKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        View focus = activity.getCurrentFocus();
        View view = focus != null ? focus : activity.getWindow().getDecorView();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
