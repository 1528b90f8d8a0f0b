/*
 * Builds a list laid out as a two-column grid, decorated with the item decoration from
 * ChallengeQuestionnaireDecorations, and fixes both at construction. Layout inflation calls the
 * two-argument constructor, which goes through the masked constructor into the three-argument one,
 * where all the setup happens.
 */
package tv.every.delishkitchen.features.deals.ui.home.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.DefaultConstructorMarker;

import zc.ChallengeQuestionnaireDecorations;

public final class DealsHomeChallengeQuestionnaireRecyclerView extends RecyclerView {
    public static final Companion companion = new Companion(null);

    public DealsHomeChallengeQuestionnaireRecyclerView(Context context, AttributeSet attributeSet) {
        // Mask 4 sets only bit 4, so attributeSet passes through unchanged and the style attribute
        // becomes 0.
        this(context, attributeSet, 0, 4, null);
    }

    // Applies the Kotlin default arguments selected by the bit mask.
    public DealsHomeChallengeQuestionnaireRecyclerView(Context context, AttributeSet attributeSet, int i, int i2, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (i2 & 2) != 0 ? null : attributeSet, (i2 & 4) != 0 ? 0 : i);
    }

    public DealsHomeChallengeQuestionnaireRecyclerView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        // Two spans with GridLayoutManager's default vertical orientation put two items side by
        // side in each row.
        super.setLayoutManager(new GridLayoutManager(context, 2));
        addItemDecoration(new ChallengeQuestionnaireDecorations.ChallengeQuestionnaireDecoration(context));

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
