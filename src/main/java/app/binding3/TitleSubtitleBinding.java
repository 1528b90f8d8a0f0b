/*
 * Binds a ConstraintLayout root holding two AppCompatTextViews, found under titleLabel and
 * subtitleLabel and exposed as labelFirst and labelSecond.
 */
package app.binding3;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.res.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TitleSubtitleBinding implements ViewBinding {

    public final AppCompatTextView labelFirst;

    public final AppCompatTextView labelSecond;

    private final ConstraintLayout rootView;

    private TitleSubtitleBinding(ConstraintLayout rootView, AppCompatTextView labelFirst,
                                 AppCompatTextView labelSecond) {
        this.rootView = rootView;
        this.labelFirst = labelFirst;
        this.labelSecond = labelSecond;
    }

    /**
     * Each ID is stored in id before its search, so a failed lookup reaches the throw with that
     * ID. titleLabel is checked first, so it is the one reported when both are missing. The root
     * is cast to ConstraintLayout only after both are found.
     */
    public static TitleSubtitleBinding bind(View view) {
        int id;
        missingId:
        {
            id = ViewIds.titleLabel;
            AppCompatTextView labelFirst = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (labelFirst != null) {
                id = ViewIds.subtitleLabel;
                AppCompatTextView labelSecond = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                if (labelSecond != null) {
                    return new TitleSubtitleBinding((ConstraintLayout) view, labelFirst,
                            labelSecond);
                }
            }
        }
        // getResourceName gives the name used in the message; an unnamed ID makes it throw
        // Resources.NotFoundException.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
	 public ConstraintLayout getRoot() {
        return rootView;
    }
}
