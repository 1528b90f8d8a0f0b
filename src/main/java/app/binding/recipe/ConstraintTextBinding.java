/*
 * Binds a layout whose root is a ConstraintLayout holding one required text view. It can start
 * from an already inflated view through bind, or inflate the layout first. Both inflate paths end
 * in bind, which looks the child up once and throws at once if it is missing.
 */
package app.binding.recipe;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.param.ResourceIds;
import app.param.ResourceIds2;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ConstraintTextBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    public final AppCompatTextView textView;

    private ConstraintTextBinding(
            final ConstraintLayout rootView, final AppCompatTextView textView
    ) {
        this.rootView = rootView;
        this.textView = textView;
    }

    /**
     * Throws NullPointerException with the missing view's resource name when the text child is
     * absent. A root that is not a ConstraintLayout fails at the cast instead.
     */
    public static ConstraintTextBinding bind(final View rootView) {
        final int id = ResourceIds.contentText;
        final AppCompatTextView textView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        if (null == textView) {
            final String errVisName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(errVisName));
        }
        return new ConstraintTextBinding((ConstraintLayout)rootView, textView);
    }

    public static ConstraintTextBinding inflate(final LayoutInflater inflater) {
        // Redirects to inflateWithParent method
        return inflateWithParent(inflater, null, false);
    }

    public static ConstraintTextBinding inflateWithParent(
            final LayoutInflater inflater, final ViewGroup parent, boolean attachToParent
    ) {

        // Inflates without attaching, so bind always receives the layout's own root rather than
        // the parent. The parent may be null only when attachToParent is false, because addView is
        // called on it otherwise.
        final View rootView = inflater.inflate(ResourceIds2.constraintText, parent, false);

        if (attachToParent) {

            // Only adds the rootView.
            parent.addView(rootView);
        }

        return bind(rootView);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
