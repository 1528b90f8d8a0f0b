/*
 * Builds a list shown as a three-column grid with the decoration from FlyerChallengeDecorations,
 * both applied once at construction. All constructors funnel into the three-argument one, so
 * inflated and code-built instances are set up alike.
 */
package tv.every.delishkitchen.features.deals.ui.home.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.DefaultConstructorMarker;

import zc.FlyerChallengeDecorations;

public final class DealsHomeFlyerFlyerChallengeRecyclerView extends RecyclerView {
    public static final Companion companion = new Companion(null);

    public DealsHomeFlyerFlyerChallengeRecyclerView(Context context, AttributeSet attributeSet) {
        // Mask 4 keeps attributeSet and sets the style attribute to 0, since only bit 4 is set.
        this(context, attributeSet, 0, 4, null);
    }

    // Applies the Kotlin default arguments selected by the bit mask.
    public DealsHomeFlyerFlyerChallengeRecyclerView(Context context, AttributeSet attributeSet, int i, int i2, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (i2 & 2) != 0 ? null : attributeSet, (i2 & 4) != 0 ? 0 : i);
    }

    public DealsHomeFlyerFlyerChallengeRecyclerView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        // Three spans put three items in each row, unlike the two-column lists alongside it.
        super.setLayoutManager(new GridLayoutManager(context, 3));
        addItemDecoration(new FlyerChallengeDecorations.FlyerChallengeDecoration(context));

    }

    public static final
    class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
