/*
 * Binds a ConstraintLayout root holding two AppCompatTextViews. bind checks them in order and
 * throws naming the first one missing.
 */
package app.binding3;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ViewIds;

public final class TwoTextBinding implements ViewBinding {
    private final ConstraintLayout root;
    public final AppCompatTextView firstText;
    public final AppCompatTextView secondText;

    private TwoTextBinding(ConstraintLayout root, AppCompatTextView firstText, AppCompatTextView secondText) {
        this.root = root;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    /**
     * firstText is checked first. If it is absent, the message names firstText and the second view
     * is not searched.
     */
    public static TwoTextBinding bind(View view) {
        int id = ViewIds.firstText;
        AppCompatTextView firstText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
        if (firstText != null) {
            // secondText is found under the footnote id, the same id QuavoNixBinding2 uses
            // for its footnote field, so renaming that id affects both.
            id = ViewIds.footnote;
            AppCompatTextView secondText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (secondText != null) {
                // The root is cast only after both texts are found, so a root of the wrong type
                // throws ClassCastException at this line.
                return new TwoTextBinding((ConstraintLayout) view, firstText, secondText);
            }
        }
        String missing = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missing));
    }

    @Override public ConstraintLayout getRoot() {
        return root;
    }
}
