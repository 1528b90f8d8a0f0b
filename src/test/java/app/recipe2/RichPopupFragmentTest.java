/*
 * Shows RichPopupFragment in a FragmentActivity for a given popup id and reads its texts and
 * footer visibility from the fragment's view. show builds the same popup data for any id, so the
 * two tests differ only in the id. What changes with the id is which footer is visible: id 12
 * shows the content footer, while id 59 swaps in the button row.
 */
package app.recipe2;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import kotlin.Unit;

import tv.every.delishkitchen.R;
import tv.every.delishkitchen.core.model.popup.RichPopupDto;

/** The top screen's rich popup inflates the shared footer binding and shows the popup's texts. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RichPopupFragmentTest {

    private View show(long popupId) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Only the title, body and button text are checked; the remaining fields are the same for
        // both tests.
        RichPopupDto popup = new RichPopupDto(popupId, "Spring campaign", "Recipes for the new season", null, "See recipes", "https://example.test/spring", "top", 3L);
        RichPopupFragment fragment = RichPopupFragment.companion.newInstance(popup, null, null, null);
        // The Kotlin callback is passed as a lambda returning Unit.INSTANCE, as Java must do for a
        // function type that returns Unit.
        fragment.show(activity, activity.getSupportFragmentManager(), "popup", () -> Unit.INSTANCE, null);
        ShadowLooper.idleMainLooper();
        return fragment.requireView();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void popupShowsItsTitleBodyAndButton() {
        View root = show(12L);

        assertEquals("Spring campaign", text(root, R.id.headerText));
        assertEquals("Recipes for the new season", text(root, R.id.actionText));
        assertEquals("See recipes", text(root, R.id.firstButton));
        // An ordinary id shows the content footer and hides the button row.
        assertEquals(View.VISIBLE, root.findViewById(R.id.footerContentLayout).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.footerLayout).getVisibility());
    }

    /** The premium campaign popup (id 59) shows its own button row and the premium dismiss text instead. */
    @Test
    public void premiumCampaignPopupShowsItsButtonRow() {
        View root = show(59L);

        assertEquals(View.VISIBLE, root.findViewById(R.id.footerLayout).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.footerContentLayout).getVisibility());
        // In the button row the popup's button text moves to the second button, and footerText
        // holds the dismiss text.
        assertEquals("See recipes", text(root, R.id.secondButton));
        assertEquals("Not now", text(root, R.id.footerText));
    }
}
