/*
 * Groupie list row for a settings section header, with a title and a divider whose visibility is
 * fixed at construction. The defaulting constructor gives an empty title and a shown divider. bind
 * forwards the cast binding to bindHeader, which sets both views on every bind.
 */
package app.setting.item;

import android.view.View;

import app.binding.SettingHeaderBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import tv.every.delishkitchen.R;

public final class SettingHeaderItem extends com.xwray.groupie.viewbinding.BindableItem {
    private final String title;
    private final boolean visible;

    // Applies the default argument for every parameter whose bit is set in mask.
    public SettingHeaderItem(String title, boolean visible, int mask, DefaultConstructorMarker marker) {
        // For example, mask 1 keeps visible but makes the title "", and mask 3 yields an empty
        // title with the divider shown.
        this((mask & 1) != 0 ? "" : title, (mask & 2) != 0 ? true : visible);
    }

    /**
     * A null title throws from checkNotNullParameter rather than reaching the view.
     */
    public SettingHeaderItem(String title, boolean visible) {
        Intrinsics.checkNotNullParameter(title, "title");
        this.title = title;
        this.visible = visible;
    }

    public void bindHeader(SettingHeaderBinding viewBinding, int viewBindingAdapterPosition) {
        Intrinsics.checkNotNullParameter(viewBinding, "viewBinding");
        viewBinding.getRoot().getContext();
        // visible controls only the divider, not the title.
        viewBinding.dividerView.setVisibility(this.visible ? View.VISIBLE : View.GONE);
        // The title is set on every bind, so a recycled view never keeps an earlier row's text.
        viewBinding.settingHeaderTitle.setText(this.title);
    }

    @Override 
    protected SettingHeaderBinding initializeViewBinding(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        SettingHeaderBinding settingHeaderBindingBind = SettingHeaderBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(settingHeaderBindingBind, "bind(view)");
        return settingHeaderBindingBind;
    }

    @Override
    public int getLayout() {
        return R.layout.layout_setting_header;
    }

    @Override
    public void bind(androidx.viewbinding.ViewBinding viewBinding, int adapterPosition) {
        bindHeader((SettingHeaderBinding) viewBinding, adapterPosition);
    }
}
