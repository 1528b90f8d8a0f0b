/*
 * Gives typed access to the detail layout's child views so callers need no repeated lookups. The
 * inflate overloads build the tree from the layout resource and pass its root to bind. bind looks
 * up each required child by id and builds the binding only when every one is found; otherwise it
 * throws. The root itself must be a ConstraintLayout and is stored twice, as rootView and as
 * containerLayout. A binding holds view references and no other state.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class QuavoNixDetailBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is the same object as containerLayout, because bind passes the cast
     * root for both.
     */
    private final ConstraintLayout rootView;
    @NonNull
    public final ConstraintLayout containerLayout;
    @NonNull
    public final AppCompatTextView dateText;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final TextView headerText;
    @NonNull
    public final PlayerView player;
    @NonNull
    public final ScrollView ratingContainer;
    @NonNull
    public final AppCompatTextView ratingText;
    @NonNull
    public final ConstraintLayout ratingView;
    @NonNull
    public final AppCompatImageView shareButton;

    /**
     * Private, so instances come only from bind, which passes a found view for every argument.
     */
    private QuavoNixDetailBinding(@NonNull ConstraintLayout rootView,
            @NonNull PlayerView player, @NonNull ScrollView ratingContainer,
            @NonNull TextView emptyText, @NonNull AppCompatTextView dateText, @NonNull AppCompatTextView ratingText,
            @NonNull ConstraintLayout ratingView, @NonNull TextView headerText,
            @NonNull ConstraintLayout containerLayout, @NonNull AppCompatImageView shareButton) {
        this.rootView = rootView;
        this.player = player;
        this.ratingContainer = ratingContainer;
        this.emptyText = emptyText;
        this.dateText = dateText;
        this.ratingText = ratingText;
        this.ratingView = ratingView;
        this.headerText = headerText;
        this.containerLayout = containerLayout;
        this.shareButton = shareButton;
    }

    public static QuavoNixDetailBinding bind(@NonNull View view) {
        // id is set before each lookup, so when a lookup fails it still holds the id that was not
        // found and the exception can name it.
        int id = ViewIds.player;
        // A missing required child view leaves this block and ends in the exception below.
        missingView: {
            PlayerView player = (PlayerView)ViewBindings.findChildViewById(view, id);
            if(player == null) {
                break missingView;
            }
            id = ViewIds.ratingContainer;
            ScrollView ratingContainer = (ScrollView)ViewBindings.findChildViewById(view, id);
            if(ratingContainer == null) {
                break missingView;
            }
            id = ViewIds.emptyText;
            TextView emptyText = (TextView)ViewBindings.findChildViewById(view, id);
            if(emptyText == null) {
                break missingView;
            }
            id = ViewIds.dateText;
            AppCompatTextView dateText = (AppCompatTextView)ViewBindings.findChildViewById(view, id);
            if(dateText == null) {
                break missingView;
            }
            id = ViewIds.ratingText;
            AppCompatTextView ratingText = (AppCompatTextView)ViewBindings.findChildViewById(view, id);
            if(ratingText == null) {
                break missingView;
            }
            id = ViewIds.ratingView;
            ConstraintLayout ratingView = (ConstraintLayout)ViewBindings.findChildViewById(view, id);
            if(ratingView == null) {
                break missingView;
            }
            id = ViewIds.headerText;
            TextView headerText = (TextView)ViewBindings.findChildViewById(view, id);
            if(headerText == null) {
                break missingView;
            }
            // The root view itself is cast, so binding any view that is not a ConstraintLayout
            // throws ClassCastException before the share button is looked up.
            ConstraintLayout quavoNixDetail = (ConstraintLayout)view;
            id = ViewIds.shareButton;
            AppCompatImageView shareButton = (AppCompatImageView)ViewBindings.findChildViewById(view, id);
            // Returns only when this eighth lookup succeeds; a null share button falls through to
            // the throw.
            if(shareButton != null)
                return new QuavoNixDetailBinding(quavoNixDetail, player, ratingContainer, emptyText, dateText, ratingText, ratingView, headerText, quavoNixDetail, shareButton);
        }
        // getResourceName turns the failed id into its resource name, so the message names the
        // view rather than showing a raw integer.
        throw new NullPointerException((new StringBuilder()).append("Missing required view with ID: ").append(view.getResources().getResourceName(id)).toString());
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static QuavoNixDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static QuavoNixDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates detached and adds the root itself, so bind still receives the inflated
        // layout root rather than the parent. A non-null parent still lets the inflater build
        // layout params. When attachToParent is true, parent must be non-null or addView throws
        // NullPointerException.
        View root = inflater.inflate(LayoutIds.quavoNixDetail, parent, false);
        if(attachToParent)
            (parent).addView(root);
        return bind(root);
    }
}
