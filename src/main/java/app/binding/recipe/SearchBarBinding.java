/*
 * Binds the search bar layout, whose LinearLayout root holds seven required children: leading and
 * trailing images, a SearchView, a search icon, a frame, a divider and an inner LinearLayout. bind
 * looks each child up in a fixed order and builds the binding only if all seven are found.
 * Otherwise it throws an error naming the first missing one. inflate creates the view tree and
 * then goes through bind, so both entry points share the same checks.
 */
package app.binding.recipe;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SearchView;

import app.param.ResourceIds;
import app.param.ResourceIds2;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SearchBarBinding implements ViewBinding {

    /**
     * Returned by getRoot; it is the view passed to bind, cast to LinearLayout.
     */
    private final LinearLayout rootLayout;

    public final ImageView leadingImage;

    public final SearchView searchView;

    public final AppCompatImageView searchIcon;

    public final FrameLayout searchFrame;

    public final View searchDivider;

    public final ImageView trailingImage;

    public final LinearLayout searchBarLayout;

    private SearchBarBinding(
            final LinearLayout rootView, final ImageView leadingImage,
            final SearchView searchView, final AppCompatImageView searchIcon,
            final FrameLayout searchFrame, final View searchDivider,
            final ImageView trailingImage, final LinearLayout searchBarLayout
    ) {
        this.rootLayout = rootView;
        this.leadingImage = leadingImage;
        this.searchView = searchView;
        this.searchIcon = searchIcon;
        this.searchFrame = searchFrame;
        this.searchDivider = searchDivider;
        this.trailingImage = trailingImage;
        this.searchBarLayout = searchBarLayout;
    }

    public static SearchBarBinding bind(final View rootView) {

        // Holds the id that is checked last, so a missing view can be named in the error
        int id = ResourceIds.searchLeadingImage;
        // Lookups run in this order: leading image, search view, icon, frame, divider, trailing
        // image, inner layout. Example: if the leading image and search view are found but the
        // icon is not, id holds searchIcon when control falls through to the throw below.
        final ImageView leadingImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (null != leadingImage) {
            id = ResourceIds.searchView;
            final SearchView searchView = (SearchView) ViewBindings.findChildViewById(rootView, id);
            if (null != searchView) {
                id = ResourceIds.searchIcon;
                final AppCompatImageView searchIcon =
                        (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                if (null != searchIcon) {
                    id = ResourceIds.searchFrame;
                    final FrameLayout searchFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                    if (null != searchFrame) {
                        id = ResourceIds.searchDivider;
                        final View searchDivider = ViewBindings.findChildViewById(rootView, id);
                        if (null != searchDivider) {
                            id = ResourceIds.searchTrailingImage;
                            final ImageView trailingImage =
                                    (ImageView) ViewBindings.findChildViewById(rootView, id);
                            if (null != trailingImage) {
                                id = ResourceIds.searchBarLayout;
                                final LinearLayout searchBarLayout =
                                        (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                if (null != searchBarLayout) {
                                    // The root must itself be a LinearLayout, or this cast throws
                                    // ClassCastException even after all children were found.
                                    return new SearchBarBinding(
                                            (LinearLayout) rootView, leadingImage, searchView,
                                            searchIcon, searchFrame, searchDivider,
                                            trailingImage, searchBarLayout
                                    );
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when some lookup returned null. getResourceName turns the numeric id into
        // its resource name for the message.
        final String errVisName = rootView.getResources().getResourceName(id);

        throw new NullPointerException(
                "Missing required view with ID: ".concat(errVisName)
        );
    }

    public static SearchBarBinding inflate(
            final LayoutInflater inflater, final ViewGroup parent,
            boolean attachToParent
    ) {

        // Inflated with attachToParent false so that bind receives the layout root. When
        // attachToParent is true, the caller must pass a non-null parent for addView.
        final View rootView = inflater.inflate(
                ResourceIds2.searchBar, parent, false
        );

        if (attachToParent) {

            // Only adds the rootView
            parent.addView(rootView);
        }

        return SearchBarBinding.bind(rootView);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootLayout;
    }
}
