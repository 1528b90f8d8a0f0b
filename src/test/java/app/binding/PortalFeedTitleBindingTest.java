/*
 * Inflates two premium row layouts through DataBindingUtil, binds the same feed and free feed into
 * each, and expects the row's text view to hold the free feed's title.
 */
package app.binding;

import static org.junit.Assert.assertEquals;

import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import tv.every.delishkitchen.R;
import tv.every.delishkitchen.core.model.premium.PortalFeedDto;
import tv.every.delishkitchen.core.model.premium.PortalFreeFeedDto;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PortalFeedTitleBindingTest {
    /**
     * Gson fills only the title, and the two titles differ ("Ranking" against "Tips"), so the
     * assertion shows which one the layout chose.
     */
    private final PortalFeedDto feed = new Gson().fromJson("{\"title\":\"Ranking\"}", PortalFeedDto.class);
    private final PortalFreeFeedDto freeFeed = new Gson().fromJson("{\"title\":\"Tips\"}", PortalFreeFeedDto.class);

    /** The popular list row shows the free feed's title when one is bound, over the feed's. */
    @Test
    public void popularListRowShowsTheFreeFeedTitle() {
        PortalFeedBinding row = DataBindingUtil.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication()),
                R.layout.layout_premium_popular_list_row, null, false);
        row.setFeed(feed);
        // The free feed is set by a numeric variable id, not by a typed setter.
        row.setVariable(26, freeFeed);
        // Data binding applies changes on the next frame unless forced here; without this call the
        // text would not yet be set when it is read.
        row.executePendingBindings();
        assertEquals("Tips", row.titleText.getText().toString());
    }

    /** The publishers row shows the free feed's title when one is bound, over the feed's. */
    @Test
    public void publishersRowShowsTheFreeFeedTitle() {
        // This layout has its own binding class and shows the title in messageText rather than
        // titleText.
        PortalFeedBinding2 row = DataBindingUtil.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication()),
                R.layout.layout_premium_publishers_row, null, false);
        row.setFeed(feed);
        row.setVariable(26, freeFeed);
        row.executePendingBindings();
        assertEquals("Tips", row.messageText.getText().toString());
    }
}
