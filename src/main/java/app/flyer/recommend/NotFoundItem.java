/*
 * Groupie list item for an empty result: it shows a not-found message and a follow-up text that
 * calls the controller listener's footer click when tapped. The tap handler is the inner
 * RetryClick function object, which reaches the listener through the static getListener accessor.
 */
package app.flyer.recommend;

import android.view.View;
import android.widget.TextView;

import kotlin.Unit;

import app.binding.ErrorMessageBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import tv.every.delishkitchen.R;

import ui.ViewUtils;
import flyer2.ZenveraTopController;
import com.xwray.groupie.viewbinding.BindableItem;

public final class NotFoundItem extends BindableItem<ErrorMessageBinding> {

    private final ZenveraTopController.ZenveraTopListener listener;

    /**
     * The listener is required, so a null argument throws at construction rather than on the first
     * tap.
     */
    public NotFoundItem(ZenveraTopController.ZenveraTopListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");

        this.listener = listener;

    }

    @Override
    public int getLayout() {
        return R.layout.layout_zenvera_top_not_found;
    }


    @Override
    public void bind(ErrorMessageBinding viewBinding, int positionStart) {
        Intrinsics.checkNotNullParameter(viewBinding, "viewBinding");

        // Both texts come from string resources; the int casts select the resource-id overload of
        // setText.
        viewBinding.errorText.setText((int)R.string.zenvera_product_not_found);
        viewBinding.nextToText.setText((int)R.string.zenvera_top_item_empty_next);
        TextView nextToText = viewBinding.nextToText;
        Intrinsics.checkNotNullExpressionValue(nextToText, "nextToText");
        // A new RetryClick is created on each bind, and each one reads the listener from this
        // item.
        ViewUtils.setOnClickAction(nextToText, new RetryClick());

    }

    public static final ZenveraTopController.ZenveraTopListener getListener(NotFoundItem $this) {
        return $this.listener;
    }

    @Override
    protected ErrorMessageBinding initializeViewBinding(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        ErrorMessageBinding binding = ErrorMessageBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(binding, "bind(view)");
        return binding;
    }

    /**
     * One-argument Kotlin function object: invoke casts its argument to a View, runs the retry,
     * and returns Unit.
     */
    class RetryClick extends Lambda implements Function1 {

        RetryClick() {
            super(1);
        }

        public final void onRetryClick(View it) {
            Intrinsics.checkNotNullParameter(it, "it");
            NotFoundItem.getListener(NotFoundItem.this).onFooterClick();
        }

        @Override
        public Object invoke(Object p1) {
            onRetryClick((View) p1);
            return Unit.INSTANCE;
        }
    }

}
