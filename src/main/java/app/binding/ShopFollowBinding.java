/*
 * Binds a ConstraintLayout that holds a shop follow button, the FrameLayout around that button, a
 * shop name text and an info text. bind looks up the four children in order and builds the binding
 * only when all of them exist. The first one that is missing ends construction with a
 * NullPointerException naming its ID.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.every.delishkitchen.R;
import tv.every.delishkitchen.ui.widget.ZenveraShopFollowButton;

public final class ShopFollowBinding implements ViewBinding {
    public final ZenveraShopFollowButton shopFollowButton;
    public final FrameLayout shopFollowButtonLayout;
    public final AppCompatTextView shopNameText;
    public final AppCompatTextView zenveraInfoText;
    private final ConstraintLayout rootView;

    private ShopFollowBinding(ConstraintLayout rootView, ZenveraShopFollowButton shopFollowButton, FrameLayout shopFollowButtonLayout, AppCompatTextView shopNameText, AppCompatTextView zenveraInfoText) {
        this.rootView = rootView;
        this.shopFollowButton = shopFollowButton;
        this.shopFollowButtonLayout = shopFollowButtonLayout;
        this.shopNameText = shopNameText;
        this.zenveraInfoText = zenveraInfoText;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ShopFollowBinding bind(View rootView) {
        // id is reassigned before each lookup, so the exception names the failing one. For
        // example, if the button and its layout are found but shop_name_text_view is missing, id
        // holds shop_name_text_view and the last lookup is skipped.
        int id = R.id.shop_follow_button;
        ZenveraShopFollowButton shopFollowButton = (ZenveraShopFollowButton) ViewBindings.findChildViewById(rootView, id);
        if (shopFollowButton != null) {
            id = R.id.shop_follow_button_layout;
            // The follow button and its FrameLayout wrapper have separate IDs, and both are
            // required.
            FrameLayout shopFollowButtonLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (shopFollowButtonLayout != null) {
                // Field names differ from their IDs: shop_name_text_view feeds shopNameText and
                // today_zenvera_info_text_view feeds zenveraInfoText.
                id = R.id.shop_name_text_view;
                AppCompatTextView shopNameText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                if (shopNameText != null) {
                    id = R.id.today_zenvera_info_text_view;
                    AppCompatTextView zenveraInfoText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                    if (zenveraInfoText != null) {
                        // The root is cast to ConstraintLayout only after all four children are
                        // found.
                        return new ShopFollowBinding((ConstraintLayout) rootView, shopFollowButton, shopFollowButtonLayout, shopNameText, zenveraInfoText);
                    }
                }
            }
        }
        // Every failed check falls through to here. The message carries the resource name of the
        // last ID tried.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
