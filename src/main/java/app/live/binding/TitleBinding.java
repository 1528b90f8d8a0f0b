/*
 * Binds a ConstraintLayout-rooted layout to one required TextView, which it finds under the
 * headline id and exposes as title.
 */
package app.live.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.livechat.IdResources;

public final class TitleBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final TextView title;

    private TitleBinding(
            @NonNull ConstraintLayout root,
            @NonNull TextView title
    ) {
        this.root = root;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static TitleBinding bind(@NonNull View view) {
        // The field is named title but the lookup uses headline, so layouts bound here need a
        // headline id.
        int id = IdResources.headline;
        TextView title = (TextView) ViewBindings.findChildViewById(view, id);
        if (title == null) {
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root is cast only after the headline check passes.
        return new TitleBinding((ConstraintLayout) view, title);
    }
}
