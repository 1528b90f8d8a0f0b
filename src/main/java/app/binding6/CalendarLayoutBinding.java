/*
 * Inflates the calendar layout and holds typed references to its ConstraintLayout root and five
 * descendants: a content ConstraintLayout, a CalendarView, an arrow image, a separator and a
 * footer LinearLayout. inflate creates the view tree and passes it to bind. bind looks up each
 * child by id in a fixed order and builds the binding only when all of them are found. The
 * constructor is private and called only from bind, so every public field of a returned binding is
 * non-null.
 */
package app.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.kizitonwose.calendar.view.CalendarView;

import app.resources.Id;
import app.resources.IdResources;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CalendarLayoutBinding implements ViewBinding {

    /**
     * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
     * ConstraintLayout.
     */
    private final ConstraintLayout root;

    public final ConstraintLayout contentLayout;
    public final CalendarView calendar;
    public final AppCompatImageView arrowImage;
    public final View separator;
    public final LinearLayout footerPanel;

    private CalendarLayoutBinding(
        ConstraintLayout root, ConstraintLayout contentLayout, CalendarView calendar,
        AppCompatImageView arrowImage, View separator, LinearLayout footerPanel
    ) {
        this.root = root;
        this.contentLayout = contentLayout;
        this.calendar = calendar;
        this.arrowImage = arrowImage;
        this.separator = separator;
        this.footerPanel = footerPanel;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static CalendarLayoutBinding inflate(
        LayoutInflater inflater, ViewGroup parent, boolean attachToParent
    ) {
        // The inflater gets parent only so it can build layout params for the root; it never
        // attaches. addView does the attaching, and only when attachToParent is true, in which
        // case parent must be non-null or addView throws a NullPointerException.
        View view = inflater.inflate(IdResources.calendarLayout, parent, false);

        if (attachToParent) {
            parent.addView(view);
        }

        return bind(view);
    }

    public static CalendarLayoutBinding bind(View view) {
        // id always holds the id being searched, so when a lookup returns null the nested checks
        // fall through with that id. For example, if the CalendarView is missing, id still equals
        // Id.calendar and the message below names it.
        int id = Id.calendarContentLayout;

        ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
        if (contentLayout != null) {
            id = Id.calendar;

            CalendarView calendar = (CalendarView) ViewBindings.findChildViewById(view, id);
            if (calendar != null) {
                id = Id.arrowImage;

                AppCompatImageView arrowImage = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                if (arrowImage != null) {
                    id = Id.separator;

                    View separator = ViewBindings.findChildViewById(view, id);
                    if (separator != null) {
                        id = Id.calendarFooterPanel;

                        LinearLayout footerPanel = (LinearLayout) ViewBindings.findChildViewById(view, id);
                        if (footerPanel != null) {
                            return new CalendarLayoutBinding(
                                (ConstraintLayout) view, contentLayout, calendar, arrowImage, separator, footerPanel
                            );
                        }
                    }
                }
            }
        }

        String idName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + idName);
    }
}
