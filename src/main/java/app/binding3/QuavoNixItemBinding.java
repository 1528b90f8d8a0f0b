/*
 * Binds one review row's view tree. bind looks up the comment text, image, image card, rate view
 * and user name under the given root. It returns a binding holding them, or throws when any is
 * missing. The root must be a ConstraintLayout and is what getRoot returns. The cooking reports
 * item holds three of these bindings and fills their fields once per report.
 */
package app.binding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ViewIds;

import tv.every.delishkitchen.core.widget.QuavoNixRateView;

public final class QuavoNixItemBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    @NonNull
    public final AppCompatTextView comment;
    @NonNull
    public final AppCompatImageView image;
    @NonNull
    public final CardView imageCard;
    @NonNull
    public final QuavoNixRateView rateView;
    @NonNull
    public final AppCompatTextView userName;

    /**
     * Private; only bind creates instances, and only after every child has been found.
     */
    private QuavoNixItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView comment, @NonNull AppCompatImageView image,
            @NonNull CardView imageCard, @NonNull QuavoNixRateView rateView,
            @NonNull AppCompatTextView userName) {
        this.rootView = rootView;
        this.comment = comment;
        this.image = image;
        this.imageCard = imageCard;
        this.rateView = rateView;
        this.userName = userName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static QuavoNixItemBinding bind(View root) {
        // id tracks the current lookup so the exception below reports the first missing child;
        // lookups run in the order comment, image, image card, rate view, user name.
        int id = ViewIds.comment;
        // A missing required child view leaves this block and ends in the exception below.
        missingView: {
            AppCompatTextView comment = (AppCompatTextView)ViewBindings.findChildViewById(root, id);
            if(comment == null) {
                break missingView;
            }
            id = ViewIds.image;
            AppCompatImageView image = (AppCompatImageView)ViewBindings.findChildViewById(root, id);
            if(image == null) {
                break missingView;
            }
            id = ViewIds.imageCard;
            CardView imageCard = (CardView)ViewBindings.findChildViewById(root, id);
            if(imageCard == null) {
                break missingView;
            }
            id = ViewIds.rateView;
            QuavoNixRateView rateView = (QuavoNixRateView)ViewBindings.findChildViewById(root, id);
            if(rateView == null) {
                break missingView;
            }
            id = ViewIds.userName;
            AppCompatTextView userName = (AppCompatTextView)ViewBindings.findChildViewById(root, id);
            // The root is cast only after all five children are found; a root that is not a
            // ConstraintLayout then throws ClassCastException instead of the missing-view error.
            if(userName != null)
                return new QuavoNixItemBinding((ConstraintLayout)root, comment, image, imageCard, rateView, userName);
        }
        // Reached whenever a lookup returned null; getResourceName converts the stored id into its
        // resource name for the message.
        throw new NullPointerException((new StringBuilder()).append("Missing required view with ID: ").append(root.getResources().getResourceName(id)).toString());
    }
}
