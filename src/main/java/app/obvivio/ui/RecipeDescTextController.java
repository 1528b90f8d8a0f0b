/*
 * Groupie list item that shows the recipe note: bind casts the binding and sets the stored text on
 * the second TextView of the itemRecipeNote layout.
 */
package app.obvivio.ui;

import android.view.View;

import app.binding6.TextPairBinding;
import kotlin.jvm.internal.Intrinsics;
import app.resources.IdResources;

public final class RecipeDescTextController extends com.xwray.groupie.viewbinding.BindableItem {
    /**
     * May be null, since the constructor does not check it; setText(null) shows empty text.
     */
    private final String text;

    public RecipeDescTextController(String text) {
        this.text = text;
    }

    @Override
    public int getLayout() {
        return IdResources.itemRecipeNote;
    }

    @Override
    protected TextPairBinding initializeViewBinding(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        TextPairBinding bind = TextPairBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(bind, "bind(view)");
        return bind;
    }

    public void bindText(TextPairBinding textPairBinding, int position) {
        Intrinsics.checkNotNullParameter(textPairBinding, "viewBinding");
        // Only the second view is set; the first keeps whatever the layout gives it.
        textPairBinding.second.setText(this.text);
    }

    @Override
    public void bind(androidx.viewbinding.ViewBinding binding, int position) {
        bindText((TextPairBinding) binding, position);
    }
}
