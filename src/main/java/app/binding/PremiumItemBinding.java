/*
 * Binds a ConstraintLayout that holds five premium views: a button, a description, an icon, a
 * label and a title. bind looks them up one after another and builds the binding only when all
 * five exist. Otherwise it throws a NullPointerException naming the first ID that was not found.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import tv.every.delishkitchen.R;

public final class PremiumItemBinding implements ViewBinding {
    public final MaterialButton premiumButton;
    public final AppCompatTextView premiumDesc;
    public final AppCompatImageView premiumIcon;
    public final AppCompatTextView premiumLabel;
    public final AppCompatTextView premiumTitle;
    private final ConstraintLayout rootView;

    private PremiumItemBinding(ConstraintLayout rootView, MaterialButton premiumButton, AppCompatTextView premiumDesc, AppCompatImageView premiumIcon, AppCompatTextView premiumLabel, AppCompatTextView premiumTitle) {
        this.rootView = rootView;
        this.premiumButton = premiumButton;
        this.premiumDesc = premiumDesc;
        this.premiumIcon = premiumIcon;
        this.premiumLabel = premiumLabel;
        this.premiumTitle = premiumTitle;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static PremiumItemBinding bind(View rootView) {
        // The order of the lookups is button, desc, icon, label, title, and each one runs only
        // when the one before it succeeded. id is reassigned before every lookup. If button, desc
        // and icon are found but premium_label is missing, id holds premium_label and the title
        // lookup never runs.
        int id = R.id.premium_button;
        MaterialButton premiumButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
        if (premiumButton != null) {
            id = R.id.premium_desc;
            AppCompatTextView premiumDesc = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (premiumDesc != null) {
                id = R.id.premium_icon;
                AppCompatImageView premiumIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                if (premiumIcon != null) {
                    id = R.id.premium_label;
                    AppCompatTextView premiumLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                    if (premiumLabel != null) {
                        id = R.id.premium_title;
                        AppCompatTextView premiumTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                        if (premiumTitle != null) {
                            // The root is cast only after all five children exist, so a root of
                            // the wrong type is reported as a ClassCastException, not as a missing
                            // view.
                            return new PremiumItemBinding((ConstraintLayout) rootView, premiumButton, premiumDesc, premiumIcon, premiumLabel, premiumTitle);
                        }
                    }
                }
            }
        }
        // Reached from whichever check failed first. The resource name of id goes into the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
