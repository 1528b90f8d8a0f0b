/*
 * Groupie row that only displays LayoutIds2.loadingItem. Binding does nothing beyond the null
 * check, so the layout shows as inflated.
 */
package app.live3;

import android.view.View;

import app.live.binding.EmptyBinding;

import app.livechat.LayoutIds2;

import kotlin.jvm.internal.Intrinsics;

public final class LoadingItem extends com.xwray.groupie.viewbinding.BindableItem {

    @Override
    public void bind(androidx.viewbinding.ViewBinding viewBinding, int position) {
        // The cast matches the type initializeViewBinding returns.
        this.bindViewBinding((EmptyBinding) viewBinding, position);
    }

    public void bindViewBinding(EmptyBinding viewBinding, int position) {
        Intrinsics.checkNotNullParameter(viewBinding, "viewBinding");
    }

    @Override
    protected EmptyBinding initializeViewBinding(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // EmptyBinding.bind wraps the inflated view; no field is read from it afterwards.
        EmptyBinding binding = EmptyBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(binding, "bind(view)");
        return binding;
    }

    @Override
    public int getLayout() {
        return LayoutIds2.loadingItem;
    }
}
