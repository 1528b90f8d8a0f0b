package navigation;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.snackbar.Snackbar;

import kotlin.jvm.functions.Function0;

import tv.every.delishkitchen.R;

/**
 * Puts a screen's fragment into its container view, hides the soft keyboard and shows the favorite
 * snackbars.
 */
public final class ActivityNavigator {
    private ActivityNavigator() {
    }

    /** Puts the fragment into the container, in place of whatever it held. */
    public static void replaceFragment(FragmentActivity activity, int containerId, Fragment fragment) {
        activity.getSupportFragmentManager().beginTransaction().replace(containerId, fragment).commit();
    }

    /** Sets a screen up with the fragment its factory made: as replaceFragment. */
    public static void setup(FragmentActivity activity, int containerId, Fragment fragment) {
        replaceFragment(activity, containerId, fragment);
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

    /** "Added to favorites", with an action that goes on to pick a group. */
    public static void showFavoriteSnackbar(Activity activity, View container, Function0<?> pickGroup) {
        Snackbar.make(container, R.string.favorite_snackbar_message, Snackbar.LENGTH_LONG)
                .setAction(R.string.favorite_snackbar_action, view -> pickGroup.invoke()).show();
    }

    /** "Saved to the group", with an action that opens the group. */
    public static void showFavoriteGroupSnackbar(Activity activity, View container, Function0<?> openGroup) {
        Snackbar.make(container, R.string.favorite_group_snackbar_message, Snackbar.LENGTH_LONG)
                .setAction(R.string.favorite_group_snackbar_action, view -> openGroup.invoke()).show();
    }
}
