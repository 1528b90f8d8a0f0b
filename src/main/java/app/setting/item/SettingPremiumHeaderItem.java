/*
 * Groupie row that only inflates layout_setting_premium_header. bindItem sets nothing, so
 * everything the row shows comes from the layout itself. bind casts to SettingHeaderBinding2 and
 * forwards to bindItem.
 */
package app.setting.item;

import android.view.View;

import app.binding.SettingHeaderBinding2;

import kotlin.jvm.internal.Intrinsics;

import tv.every.delishkitchen.R;

public final class SettingPremiumHeaderItem extends com.xwray.groupie.viewbinding.BindableItem {
    public void bindItem(SettingHeaderBinding2 viewBinding, int viewBindingAdapterPosition) {
        // Only the null check runs; no view is changed on bind.
        Intrinsics.checkNotNullParameter(viewBinding, "viewBinding");
    }

    @Override
    protected SettingHeaderBinding2 initializeViewBinding(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        SettingHeaderBinding2 settingHeaderBinding2Bind = SettingHeaderBinding2.bind(view);
        Intrinsics.checkNotNullExpressionValue(settingHeaderBinding2Bind, "bind(view)");
        return settingHeaderBinding2Bind;
    }

    @Override
    public int getLayout() {
        return R.layout.layout_setting_premium_header;
    }

    @Override
    public void bind(androidx.viewbinding.ViewBinding viewBinding, int adapterPosition) {
        bindItem((SettingHeaderBinding2) viewBinding, adapterPosition);
    }
}
