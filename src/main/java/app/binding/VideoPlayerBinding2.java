/*
 * Connects the player screen layout to the parent binding's thirty view fields: the app bar,
 * player and control views, poster and ad images, recommendation list, toolbar, and the overlays
 * for the added, maintenance and deleted states. mapBindings walks the inflated tree once and
 * fills a 31-slot array: slot 0 is the CoordinatorLayout root, and slots 1 to 30 are the views
 * listed in sViewsWithIds. The constructor then casts each slot to the type the parent expects. No
 * variables or expressions are bound, so the dirty flag only records whether invalidateAll has run
 * since the last executeBindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tv.every.delishkitchen.R;

public class VideoPlayerBinding2 extends PlayerActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each ID gets a fixed slot from 1 to 30, and the constructor's casts use these numbers.
        // For example, player_view at 2 is read as bindings[2] and cast to PlayerView, so
        // renumbering an entry means changing its cast to match.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 1);
        sViewsWithIds.put(R.id.player_view, 2);
        sViewsWithIds.put(R.id.player_control_view, 3);
        sViewsWithIds.put(R.id.poster_image_view, 4);
        sViewsWithIds.put(R.id.bumper_ad_image_view, 5);
        sViewsWithIds.put(R.id.recommend_swipe_layout, 6);
        sViewsWithIds.put(R.id.bottom_gradation_view, 7);
        sViewsWithIds.put(R.id.to_recipe_detail_layout, 8);
        sViewsWithIds.put(R.id.to_recipe_detail_image_view, 9);
        sViewsWithIds.put(R.id.to_recipe_detail_text_view, 10);
        sViewsWithIds.put(R.id.header_pr, 11);
        sViewsWithIds.put(R.id.pr_mark, 12);
        sViewsWithIds.put(R.id.toolbar, 13);
        sViewsWithIds.put(R.id.toolbar_inner_layout, 14);
        sViewsWithIds.put(R.id.toolbar_title_text_view, 15);
        sViewsWithIds.put(R.id.toolbar_share_image_button, 16);
        sViewsWithIds.put(R.id.recycler_view, 17);
        sViewsWithIds.put(R.id.content_loading_progress_bar, 18);
        sViewsWithIds.put(R.id.recipe_added_layout, 19);
        sViewsWithIds.put(R.id.recipe_added_image_view, 20);
        sViewsWithIds.put(R.id.recipe_added_title_text, 21);
        sViewsWithIds.put(R.id.maintenance_layout, 22);
        sViewsWithIds.put(R.id.maintenance_image_view, 23);
        sViewsWithIds.put(R.id.maintenance_icon_image_view, 24);
        sViewsWithIds.put(R.id.maintenance_text_view, 25);
        sViewsWithIds.put(R.id.maintenance_detail_link_text_view, 26);
        sViewsWithIds.put(R.id.deleted_layout, 27);
        sViewsWithIds.put(R.id.deleted_icon_image_view, 28);
        sViewsWithIds.put(R.id.deleted_description_text_view, 29);
        sViewsWithIds.put(R.id.deleted_detail_link_text_view, 30);
    }

    @NonNull
    private final CoordinatorLayout mRoot;
    private long mDirtyFlags;

    public VideoPlayerBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 31 is one more than the highest slot, 30, so every index read in the constructor exists.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }

    private VideoPlayerBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order: bindings[1]
        // comes first, then bindings[7], bindings[5], bindings[18] and so on. A wrong slot number
        // throws ClassCastException here when the types differ. When the types match, as with the
        // many AppCompatTextView slots, it passes the wrong view without any error.
        super(bindingComponent, root, 0, (com.google.android.material.appbar.AppBarLayout) bindings[1],
                (android.view.View) bindings[7], (androidx.appcompat.widget.AppCompatImageView) bindings[5],
                (androidx.core.widget.ContentLoadingProgressBar) bindings[18], (androidx.appcompat.widget.AppCompatTextView) bindings[29],
                (androidx.appcompat.widget.AppCompatTextView) bindings[30], (androidx.appcompat.widget.AppCompatImageView) bindings[28],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[27], (android.widget.LinearLayout) bindings[11],
                (androidx.appcompat.widget.AppCompatTextView) bindings[26], (androidx.appcompat.widget.AppCompatImageView) bindings[24],
                (androidx.appcompat.widget.AppCompatImageView) bindings[23], (androidx.constraintlayout.widget.ConstraintLayout) bindings[22],
                (androidx.appcompat.widget.AppCompatTextView) bindings[25], (androidx.media3.ui.LegacyPlayerControlView) bindings[3],
                (androidx.media3.ui.PlayerView) bindings[2], (androidx.appcompat.widget.AppCompatImageView) bindings[4],
                (androidx.appcompat.widget.AppCompatTextView) bindings[12], (androidx.appcompat.widget.AppCompatImageView) bindings[20],
                (android.widget.FrameLayout) bindings[19], (androidx.appcompat.widget.AppCompatTextView) bindings[21],
                (android.widget.LinearLayout) bindings[6], (androidx.recyclerview.widget.RecyclerView) bindings[17],
                (androidx.appcompat.widget.AppCompatImageView) bindings[9], (androidx.constraintlayout.widget.ConstraintLayout) bindings[8],
                (androidx.appcompat.widget.AppCompatTextView) bindings[10], (androidx.appcompat.widget.Toolbar) bindings[13],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[14], (androidx.appcompat.widget.AppCompatImageButton) bindings[16],
                (androidx.appcompat.widget.AppCompatTextView) bindings[15]);
        this.mDirtyFlags = -1L;
        // The root is kept only here, not passed to the parent, and its tag is cleared once
        // mapping is done.
        this.mRoot = (CoordinatorLayout) bindings[0];
        mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {

            // Nothing is written; resetting to 0 is what lets hasPendingBindings report false
            // until the next invalidateAll.
            this.mDirtyFlags = 0;

        }
    }


    /**
     * Reads the flag under the same lock that invalidateAll and executeBindings use, so it sees
     * the value either before a reset or after it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // Requests a rebind even though executeBindings writes nothing, so the only effect of the
        // pass is clearing the flag set just above.
        this.requestRebind();

    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts no variables, so every variableId gets false and nothing is stored.
        return false;
    }
}
