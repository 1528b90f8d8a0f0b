/*
 * Groupie list item showing the user's area name, or a not-set message when the name is null, with
 * a button whose label switches between set and modify. bind records the root container and a view
 * for getContainer and getDivider. It decides text and visibility from the area name and the hide
 * flag. Button taps go to the optional listener together with the item's progress bar.
 */
package app.flyer.recommend;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.button.MaterialButton;

import app.binding.ShopAddressBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import tv.every.delishkitchen.R;

import flyer2.ZenveraTopController;
import com.xwray.groupie.viewbinding.BindableItem;

public final class MyAreaSettingItem extends BindableItem<ShopAddressBinding> {

    /**
     * These hold views from the most recent bind and stay null until bind has run.
     */
    private ViewGroup container;
    private View divider;
    private final String areaName;
    private final boolean hideButton;
    private final ZenveraTopController.ZenveraTopListener listener;

    /**
     * When bit 4 of mask is set, the listener argument is ignored and null is stored, so taps do
     * nothing; for example, mask 4 drops the listener and mask 0 keeps it.
     */
    public MyAreaSettingItem(String areaName, boolean hideButton, ZenveraTopController.ZenveraTopListener listener,
                             int mask, DefaultConstructorMarker marker) {
        this(areaName, hideButton, (mask & 4) != 0 ? null : listener);
    }

    private static final void onAreaSettingClick(MyAreaSettingItem item, MaterialButton button,
                                                 ShopAddressBinding viewBinding, boolean isSetArea, View view) {
        // With a null listener the tap is ignored. Otherwise the listener gets the button, the
        // progress bar and whether an area was set when the item was bound.
        ZenveraTopController.ZenveraTopListener listener = item.listener;
        if (listener != null) {
            ProgressBar progressBar = viewBinding.progressBar;
            Intrinsics.checkNotNullExpressionValue(progressBar, "viewBinding.progressBar");
            listener.onAreaSettingClick(button, progressBar, isSetArea);
        }
    }

    @Override
    public void bind(ShopAddressBinding viewBinding, int position) {
        Intrinsics.checkNotNullParameter(viewBinding, "viewBinding");
        container = viewBinding.getRoot();
        divider = viewBinding.callToMap;
        AppCompatTextView address = viewBinding.address;
        address.setText(areaName == null ? address.getContext().getString(R.string.flyer_my_area_setting_not_set) : areaName);
        MaterialButton callToMap = viewBinding.callToMap;
        // INVISIBLE rather than GONE keeps the button's space in the layout, and turning off
        // clickability stops a hidden button from reacting to taps.
        callToMap.setVisibility(hideButton ? View.INVISIBLE : View.VISIBLE);
        callToMap.setClickable(!hideButton);
        // isSetArea is fixed at bind time, so both the label and the flag sent to the listener
        // reflect the area name given at construction.
        boolean isSetArea = areaName != null;
        callToMap.setText(callToMap.getContext().getString(
                isSetArea ? R.string.flyer_my_area_setting_modify
                        : R.string.flyer_my_area_setting_set));
        callToMap.setOnClickListener(view -> onAreaSettingClick(MyAreaSettingItem.this, callToMap, viewBinding, isSetArea, view));
        // 区切り線の表示/非表示を制御
        View dividerView = viewBinding.divider;
        Intrinsics.checkNotNullExpressionValue(dividerView, "viewBinding.divider");
        // The divider follows the same hide flag as the button and is shown only when the button
        // is shown.
        dividerView.setVisibility(!hideButton ? View.VISIBLE : View.INVISIBLE);
    }

    public final View getDivider() {
        return divider;
    }

    public final ViewGroup getContainer() {
        return container;
    }

    @Override
    protected ShopAddressBinding initializeViewBinding(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        ShopAddressBinding binding = ShopAddressBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(binding, "bind(view)");
        return binding;
    }

    @Override
    public int getLayout() {
        return R.layout.layout_zenvera_my_area_setting;
    }

    public MyAreaSettingItem(String areaName, boolean hideButton, ZenveraTopController.ZenveraTopListener listener) {
        this.areaName = areaName;
        this.hideButton = hideButton;
        this.listener = listener;
    }
}
