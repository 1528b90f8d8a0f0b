/*
 * A header row for a Groupie list that wraps the text layout in a TextBinding, but bind writes
 * nothing, so the text is whatever the layout itself supplies.
 */
package app.recipe.detail;

import android.view.View;

import app.binding3.TextBinding;
import app.res.LayoutIds;

import com.xwray.groupie.viewbinding.BindableItem;

import kotlin.jvm.internal.Intrinsics;

public final class HeaderItemDelegate extends BindableItem<TextBinding> {
    @Override
    protected TextBinding initializeViewBinding(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        TextBinding textBinding = TextBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(textBinding, "bind(view)");
        return textBinding;
    }

    @Override
    public void bind(TextBinding viewBinding, int position) {
        // The binding's fields and the position are left untouched.
        Intrinsics.checkNotNullParameter(viewBinding, "viewBinding");
    }

    @Override
    public int getLayout() {
        return LayoutIds.text;
    }
}
