/*
 * Supplies a list row whose label shows the cooked-recipe count, formatted through a string
 * resource, and hides the whole frame when the count is not positive. Groupie calls getLayout for
 * the layout and initializeViewBinding to wrap the inflated view. It then calls bind, which
 * forwards to bindView. A tap on the frame goes through the static handleClick to refreshIxdaLin
 * on the listener.
 */
package app.dashboard.items;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.binding3.CardBinding;
import app.myrecipe2.MyRecipeListener;
import app.res.ErrorMessage;
import app.res.LayoutIds;
import kotlin.jvm.internal.Intrinsics;
import com.xwray.groupie.viewbinding.BindableItem;

/**
 * Row showing how many recipes were cooked. Tapping the frame calls onIxdaLinClick on the
 * listener.
 */
public final class CookedRecipeCountItem extends BindableItem<CardBinding> {
    private int cookedRecipeCount;
    private final MyRecipeListener listener;

    public CookedRecipeCountItem(int cookedRecipeCount, MyRecipeListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.cookedRecipeCount = cookedRecipeCount;
        this.listener = listener;
    }

    @Override
    public int getLayout() {
        return LayoutIds.cookedRecipeCountItem;
    }

    /**
     * Zero and negative counts both count as empty: 0 gives false, 3 gives true.
     */
    private final boolean hasCount() {
        return this.cookedRecipeCount > 0;
    }

    @Override
    public void bind(CardBinding viewBinding, int position) {
        bindView(viewBinding, position);
    }

    public void bindView(CardBinding viewBinding, int position) {
        Intrinsics.checkNotNullParameter(viewBinding, "viewBinding");
        TextView textView = viewBinding.labelView;
        Context context = viewBinding.getRoot().getContext();
        Intrinsics.checkNotNullExpressionValue(context, "viewBinding.root.context");
        textView.setText(formatCountText(context));
        // GONE is used rather than INVISIBLE, so an empty row takes no space in the list.
        viewBinding.frameLayout.setVisibility(hasCount() ? View.VISIBLE : View.GONE);

        // This is set on every bind, so a recycled view drops the listener of the item bound
        // before it.
        viewBinding.frameLayout.setOnClickListener(v -> handleClick(this, v));
    }

    protected CardBinding initializeViewBinding(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        CardBinding bind = CardBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(bind, "bind(view)");
        return bind;
    }

    private static final void handleClick(CookedRecipeCountItem this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");

        this$0.listener.refreshIxdaLin();
    }

    private final String formatCountText(Context context) {
        // The count is boxed and passed as the format argument of the string resource.
        String string = context.getString(ErrorMessage.cookedRecipeCountText, Integer.valueOf(this.cookedRecipeCount));
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…count, cookedRecipeCount)");
        return string;
    }
}
