/*
 * Binds a ConstraintLayout root holding a Space, three AppCompatImageViews, a ViewPager and two
 * FrameLayouts. bind resolves these seven children in a fixed order and throws on the first one
 * absent, naming it by its resource name. The two inflate overloads create the view from the
 * viewPagerLayout resource, optionally attach it to a parent, and then pass it through bind.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import app.res.LayoutIds;
import app.res.ViewIds;

/**
 * Each public field is final and non-null once an instance exists, because the private constructor
 * is reached only after bind has checked every child.
 */
public final class ViewPagerLayoutBinding implements ViewBinding {
    private final ConstraintLayout root;
    public final Space spacer;
    public final AppCompatImageView firstImage;
    public final AppCompatImageView secondImage;
    public final ViewPager pager;
    public final AppCompatImageView thirdImage;
    public final FrameLayout frameStart;
    public final FrameLayout frameEnd;

    private ViewPagerLayoutBinding(ConstraintLayout root, Space spacer, AppCompatImageView firstImage, AppCompatImageView secondImage, ViewPager pager, AppCompatImageView thirdImage, FrameLayout frameStart, FrameLayout frameEnd) {
        this.root = root;
        this.spacer = spacer;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.pager = pager;
        this.thirdImage = thirdImage;
        this.frameStart = frameStart;
        this.frameEnd = frameEnd;
    }

    /**
     * The lookup order is spacer, firstImage, secondImage, pager, thirdImage, frameStart,
     * frameEnd. Because id is set before each lookup, a layout that has lost both pager and
     * frameEnd produces a message naming pager; the later lookups never run.
     */
    public static ViewPagerLayoutBinding bind(View view) {
        int id = ViewIds.spacer;
        Space spacer = (Space) ViewBindings.findChildViewById(view, id);
        if (spacer != null) {
            id = ViewIds.firstImage;
            AppCompatImageView firstImage = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
            if (firstImage != null) {
                id = ViewIds.secondImage;
                AppCompatImageView secondImage = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                if (secondImage != null) {
                    id = ViewIds.pager;
                    // The pager field is typed as ViewPager, so a view at this id that is not a
                    // ViewPager fails the cast before thirdImage is searched.
                    ViewPager pager = (ViewPager) ViewBindings.findChildViewById(view, id);
                    if (pager != null) {
                        id = ViewIds.thirdImage;
                        AppCompatImageView thirdImage = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                        if (thirdImage != null) {
                            id = ViewIds.frameStart;
                            FrameLayout frameStart = (FrameLayout) ViewBindings.findChildViewById(view, id);
                            if (frameStart != null) {
                                id = ViewIds.frameEnd;
                                FrameLayout frameEnd = (FrameLayout) ViewBindings.findChildViewById(view, id);
                                if (frameEnd != null) {
                                    // The root is cast to ConstraintLayout only after all seven
                                    // children are found, so a root of the wrong type fails here
                                    // and not earlier.
                                    return new ViewPagerLayoutBinding((ConstraintLayout) view, spacer, firstImage, secondImage, pager, thirdImage, frameStart, frameEnd);
                                }
                            }
                        }
                    }
                }
            }
        }
        String missing = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missing));
    }

    public static ViewPagerLayoutBinding inflate(LayoutInflater inflater) {
        // Passes a null parent and attach false, so the view is returned detached and the root's
        // XML layout parameters are not applied.
        return inflate(inflater, null, false);
    }

    public static ViewPagerLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // Inflates with attachToRoot false so the returned view is the layout root, then adds it
        // to parent only if attach is true. That case needs a non-null parent. bind then runs on
        // the new view, so a layout missing any of the seven children throws even after the view
        // has been added.
        View v = inflater.inflate(LayoutIds.viewPagerLayout, parent, false);
        if (attach) parent.addView(v);
        return bind(v);
    }

    @Override public ConstraintLayout getRoot() {
        return root;
    }
}
