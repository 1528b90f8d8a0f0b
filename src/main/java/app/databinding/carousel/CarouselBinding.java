/*
 * Holds typed references to the six child views of the carousel layout, each looked up once when
 * the binding is built. inflate loads the layout and hands it to bind. bind looks up every
 * required child in a fixed order and either builds the binding or throws, naming the first view
 * it could not find. Callers then read the public fields directly and use getRoot for the whole
 * layout.
 */
package app.databinding.carousel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.campaign.CarouselViewIds;
import app.campaign.LayoutRes;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CarouselBinding implements ViewBinding {
    /**
     * The layout's top view; bind casts whatever view it receives to ConstraintLayout, so a layout
     * with any other root type throws ClassCastException.
     */
    private final ConstraintLayout root;

    public final Group group;

    public final AppCompatImageView image;

    public final ProgressBar progressBar;

    public final RecyclerView recyclerView;

    public final SwipeRefreshLayout swipeRefresh;

    public final TextView text;

    private CarouselBinding(ConstraintLayout root, Group group, AppCompatImageView image,
            ProgressBar progressBar, RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh,
            TextView text) {
        this.root = root;
        this.group = group;
        this.image = image;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
        this.text = text;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static CarouselBinding inflate(LayoutInflater inflater) {
        // With no parent the inflated layout gets no parent-derived layout parameters and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    public static CarouselBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing the parent with false lets the inflater take layout parameters from the parent
        // without adding the view; the add happens below only on request, so parent must not be
        // null when attachToParent is true.
        View root = inflater.inflate(LayoutRes.carouselLayoutId, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CarouselBinding bind(View rootView) {
        // Always holds the id of the latest lookup, so on failure it names the first missing view:
        // with group and image found but no progress bar, it still holds the progress bar id when
        // the nested checks fall through.
        int id;

        id = CarouselViewIds.group;
        Group group = ViewBindings.findChildViewById(rootView, id);
        if (group != null) {
            id = CarouselViewIds.image;
            AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image != null) {
                id = CarouselViewIds.progressBar;
                ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
                if (progressBar != null) {
                    id = CarouselViewIds.recyclerView;
                    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
                    if (recyclerView != null) {
                        id = CarouselViewIds.swipeRefresh;
                        SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
                        if (swipeRefresh != null) {
                            id = CarouselViewIds.text;
                            TextView text = ViewBindings.findChildViewById(rootView, id);
                            if (text != null) {
                                return new CarouselBinding((ConstraintLayout) rootView, group, image, progressBar, recyclerView, swipeRefresh, text);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its full resource name for the message, and
        // throws Resources.NotFoundException if the id has none.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
