/*
 * Binds a LinearLayout root to one required setting_item_name TextView. It uses the same id as
 * SettingItemBinding but needs a LinearLayout root rather than a ConstraintLayout, so each binding
 * fits only its own layout shape.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.every.delishkitchen.R;

public final class SettingItemNameBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView settingItemName;

    private SettingItemNameBinding(@NonNull LinearLayout rootView,
            @NonNull TextView settingItemName) {
        this.rootView = rootView;
        this.settingItemName = settingItemName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Fails with NullPointerException naming setting_item_name when that view is missing;
     * otherwise it casts the root to LinearLayout and returns the binding.
     */
    @NonNull
    public static SettingItemNameBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id and is reported if that view is missing
        int id;
        missingId: {
            id = R.id.setting_item_name;
            TextView settingItemName = ViewBindings.findChildViewById(rootView, id);
            if (settingItemName == null) {
                break missingId;
            }

            return new SettingItemNameBinding((LinearLayout) rootView, settingItemName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
