/*
 * A five-star display with a configurable icon size. The constructor reads iconSize, defaulting to
 * DimenRes.rateIconSize, inflates the star layout through view binding, and sizes each star to a
 * square of that dimension. setRate then shows each star full, half or empty from a fractional
 * rate, by the same thresholds as QuavoNixRateLargeView.setRate.
 */
package tv.every.delishkitchen.core.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import binding.QuavoNixRateBinding;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import res.ColorRes;
import res.DimenRes;
import res.DrawableRes;
import res.StyleableRes;

public final class QuavoNixRateView extends ConstraintLayout {
    /**
     * The five binding stars in order; index k is compared with k in setRate.
     */
    private final List<AppCompatImageView> rateViews;

    public QuavoNixRateView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public QuavoNixRateView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        float dimension;
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, StyleableRes.QuavoNixRateView);
        Intrinsics.checkNotNullExpressionValue(obtainStyledAttributes, "context.obtainStyledAttr…le.QuavoNixRateView)");
        // getDimension returns pixels as a float; the casts below truncate it, so 23.7 becomes 23.
        dimension = obtainStyledAttributes.getDimension(StyleableRes.QuavoNixRateView_iconSize, getResources().getDimension(DimenRes.rateIconSize));
        QuavoNixRateBinding inflate = QuavoNixRateBinding.inflate(LayoutInflater.from(context), this, true);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.from(context), this)");
        this.rateViews = CollectionsKt.listOf((AppCompatImageView) inflate.rateStar1, (AppCompatImageView) inflate.rateStar2, (AppCompatImageView) inflate.rateStar3, (AppCompatImageView) inflate.rateStar4, (AppCompatImageView) inflate.rateStar5);
        ArrayList<AppCompatImageView> imageViews = new ArrayList<>();
        for (Object next : this.rateViews) {
            if (next instanceof AppCompatImageView) {
                imageViews.add((AppCompatImageView) next);
            }
        }
        for (ImageView view : imageViews) {
            // Width and height come from one value, so every star is square. setLayoutParams makes
            // the view lay out again at the new size.
            ViewGroup.LayoutParams layoutParams2 = view.getLayoutParams();
            layoutParams2.width = (int) dimension;
            layoutParams2.height = (int) dimension;
            view.setLayoutParams(layoutParams2);
        }
        // Recycled only after the dimension has been read and applied.
        obtainStyledAttributes.recycle();
    }

    /**
     * Example: rate = 2.3 gives stars 0 and 1 full, star 2 half because 2.3 < 2.75, and stars 3 and 4
     * empty.
     */
    public final void setRate(float rate) {
        int i = 0;
        for (Object next : this.rateViews) {
            int nextIndex = i + 1;
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            ImageView imageView = (ImageView) next;
            // Example: rate 0.2 empties all stars, 0.5 makes star 0 half, and 5 fills all five.
            float starIndex = (float) i;
            // empty star below a quarter, half star below three quarters, full star otherwise
            Pair pair = rate < starIndex + 0.25F ? new Pair(Integer.valueOf(DrawableRes.iconStar), Integer.valueOf(ColorRes.rateInactive)) : rate < starIndex + 0.75F ? new Pair(Integer.valueOf(DrawableRes.iconStarHalf), null) : new Pair(Integer.valueOf(DrawableRes.iconStar), Integer.valueOf(ColorRes.rateActive));
            int iconId = ((Number) pair.getFirst()).intValue();
            Integer tintColorId = (Integer) pair.getSecond();
            imageView.setImageResource(iconId);
            if (tintColorId != null) {
                imageView.setColorFilter(ContextCompat.getColor(getContext(), tintColorId.intValue()), PorterDuff.Mode.SRC_IN);
            } else {
                // A half star shows its drawable's own colors; without clearing, a tint from an
                // earlier setRate call would remain.
                imageView.clearColorFilter();
            }
            i = nextIndex;
        }
    }
}
