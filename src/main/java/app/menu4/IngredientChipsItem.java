/*
 * Lays out one clickable chip per ingredient string in a flexbox, followed by a bold text, and
 * reports the tapped ingredient's name to a StringCallback. bindItem rebuilds the flexbox contents
 * from the list on every bind. Each chip's click goes through dispatchIngredientClick, which
 * passes the captured string to onResult. With an empty list the whole row is hidden instead.
 */
package app.menu4;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.binding3.FlexboxBinding;
import app.callback2.StringCallback;
import app.res.ColorResIds;
import app.res.DimenResIds;
import app.res.ErrorMessage;
import app.res.LayoutIds;

import chips.ChipFactory;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import com.xwray.groupie.viewbinding.BindableItem;

public final class IngredientChipsItem extends BindableItem<FlexboxBinding> {

    /**
     * The list is stored as passed, not copied, and read at each bind, so the chips reflect its
     * contents at bind time; list order is chip order.
     */
    private final List<String> ingredients;
    private final StringCallback listener;

    public IngredientChipsItem(List<String> ingredients, StringCallback listener) {
        Intrinsics.checkNotNullParameter(ingredients, "ingredients");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.ingredients = ingredients;
        this.listener = listener;
    }

    @Override
    public int getLayout() {
        return LayoutIds.ingredientChipsItem;
    }

    public void bindItem(FlexboxBinding flexboxBinding, int n) {
        Intrinsics.checkNotNullParameter(flexboxBinding, "viewBinding");
        Context context = flexboxBinding.getRoot().getContext();
        if (this.ingredients.isEmpty()) {
            // An empty list takes no space at all.
            flexboxBinding.getRoot().setVisibility(View.GONE);
        } else {
            // Set back explicitly because a recycled row may have been hidden by an earlier empty
            // list.
            flexboxBinding.getRoot().setVisibility(View.VISIBLE);
            flexboxBinding.flexboxLayout.setVisibility(View.VISIBLE);
            // Clears the chips from a previous bind of this view; without it a recycled row would
            // keep its old chips and add the new ones after them. With three ingredients, for
            // example, the flexbox ends with three chips plus the trailing text, four children in
            // all.
            flexboxBinding.flexboxLayout.removeAllViews();
            for (String ingredient : this.ingredients) {
                Intrinsics.checkNotNullExpressionValue(context, "context");
                View view = ChipFactory.createIngredientChip(context, ingredient);
                // The lambda captures this iteration's string, so each chip reports its own
                // ingredient.
                view.setOnClickListener(v -> dispatchIngredientClick(ingredient, v));
                flexboxBinding.flexboxLayout.addView(view);
            }
            // A bold text follows the chips.
            ViewGroup viewGroup = flexboxBinding.flexboxLayout;
            TextView textView = new TextView(context);
            textView.setText(context.getText(ErrorMessage.ingredientsHeader));
            // Wrap-content size; only the start margin is taken from a dimension resource.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.setMarginStart(textView.getResources().getDimensionPixelSize(DimenResIds.chipMarginStart));
            textView.setTextColor(ContextCompat.getColor(context, ColorResIds.chipTextColor));
            // Bold, applied on top of the text view's current typeface.
            textView.setTypeface(textView.getTypeface(), Typeface.BOLD);
            textView.setLayoutParams(layoutParams);
            viewGroup.addView(textView);
        }
    }

    @Override
    protected FlexboxBinding initializeViewBinding(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        FlexboxBinding bind = FlexboxBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(bind, "bind(view)");
        return bind;
    }

    private void dispatchIngredientClick(String ingredient, View view) {
        Intrinsics.checkNotNullParameter(this, "this$0");
        Intrinsics.checkNotNullParameter(ingredient, "$ingredient");
        this.listener.onResult(ingredient);
    }

    @Override
    public void bind(FlexboxBinding flexboxBinding, int n) {
        this.bindItem(flexboxBinding, n);
    }
}
