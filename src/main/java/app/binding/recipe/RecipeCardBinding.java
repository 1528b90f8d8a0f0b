/*
 * Binds a RecipeDto to a recipe card. setVariable stores the recipe and marks bit 2 dirty.
 * executeBindings then reads the recipe's PR, public, blocked and advertiser state to load the
 * poster and advertiser images, set the title and label text, and toggle four views' visibility.
 * Bit 4, set by invalidateAll, also forces that view update, and it is the only case that attaches
 * the card's click listener. Dirty flags are swapped out under the object lock, while the view
 * work runs outside it.
 */
package app.binding.recipe;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.callback.ClickCallback;
import app.param.PageStates;
import app.image.ImageViewExtKt;
import app.image.RecipeLabelViewKt;
import androidx.databinding.adapters.TextViewBindingAdapter;
import tv.every.delishkitchen.core.model.recipe.AdvertiserDto;
import tv.every.delishkitchen.core.model.recipe.RecipeDto;
import tv.every.delishkitchen.core.model.recipe.RecipeLabelDto;
import tv.every.delishkitchen.core.model.recipe.VideoDto;

public class RecipeCardBinding extends app.binding.recipe.RecipeItemBinding implements ClickCallback.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view IDs are mapped, so all eight views are found through binding tags, with the CardView
     * root in slot 0.
     */
    private static final SparseIntArray sViewsWithIds = null;

    // Bit 2: recipe changed, bit 4: full rebind
    private long dirtyFlags = -1L;

    private final FrameLayout thumbnailFrame;
    private final CardView cardView;
    private final TextView subtitleView;
    /**
     * Created once in the constructor with this binding and source id 1, and set on the card only
     * when bit 4 is dirty.
     */
    private final View.OnClickListener clickListener;

    public RecipeCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent,
             root,
             ViewDataBinding.mapBindings(bindingComponent,
                                         root,
                                         8,
                                         sIncludes,
                                         sViewsWithIds
             )
        );
    }

    private RecipeCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent,
              root,
              0,
              (ImageView)bindings[1],
              (ImageView)bindings[5],
              (ImageView)bindings[7],
              (TextView)bindings[4],
              (TextView)bindings[3]);

        posterImage.setTag(null);

        cardView = (CardView)bindings[0];
        cardView.setTag(null);

        subtitleView = (TextView)bindings[2];
        subtitleView.setTag(null);

        thumbnailFrame = (FrameLayout)bindings[6];
        thumbnailFrame.setTag(null);

        badgeImage.setTag(null);
        advertiserImage.setTag(null);
        labelText.setTag(null);
        titleText.setTag(null);

        setRootTag(root);

        // Built before invalidateAll, so the listener exists when the first full rebind attaches
        // it.
        clickListener = new ClickCallback(this, 1);

        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(final int changedId, Object object, final int fieldId) {
        return false;
    }

    @Override
    public final void onCallback(final int sourceId, final View callbackView) {
    }

    @Override
    protected void executeBindings() {
        // Local copy of the flags. Bits 8 to 1024 are ORed into this copy only, and of those only
        // 256 is read back, to decide whether to fetch the advertiser URL.
        long dirtyFlags;

        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        RecipeDto recipe = this.recipe;
        boolean booleanRecipePr = false,
                recipeIsBlockedFreeUser = false,
                recipeIsPublicRecipe = false,
                hasAdvertiser = false;

        String recipeTitle = null, recipeVideoPosterUrl = null, recipeAdvertiserUrl = null,
                advertiserImageUrl = null;

        AdvertiserDto recipeAdvertiser = null;
        RecipeLabelDto recipeRecipeLabel = null;
        VideoDto recipeSquareVideo = null;
        int recipeVisibility = View.VISIBLE, badgeVisibility = View.VISIBLE, videoMarkVisibility = View.VISIBLE;

        if ((dirtyFlags & 6L) != 0L) {

            // With a null recipe every flag stays false and every string stays null. The subtitle
            // and thumbnail frame then end up GONE, while the badge and advertiser image stay
            // VISIBLE.
            if (!(null == recipe)) {

                booleanRecipePr = recipe.isPr();
                recipeTitle = recipe.getTitle();
                recipeAdvertiser = recipe.getAdvertiser();
                recipeRecipeLabel = recipe.getRecipeLabel();
                recipeSquareVideo = recipe.getSquareVideo();
                recipeIsPublicRecipe = recipe.isPublicRecipe();
                recipeIsBlockedFreeUser = recipe.isBlockedFreeUser();
            }

            if ((dirtyFlags & 6L) != 0L) {

                if (booleanRecipePr) {
                    dirtyFlags |= 16L;
                } else {
                    dirtyFlags |= 8L;
                }

            }

            if ((dirtyFlags & 6L) != 0L) {

                if (recipeIsPublicRecipe) {
                    dirtyFlags |= 64L;
                } else {
                    dirtyFlags |= 32L;
                }

            }

            if ((dirtyFlags & 6L) != 0L) {

                if (recipeIsBlockedFreeUser) {
                    dirtyFlags |= 1024L;
                } else {
                    dirtyFlags |= 512L;
                }

            }

            // The subtitle is shown only for PR recipes.
            if (!booleanRecipePr) {
                recipeVisibility = View.GONE;
            }

            // Example: a PR recipe that has an advertiser and is neither public nor blocked sets
            // bits 16, 32, 512 and 256. It shows the subtitle, badge and advertiser image and
            // hides the thumbnail frame.
            hasAdvertiser = !(null == recipeAdvertiser);

            if (recipeIsPublicRecipe) {
                badgeVisibility = View.GONE;
            }

            if (!recipeIsBlockedFreeUser) {
                videoMarkVisibility = View.GONE;
            }

            if ((dirtyFlags & 6L) != 0L) {

                if (hasAdvertiser) {
                    dirtyFlags |= 256L;
                } else {
                    dirtyFlags |= 128L;
                }

            }

            if (!(null == recipeSquareVideo)) {

                recipeVideoPosterUrl = recipeSquareVideo.getPosterUrl();
            }

        }

        // Bit 256 is set above only when an advertiser exists, so this check also guards the
        // getUrl call. When neither bit 2 nor bit 4 is dirty, it is never set and the block is
        // skipped.
        if ((dirtyFlags & 256L) != 0L && !(null == recipeAdvertiser)) {
            recipeAdvertiserUrl = recipeAdvertiser.getUrl();
        }

        // Without an advertiser, the image is given an empty string instead of a URL.
        if ((dirtyFlags & 6L) != 0L) {

            if (hasAdvertiser) {
                advertiserImageUrl = recipeAdvertiserUrl;
            } else {
                advertiserImageUrl = "";
            }

        }

        // The view updates in this block run only when the recipe changed or a full rebind is
        // pending.
        if ((dirtyFlags & 6L) != 0L) {
            ImageViewExtKt.loadImage(posterImage,
                                     recipeVideoPosterUrl,
                                     false,
                                     Boolean.TRUE,
                                     null,
                                     null
            );

            subtitleView.setVisibility(recipeVisibility);
            thumbnailFrame.setVisibility(videoMarkVisibility);
            badgeImage.setVisibility(badgeVisibility);
            // The advertiser image uses badgeVisibility, so both views are hidden together for
            // public recipes.
            advertiserImage.setVisibility(badgeVisibility);

            ImageViewExtKt.loadImage(advertiserImage,
                                     advertiserImageUrl,
                                     true,
                                     null,
                                     null,
                                     null
            );

            RecipeLabelViewKt.setRecipeLabel(labelText, recipeRecipeLabel);
            TextViewBindingAdapter.setText(titleText, recipeTitle);

        }

        // Only bit 4 attaches the listener; a later setVariable on its own leaves the listener as
        // it was.
        if ((dirtyFlags & 4L) != 0L) {

            cardView.setOnClickListener(clickListener);

        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 4 rather than ORing. Bit 4 alone still passes every
            // mask-6 check in executeBindings, so the whole card is redrawn.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The recipe field is written before the lock is taken; only the flag update is
        // synchronized. notifyPropertyChanged then informs observers, and requestRebind schedules
        // executeBindings. Any other id returns false.
        if (PageStates.recipe == variableId) {
            this.recipe = (RecipeDto) variable;
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            notifyPropertyChanged(PageStates.recipe);
            super.requestRebind();
            return true;
        }
        return false;
    }
}
