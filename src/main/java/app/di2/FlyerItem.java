/*
 * Shows one flyer in a Groupie list. The bound row gets the flyer's title, its description, and
 * its small image URL with a medium width parameter added.
 */
package app.di2;

import android.view.View;

import app.core.BitmapUtils;
import app.signage.databinding.FlyerItemBinding;
import kotlin.jvm.internal.Intrinsics;
import tv.every.delishkitchen.core.model.flyer.FlyerDto;
import androidx.viewbinding.ViewBinding;

public final class FlyerItem extends com.xwray.groupie.viewbinding.BindableItem {
    private final FlyerDto flyer;

    public FlyerItem(FlyerDto flyerDto) {
        super();
        Intrinsics.checkNotNullParameter(flyerDto, "flyer");
        this.flyer = flyerDto;
    }

    @Override
    public void bind(ViewBinding binding, int position) {
        // The cast holds because initializeViewBinding always creates a FlyerItemBinding for this
        // item's layout.
        bind((FlyerItemBinding) binding, position);
    }

    public void bind(FlyerItemBinding viewBinding, int position) {
        Intrinsics.checkNotNullParameter(viewBinding, "viewBinding");
        viewBinding.setTitle(this.flyer.getTitle());
        viewBinding.setDescription(this.flyer.getDescription());
        viewBinding.setImageUrl(BitmapUtils.Companion.addWidthParameter(this.flyer.getSmallImageUrl(), BitmapUtils.ImageWidth.MEDIUM));
    }

    @Override
    protected FlyerItemBinding initializeViewBinding(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        return FlyerItemBinding.bind(view);
    }

    @Override
    public int getLayout() {
        return R.layout.item_flyer;
    }
}
