/*
 * Tests the star rating row taken from the dialog binding. A click on the fourth star's container
 * must reach the rate listener as 4. setRate(2) must tint the first two stars with the active
 * colour and the other three with the inactive one. Each test inflates a fresh view from the
 * application context after giving that context the app theme.
 */
package tv.every.delishkitchen.core.widget;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.PorterDuffColorFilter;
import android.view.LayoutInflater;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import app.binding.QuavoNixDialogBinding;
import kotlin.Unit;
import tv.every.delishkitchen.R;

/** The cooking-report dialog's star row, inflated through the shared dialog binding. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class QuavoNixRateInputViewTest {

    private QuavoNixRateInputView rateView() {
        Application context = RuntimeEnvironment.getApplication();
        // The theme is set before inflating, so the inflated layout resolves its theme attributes
        // from the app theme.
        context.setTheme(R.style.AppTheme);
        return QuavoNixDialogBinding.inflate(LayoutInflater.from(context), null, false).quavoNixRateView;
    }

    @Test
    public void tappingTheFourthStarReportsRateFour() {
        QuavoNixRateInputView view = rateView();
        List<Integer> rates = new ArrayList<>();
        view.setOnClickRateListener(rate -> {
            rates.add((Integer) rate);
            // The listener is a Kotlin function type seen from Java: the rate arrives as an Object
            // and the lambda must return Unit.INSTANCE.
            return Unit.INSTANCE;
        });

        view.findViewById(R.id.rateStarContainer4).performClick();

        assertEquals(List.of(4), rates);
    }

    @Test
    public void setRatePaintsTheFirstStarsActive() {
        QuavoNixRateInputView view = rateView();
        int active = ContextCompat.getColor(view.getContext(), R.color.rateActive);
        int inactive = ContextCompat.getColor(view.getContext(), R.color.rateInactive);

        view.setRate(2);

        int[] stars = {R.id.rateStar1, R.id.rateStar2, R.id.rateStar3, R.id.rateStar4, R.id.rateStar5};
        for (int i = 0; i < stars.length; i++) {
            PorterDuffColorFilter filter = (PorterDuffColorFilter) ((ImageView) view.findViewById(stars[i])).getColorFilter();
            // Stars 1 and 2 (i = 0 and 1) expect the active colour and stars 3 to 5 the inactive
            // one; the cast above assumes each star carries a PorterDuffColorFilter.
            assertEquals("star " + (i + 1), i < 2 ? active : inactive, filter.getColor());
        }
    }
}
