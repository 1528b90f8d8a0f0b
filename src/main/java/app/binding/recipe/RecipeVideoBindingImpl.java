/*
 * Binds a RecipeDto to the recipe video card: the title text, the poster image URL, and the
 * visibility of the poster and of an inner container. setRecipe and invalidateAll set bits in a
 * shared dirty flag and request a rebind. executeBindings later takes and clears those bits under
 * the lock; if the recipe bit or the invalidate bit was set, it reads the recipe and pushes all
 * four values to the views.
 */
package app.binding.recipe;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.image.ImageViewExtKt;
import app.param.PageStates;
import tv.every.delishkitchen.core.model.recipe.RecipeDto;

public class RecipeVideoBindingImpl extends RecipeVideoBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // With no ID map, all five slots come from the layout's data binding tags; slot 0 is the
        // root, cast to CardView as videoCard.
        sViewsWithIds = null;
    }
    // views
    private final FrameLayout container;

    public RecipeVideoBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RecipeVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.TextView) bindings[4]
            );
        this.container = (android.widget.FrameLayout) bindings[3];
        // Each mapped view's tag is cleared after the lookup; then the root is tagged with this
        // binding and a first pass is requested.
        this.container.setTag(null);
        this.posterImage.setTag(null);
        this.playImage.setTag(null);
        this.videoCard.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns the bit instead of OR-ing it, which drops a pending recipe bit; both bits
            // lie in the 0x3 mask that executeBindings checks, so the result is a full rebind
            // either way.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            return false;
    }

    @Override
    public void setRecipe(RecipeDto Recipe) {
        // The field is written outside the lock, and the rebind reads it at execution time, so
        // only the latest recipe gets bound.
        this.recipe = Recipe;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(PageStates.recipe);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing the flags under the lock means a setRecipe arriving during
            // this pass marks a fresh rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        tv.every.delishkitchen.core.model.recipe.RecipeDto recipe = this.recipe;
        java.lang.String recipeSquareVideoPosterUrl = null;
        boolean recipeIsPublicRecipe = false;
        int videoCardVisibility = View.VISIBLE;
        java.lang.String recipeTitle = null;
        tv.every.delishkitchen.core.model.recipe.VideoDto recipeSquareVideo = null;
        boolean recipeIsBlockedFreeUser = false;
        int posterImageVisibility = View.VISIBLE;

        // With a null recipe the defaults stand: title null, container GONE, poster VISIBLE and a
        // null URL passed to loadImage. A public recipe for a user who is not blocked ends with
        // both the poster and the container GONE.
        if ((dirtyFlags & 0x3L) != 0) {



                if (recipe != null) {
                    // read recipe.title
                    recipeTitle = recipe.getTitle();
                    // read recipe.isPublicRecipe
                    recipeIsPublicRecipe = recipe.isPublicRecipe();
                    // read recipe.squareVideo
                    recipeSquareVideo = recipe.getSquareVideo();
                    // read recipe.isBlockedFreeUser
                    recipeIsBlockedFreeUser = recipe.isBlockedFreeUser();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(recipeIsPublicRecipe) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(recipeIsBlockedFreeUser) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read recipe.isPublicRecipe ? View.GONE : View.VISIBLE
                posterImageVisibility = ((recipeIsPublicRecipe) ? (View.GONE) : (View.VISIBLE));

            // read recipe.isBlockedFreeUser ? View.VISIBLE : View.GONE
            videoCardVisibility = ((recipeIsBlockedFreeUser) ? (View.VISIBLE) : (View.GONE));


                if (recipeSquareVideo != null) {
                    // read recipe.squareVideo.posterUrl
                    recipeSquareVideoPosterUrl = recipeSquareVideo.getPosterUrl();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // All four views are written together on any qualifying change, so a new recipe
            // replaces the title, the image and both visibilities.
            this.container.setVisibility(videoCardVisibility);
            this.posterImage.setVisibility(posterImageVisibility);
            ImageViewExtKt.loadImage(this.posterImage, recipeSquareVideoPosterUrl, false, true, null, null);
            TextViewBindingAdapter.setText(this.titleText, recipeTitle);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): recipe
        flag 1 (0x2L): null
        flag 2 (0x4L): recipe.isPublicRecipe ? View.GONE : View.VISIBLE
        flag 3 (0x8L): recipe.isPublicRecipe ? View.GONE : View.VISIBLE
        flag 4 (0x10L): recipe.isBlockedFreeUser ? View.VISIBLE : View.GONE
        flag 5 (0x20L): recipe.isBlockedFreeUser ? View.VISIBLE : View.GONE
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the recipe variable ID is handled; any other ID returns false to signal that it was
        // not applied.
        if (PageStates.recipe == variableId) {
            setRecipe((RecipeDto) variable);
            return true;
        }
        return false;
    }
}
