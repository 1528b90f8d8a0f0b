/*
 * Binds a ConstraintLayout root holding two AppCompatTextViews, found under labelStart and
 * labelEnd and kept as labelFirst and labelSecond.
 */
package app.binding3;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.res.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TwoLabelBinding implements ViewBinding {

    public final AppCompatTextView labelFirst;

    public final AppCompatTextView labelSecond;

    private final ConstraintLayout rootView;

    private TwoLabelBinding(ConstraintLayout rootView, AppCompatTextView labelFirst,
                            AppCompatTextView labelSecond) {
        this.rootView = rootView;
        this.labelFirst = labelFirst;
        this.labelSecond = labelSecond;
    }

    /**
     * Each ID goes into id before its search, so a null result lands at the throw with that ID
     * named; labelStart is searched first and is the one reported when both are absent. A root
     * that is not a ConstraintLayout throws ClassCastException only after both labels are found.
     */
    public static TwoLabelBinding bind(View view) {
        int id;
        missingId:
        {
            id = ViewIds.labelStart;
            AppCompatTextView labelFirst = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (labelFirst != null) {
                id = ViewIds.labelEnd;
                AppCompatTextView labelSecond = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                if (labelSecond != null) {
                    return new TwoLabelBinding((ConstraintLayout) view, labelFirst, labelSecond);
                }
            }
        }
        // getResourceName gives the readable name; an unnamed ID throws
        // Resources.NotFoundException there.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
	 public ConstraintLayout getRoot() {
        return rootView;
    }
}
