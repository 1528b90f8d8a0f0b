/*
 * A vertical list that rebuilds all of its rows on each setItems call. Each Item wraps one
 * AiRecipeHistory. For each item a row layout is inflated and filled with the formatted date and
 * the text, and its tap hands the history back to the caller. A thin divider view sits between
 * neighbouring rows, with none before the first row.
 */
package tv.every.delishkitchen.features.ai_recipe.customview;

import airecipe.AiRecipeDrawables;
import airecipe.AiRecipeIds;
import airecipe.AiRecipeLayouts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import kotlin.collections.CollectionsKt;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import tv.every.delishkitchen.core.model.recipe.ai.AiRecipeHistory;

import dateformat.DateFormatter;

public final class AiRecipeRecentHistoriesView extends LinearLayout {
    /**
     * One density-independent pixel converted to pixels and truncated; at density 2.75 this is
     * (int) 2.75 = 2.
     */
    private final int dividerHeight;

    /**
     * Two Items are equal exactly when their histories are equal, and hashCode uses the history's
     * hash to match.
     */
    public static final class Item {
        private final AiRecipeHistory history;

        public Item(AiRecipeHistory history) {
            Intrinsics.checkNotNullParameter(history, "history");
            this.history = history;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Item)) {
                return false;
            }
            return Intrinsics.areEqual(this.history, ((Item) other).history);
        }

        public final AiRecipeHistory getHistory() {
            return this.history;
        }

        public int hashCode() {
            return this.history.hashCode();
        }

        public String toString() {
            return "Item(history=" + this.history + ")";
        }
    }

    public AiRecipeRecentHistoriesView(Context context, AttributeSet attributeSet) {
        // Mask 4 keeps attributeSet and sets defStyleAttr to 0.
        this(context, attributeSet, 0, 4, null);
    }

    // Default-argument constructor: each set bit of mask replaces that argument with its default.
    public AiRecipeRecentHistoriesView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public AiRecipeRecentHistoriesView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.dividerHeight = (int) (1 * context.getResources().getDisplayMetrics().density);
        setOrientation(LinearLayout.VERTICAL);
    }

    /**
     * Called from each row's click listener; only the captured Item is used, not the clicked view.
     */
    private static final void onItemClick(
            Function1 onClick, Item item, View view) {
        onClick.invoke(item.getHistory());
    }

    private final View createDivider() {
        View view = new View(getContext());
        // The divider spans the full width.
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, this.dividerHeight));
        view.setBackground(ContextCompat.getDrawable(view.getContext(), AiRecipeDrawables.recent_history_divider));
        return view;
    }

    private final View inflateItem(LayoutInflater layoutInflater) {
        // Passing this as parent with attachToRoot false gives the row LinearLayout params from
        // its XML without adding it yet; setItems adds it afterwards.
        View inflate = layoutInflater.inflate(AiRecipeLayouts.item_recent_history, this, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return inflate;
    }

    /**
     * Returns the same view it was given after wiring its click and filling its history_date and
     * history_text children. Both children are cast to AppCompatTextView, so the row layout must
     * provide them as that type.
     */
    private final View bindItem(View view, final Item item, final Function1 onClick) {
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public final void onClick(View clickedView) {
                        onItemClick(onClick, item, clickedView);
                    }
                });
        ((AppCompatTextView) view.findViewById(AiRecipeIds.history_date)).setText(DateFormatter.INSTANCE.formatDate(item.getHistory().getDate()));
        ((AppCompatTextView) view.findViewById(AiRecipeIds.history_text)).setText(item.getHistory().getText());
        return view;
    }

    /**
     * Old rows are removed first, so an empty list leaves the view empty. A tapped row passes its
     * history to onClick.
     */
    public final void setItems(List items, Function1 onClick) {
        Intrinsics.checkNotNullParameter(items, "items");
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        removeAllViews();
        LayoutInflater from = LayoutInflater.from(getContext());
        // i counts the rows already added and decides whether a divider comes first.
        int i = 0;
        for (Object element : items) {
            int nextIndex = i + 1;
            // i only turns negative after passing Integer.MAX_VALUE rows, and at that point this
            // throws instead of wrapping.
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            // Each element must be an Item, or this cast throws ClassCastException.
            Item item = (Item) element;
            // Three items give row, divider, row, divider, row, which is five children.
            if (i != 0) {
                addView(createDivider());
            }
            addView(bindItem(inflateItem(from), item, onClick));
            i = nextIndex;
        }
    }
}
