/*
 * Binds a ConstraintLayout row with a name TextView, a recommend Chip and a sub TextView. bind
 * resolves setting_item_name, setting_item_recommend and setting_item_sub in that order and throws
 * on the first missing one, so a returned binding has all three set. Callers must already have the
 * view, since no inflate method exists.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;

import tv.every.delishkitchen.R;

public final class SettingItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView settingItemName;

    /**
     * Typed as a material Chip, so a view with this id but of another class fails with
     * ClassCastException at its lookup in bind.
     */
    @NonNull
    public final Chip settingItemRecommend;

    @NonNull
    public final TextView settingItemSub;

    private SettingItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView settingItemName, @NonNull Chip settingItemRecommend,
            @NonNull TextView settingItemSub) {
        this.rootView = rootView;
        this.settingItemName = settingItemName;
        this.settingItemRecommend = settingItemRecommend;
        this.settingItemSub = settingItemSub;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Lookups stop at the first null. For a root that has setting_item_name but neither other
     * view, the second lookup fails and the message names setting_item_recommend.
     */
    @NonNull
    public static SettingItemBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id and is reported if that view is missing
        int id;
        missingId: {
            id = R.id.setting_item_name;
            TextView settingItemName = ViewBindings.findChildViewById(rootView, id);
            if (settingItemName == null) {
                break missingId;
            }

            id = R.id.setting_item_recommend;
            Chip settingItemRecommend = ViewBindings.findChildViewById(rootView, id);
            if (settingItemRecommend == null) {
                break missingId;
            }

            id = R.id.setting_item_sub;
            TextView settingItemSub = ViewBindings.findChildViewById(rootView, id);
            if (settingItemSub == null) {
                break missingId;
            }

            // The root is cast only after all three children are found, so a wrong root type is
            // reported last.
            return new SettingItemBinding((ConstraintLayout) rootView, settingItemName,
                    settingItemRecommend, settingItemSub);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
