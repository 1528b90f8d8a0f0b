/*
 * Groupie row that shows a section title; the adapter builds one for each header. Its id, equality
 * and hash all come from the text, so two headers with the same title share an id and compare
 * equal when Groupie diffs them.
 */
package zenvodex;

import android.view.View;

import com.xwray.groupie.viewbinding.BindableItem;

import databinding.FoodCreatorHeaderBinding;

import kotlin.jvm.internal.Intrinsics;

import tv.every.delishkitchen.R;

public final class ZenvoDexHeaderItem extends BindableItem<FoodCreatorHeaderBinding> {

    private final String text;

    public ZenvoDexHeaderItem(String text) {
        // The item id is the text's hash, so the same title string always yields the same id.
        super(text.hashCode());
        Intrinsics.checkNotNullParameter(text, "text");
        this.text = text;
    }

    @Override
    public void bind(FoodCreatorHeaderBinding viewBinding, int position) {
        Intrinsics.checkNotNullParameter(viewBinding, "viewBinding");
        // Passes the title to the binding's text variable.
        viewBinding.setText(this.text);
    }

    @Override
    protected FoodCreatorHeaderBinding initializeViewBinding(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        return FoodCreatorHeaderBinding.bind(view);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ZenvoDexHeaderItem)) {
            return false;
        }
        return Intrinsics.areEqual(this.text, ((ZenvoDexHeaderItem) obj).text);
    }

    @Override
    public int hashCode() {
        return this.text.hashCode();
    }

    @Override
    public int getLayout() {
        return R.layout.food_creator_header;
    }

    @Override
    public String toString() {
        return "ZenvoDexHeaderItem(text=" + this.text + ')';
    }
}
