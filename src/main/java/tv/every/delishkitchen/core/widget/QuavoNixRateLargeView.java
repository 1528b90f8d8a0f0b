/*
 * A read-only five-star display for a fractional rating. The constructor inflates a layout and
 * collects the five star images in order, and setRate gives each star a full, half or empty look.
 * Full and empty stars share one star drawable, tinted with the active or inactive color. A half
 * star uses its own drawable with the color filter cleared.
 */
package tv.every.delishkitchen.core.widget;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

import res.ColorRes;
import res.DrawableRes;
import res.LayoutRes;
import app.param.ResourceIds;

public final class QuavoNixRateLargeView extends ConstraintLayout {
    /**
     * Five star images in order; index k is compared with k in setRate.
     */
    private final List<ImageView> rateViews;

    public QuavoNixRateLargeView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public QuavoNixRateLargeView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        LayoutInflater.from(context).inflate(LayoutRes.viewQuavoNixRateLarge, this, true);
        this.rateViews = CollectionsKt.listOf((ImageView) findViewById(ResourceIds.rateStar1), (ImageView) findViewById(ResourceIds.rateStar2), (ImageView) findViewById(ResourceIds.rateStar3), (ImageView) findViewById(ResourceIds.rateStar4), (ImageView) findViewById(ResourceIds.rateStar5));
    }

    /**
     * Star k (0-based) is judged by rate against k. Example: rate = 3.6 makes stars 0 to 2 full, star 3
     * half because 3.6 < 3.75, and star 4 empty because 3.6 < 4.25.
     */
    public final void setRate(float rate) {
        int i = 0;
        for (Object next : this.rateViews) {
            int nextIndex = i + 1;
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            ImageView imageView = (ImageView) next;
            // Example: a rate of 0 or below empties all five stars, and 4.75 or above fills all
            // five.
            float starIndex = (float) i;
            // empty star below a quarter, half star below three quarters, full star otherwise
            Pair pair = rate < starIndex + 0.25F ? new Pair(Integer.valueOf(DrawableRes.iconStar), Integer.valueOf(ColorRes.rateInactive)) : rate < starIndex + 0.75F ? new Pair(Integer.valueOf(DrawableRes.iconStarHalf), null) : new Pair(Integer.valueOf(DrawableRes.iconStar), Integer.valueOf(ColorRes.rateActive));
            int iconId = ((Number) pair.getFirst()).intValue();
            Integer tintColorId = (Integer) pair.getSecond();
            imageView.setImageResource(iconId);
            if (tintColorId != null) {
                imageView.setColorFilter(ContextCompat.getColor(getContext(), tintColorId.intValue()), PorterDuff.Mode.SRC_IN);
            } else {
                // Clearing matters when setRate runs again: a star tinted by an earlier call would
                // otherwise keep that tint over the half drawable.
                imageView.clearColorFilter();
            }
            i = nextIndex;
        }
    }
}
