/*
 * Builds a list row that shows the favorite-group count in its label and hides its frame when that
 * count is zero or below. Groupie gets the layout from getLayout, wraps the inflated view in
 * initializeViewBinding and calls bind, which defers to bindView. Tapping the frame reaches
 * refreshFavoriteGroups on the listener through handleClick.
 */
package app.dashboard.items;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.binding3.ImageBinding;
import app.myrecipe2.MyRecipeListener;
import app.res.ErrorMessage;
import app.res.LayoutIds;
import kotlin.jvm.internal.Intrinsics;
import com.xwray.groupie.viewbinding.BindableItem;

public final class FavoriteGroupCountItem extends BindableItem<ImageBinding> {
    private final int favoriteGroupCount;
    private final MyRecipeListener listener;

    public FavoriteGroupCountItem(int favoriteGroupCount, MyRecipeListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.favoriteGroupCount = favoriteGroupCount;
        this.listener = listener;
    }

    @Override
    public int getLayout() {
        return LayoutIds.favoriteGroupCountItem;
    }

    /**
     * True only for a positive count, e.g. 2; a count of 0 hides the row.
     */
    private final boolean hasCount() {
        return this.favoriteGroupCount > 0;
    }

    @Override
    public void bind(ImageBinding viewBinding, int position) {
        bindView(viewBinding, position);
    }

    public void bindView(ImageBinding viewBinding, int position) {
        Intrinsics.checkNotNullParameter(viewBinding, "viewBinding");
        TextView textView = viewBinding.labelView;
        Context context = viewBinding.getRoot().getContext();
        Intrinsics.checkNotNullExpressionValue(context, "viewBinding.root.context");
        textView.setText(formatCountText(context));
        // GONE collapses the row entirely, so a group count of 0 leaves no gap in the list.
        viewBinding.frameLayout.setVisibility(hasCount() ? View.VISIBLE : View.GONE);

        // This is reassigned on each bind, so recycled views call this item's listener.
        viewBinding.frameLayout.setOnClickListener(v -> handleClick(this, v));
    }

    protected ImageBinding initializeViewBinding(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        ImageBinding bind = ImageBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(bind, "bind(view)");
        return bind;
    }

    private static final void handleClick(FavoriteGroupCountItem this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");

        this$0.listener.refreshFavoriteGroups();
    }

    private final String formatCountText(Context context) {
        // Formats the string resource with the boxed count as its argument.
        String string = context.getString(ErrorMessage.favoriteGroupCountText, Integer.valueOf(this.favoriteGroupCount));
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…ount, favoriteGroupCount)");
        return string;
    }
}
