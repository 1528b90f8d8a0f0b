/*
 * Full-width, non-clickable header row that shows caller-given text through a TextOnlyBinding. The
 * item ID, equals and hashCode all come from that text alone. Two headers with equal text
 * therefore compare equal and get the same ID.
 */
package app.recipe6;

import android.view.View;

import app.ui.binding3.TextOnlyBinding;

import tv.every.delishkitchen.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * レシピの関連レシピのヘッダー
 */
public final class RecipeRelationRecipeHeaderItem extends com.xwray.groupie.viewbinding.BindableItem {
    private final String text;

    public RecipeRelationRecipeHeaderItem(String text) {
        // The item ID is the text's hash code, so equal texts always share an ID. Different texts
        // can still collide on the same hash.
        super(text.hashCode());
        Intrinsics.checkNotNullParameter(text, "text");
        this.text = text;
    }

    @Override
    public void bind(androidx.viewbinding.ViewBinding binding, int position) {
        // Assumes the binding was built by initializeViewBinding. Any other type throws
        // ClassCastException.
        bindText((TextOnlyBinding) binding, position);
    }

    @Override
    public int getLayout() {
        return R.layout.item_recipe_relation_recipe_header;
    }

    @Override
    protected TextOnlyBinding initializeViewBinding(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        TextOnlyBinding bind = TextOnlyBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(bind, "bind(view)");
        return bind;
    }

    public void bindText(TextOnlyBinding viewBinding, int position) {
        Intrinsics.checkNotNullParameter(viewBinding, "viewBinding");
        // 取得した文字列は使われない
        viewBinding.getRoot().getContext().getString(R.string.relation_recipe_header);
        // The view shows this.text, whatever the caller passed, not a fixed resource string.
        viewBinding.textView.setText(this.text);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RecipeRelationRecipeHeaderItem)) {
            return false;
        }
        // Only the text is compared. areEqual also treats two null values as equal.
        return Intrinsics.areEqual(this.text, ((RecipeRelationRecipeHeaderItem) obj).text);
    }

    @Override
    public int getSpanSize(int spanCount, int position) {
        return spanCount;
    }

    public int hashCode() {
        // Uses the same hash as the constructor's item ID, so equal items also have equal hash
        // codes.
        return this.text.hashCode();
    }

    @Override
    public boolean isClickable() {
        return false;
    }

    public String toString() {
        return "RecipeRelationRecipeHeaderItem(text=" + this.text + ")";
    }
}
