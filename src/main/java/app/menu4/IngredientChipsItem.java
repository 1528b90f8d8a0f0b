package app.menu4;

import android.content.Context;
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

/**
 * Row of clickable ingredient chips followed by a bold text. The whole row is hidden when the list
 * is empty.
 */
public final class IngredientChipsItem extends BindableItem<FlexboxBinding> {

    private final List<String> ingredients;
    private final StringCallback listener;

    /**
     * Neither argument may be null. An empty list is allowed and hides the row.
     */
    public IngredientChipsItem(List<String> list, StringCallback stringCallback) {
        Intrinsics.checkNotNullParameter(list, "ingredients");
        Intrinsics.checkNotNullParameter(stringCallback, "listener");
        this.ingredients = list;
        this.listener = stringCallback;
    }

    @Override
    public int getLayout() {
        return LayoutIds.ingredientChipsItem;
    }

    public void bindItem(FlexboxBinding flexboxBinding, int n) {
        Intrinsics.checkNotNullParameter(flexboxBinding, "viewBinding");
        Context context = flexboxBinding.getRoot().getContext();
        if (this.ingredients.isEmpty()) {
            // 8 is View.GONE, so an empty list takes no space at all.
            flexboxBinding.getRoot().setVisibility(View.GONE);
        } else {
            flexboxBinding.getRoot().setVisibility(View.VISIBLE);
            flexboxBinding.flexboxLayout.setVisibility(View.VISIBLE);
            // Cleared first so chips and text from an earlier bind of the same layout do not pile
            // up.
            flexboxBinding.flexboxLayout.removeAllViews();
            for (String string : this.ingredients) {
                Intrinsics.checkNotNullExpressionValue(context, "context");
                View view = ChipFactory.createIngredientChip(context, string);
                // Each chip passes its own ingredient string. Duplicate strings give duplicate
                // chips that report the same value.
                view.setOnClickListener(view2 -> dispatchIngredientClick(string, view2));
                flexboxBinding.flexboxLayout.addView(view);
            }
            // A bold text follows the chips.
            ViewGroup viewGroup = flexboxBinding.flexboxLayout;
            TextView textView = new TextView(context);
            textView.setText(context.getText(ErrorMessage.ingredientsHeader));
            // -2 is wrap content for both width and height.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -2);
            layoutParams.setMarginStart(textView.getResources().getDimensionPixelSize(DimenResIds.chipMarginStart));
            textView.setTextColor(ContextCompat.getColor(context, ColorResIds.chipTextColor));
            // Style 1 is bold, applied on top of the text view's current typeface.
            textView.setTypeface(textView.getTypeface(), 1);
            textView.setLayoutParams(layoutParams);
            // Added after the loop, so the text always comes after every chip.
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

    private void dispatchIngredientClick(String str, View view) {
        Intrinsics.checkNotNullParameter(this, "this$0");
        Intrinsics.checkNotNullParameter(str, "$ingredient");
        this.listener.onResult(str);
    }

    @Override
    public void bind(FlexboxBinding flexboxBinding, int n) {
        this.bindItem(flexboxBinding, n);
    }
}
