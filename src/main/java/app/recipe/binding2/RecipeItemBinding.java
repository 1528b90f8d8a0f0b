/*
 * Binds one recipe card: it locates the card's views once, records which bound values changed as
 * bits in mDirtyFlags, and applies only the affected view updates in executeBindings. Bits 0x1
 * listener, 0x2 recipe, 0x4 title and 0x8 imageUrl are set by the setters, and 0x10 marks a full
 * refresh. A tap on the card reaches onClick, which forwards the current recipe to the current
 * listener.
 */
package app.recipe.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.curation2.RecipeActionListener;

import callback.ItemClickHandler;

import app.image.ImageViewExtKt;

import app.resource.LayoutResIds;

import prmark.PrMarkBinding;

import res.BR;
import app.res.ViewIds;

import app.bindingadapter.TextBindingAdapter;

import tv.every.delishkitchen.core.model.recipe.AdvertiserDto;
import tv.every.delishkitchen.core.model.recipe.RecipeDto;

public class RecipeItemBinding extends RecipeItemBindingBase implements ItemClickHandler.ClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // Nine binding slots: slot 2 hosts the included pr-mark layout in slot 7, and prLabel,
        // which carries an id, is mapped to slot 8.
        includedLayouts = new ViewDataBinding.IncludedLayouts(9);
        includedLayouts.setIncludes(2, new String[] {"include_pr_mark"},
            new int[] {7}, new int[] {LayoutResIds.layoutResId});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ViewIds.prLabel, 8);
    }
    // views
    @NonNull
    private final CardView cardView;
    @NonNull
    private final PrMarkBinding prMarkBinding;
    @NonNull
    private final FrameLayout frameLayout;
    // listeners
    private final View.OnClickListener clickListener;

    public RecipeItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a nine-element array indexed by those slots, and the private
        // constructor reads views out of it by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includedLayouts, viewsWithIds));
    }
    private RecipeItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[1]
            , (TextView) bindings[8]
            , (LinearLayout) bindings[2]
            , (TextView) bindings[3]
            , (AppCompatImageView) bindings[4]
            , (AppCompatImageView) bindings[6]
            );
        this.recipeImage.setTag(null);
        this.prLabel.setTag(null);
        this.titleView.setTag(null);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        // The included layout gets its own binding built from the prMarkLayout view passed to the
        // superclass.
        this.prMarkBinding = PrMarkBinding.bind(this.prMarkLayout);
        this.frameLayout = (FrameLayout) bindings[5];
        this.frameLayout.setTag(null);
        this.publicBadge.setTag(null);
        this.advertiserImage.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new ItemClickHandler(this, 1);
        // Forces the first executeBindings pass to run every block, including attaching the click
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x10 is part of every mask tested in executeBindings
                // (0x12, 0x18, 0x14, 0x10), so all view updates run on the next pass.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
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

    /**
     * Returns false for every id, so values can only be set through the typed setters below.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so field changes never mark anything dirty.
        return false;
    }

    /**
     * Each setter stores the value, sets its own dirty bit under the lock, notifies observers of
     * the property, then schedules a rebind.
     */
    @Override
    public void setRecipe(@Nullable RecipeDto Recipe) {
        this.recipe = Recipe;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.recipe);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable RecipeActionListener Listener) {
        this.listener = Listener;
        synchronized(this) {
            // No block in executeBindings tests 0x1, so a new listener changes no view; it is
            // picked up when the next click is handled.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    @Override
    public void setImageUrl(@Nullable String ImageUrl) {
        this.imageUrl = ImageUrl;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.imageUrl);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable String Title) {
        this.title = Title;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    /**
     * Reads both fields once, so a concurrent setter cannot swap them mid-call. A null listener
     * drops the click, and a null recipe is forwarded as is.
     */
    @Override
    public final void onClick(int index, View view) {
        // localize variables for thread safety
        // listener
        RecipeActionListener listener = this.listener;
        // recipe
        RecipeDto recipe = this.recipe;
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // listener
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {
            listener.onRecipeAction(recipe);
        }
    }

    @Override
    protected void executeBindings() {
        // Snapshots and clears the flags under the lock, so a setter called while this pass runs
        // sets fresh bits and triggers another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // recipe
        RecipeDto recipe = this.recipe;
        // title
        String title = this.title;
        // recipe.getAdvertiser().getUrl()
        String advertiserItemUrl = null;
        // recipe.getAdvertiser()
        AdvertiserDto recipeAdvertiser = null;
        // recipe.getAdvertiser() != null
        boolean recipeAdvertiserJavaLangObjectNull = false;
        // recipe.isPr()
        boolean recipeIsPr = false;
        // imageUrl
        String imageUrl = this.imageUrl;
        // recipe.isPublicRecipe()
        boolean recipeIsPublicRecipe = false;
        // (!recipe.isPr() ? View.GONE : View.VISIBLE)
        int recipeIsPrViewGONEViewVISIBLE = 0;
        // recipe.isBlockedFreeUser()
        boolean recipeIsBlockedFreeUser = false;
        // (recipe.isPublicRecipe() ?  View.GONE : View.VISIBLE)
        int recipeIsPublicRecipeViewGONEViewVISIBLE = 0;
        // (recipe.isBlockedFreeUser() ?  View.VISIBLE : View.GONE)
        int recipeIsBlockedFreeUserViewVISIBLEViewGONE = 0;

        // Runs only when the recipe changed or on a full refresh. A null recipe leaves every flag
        // false, which hides prLabel and frameLayout, shows publicBadge and advertiserImage, and
        // gives an empty advertiser URL.
        if ((dirtyFlags & 0x12L) != 0) {
            if(recipe != null) {
                // read recipe.isPr()
                recipeIsPr = recipe.isPr();
                // read recipe.getAdvertiser()
                recipeAdvertiser = recipe.getAdvertiser();
                // read recipe.isPublicRecipe()
                recipeIsPublicRecipe = recipe.isPublicRecipe();
                // read recipe.isBlockedFreeUser()
                recipeIsBlockedFreeUser = recipe.isBlockedFreeUser();
            }
        // The higher bits 0x20 to 0x1000 record which branch each recipe flag took; of these, only
        // 0x400 (advertiser present) is read later.
        if((dirtyFlags & 0x12L) != 0) {
            if(recipeIsPr) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
        }
        if((dirtyFlags & 0x12L) != 0) {
            if(recipeIsPublicRecipe) {
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x80L;
            }
        }
        if((dirtyFlags & 0x12L) != 0) {
            if(recipeIsBlockedFreeUser) {
                    dirtyFlags |= 0x1000L;
            }
            else {
                    dirtyFlags |= 0x800L;
            }
        }
            // read !recipe.isPr() ? View.GONE : View.VISIBLE
            recipeIsPrViewGONEViewVISIBLE = ((recipeIsPr) ? (View.VISIBLE) : (View.GONE));

            // read recipe.getAdvertiser() != null
            recipeAdvertiserJavaLangObjectNull = (recipeAdvertiser) != (null);
            // read recipe.isPublicRecipe() ?  View.GONE : View.VISIBLE
            recipeIsPublicRecipeViewGONEViewVISIBLE = ((recipeIsPublicRecipe) ? (View.GONE) : (View.VISIBLE));
            // read recipe.isBlockedFreeUser() ?  View.VISIBLE : View.GONE
            recipeIsBlockedFreeUserViewVISIBLEViewGONE = ((recipeIsBlockedFreeUser) ? (View.VISIBLE) : (View.GONE));
        if((dirtyFlags & 0x12L) != 0) {
                if(recipeAdvertiserJavaLangObjectNull) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
        }
        }
        // The advertiser URL is read only when an advertiser exists; otherwise advertiserItemUrl
        // stays null.
        if ((dirtyFlags & 0x400L) != 0) {
                if (recipeAdvertiser != null) {
                    // read recipe.getAdvertiser().getUrl()
                    advertiserItemUrl = recipeAdvertiser.getUrl();
                }
        }

        // Runs when imageUrl changed (0x8) or on a full refresh; a title or recipe change alone
        // does not reload the image.
        if ((dirtyFlags & 0x18L) != 0) {
            ImageViewExtKt.loadImage(this.recipeImage, imageUrl, false, Boolean.TRUE, null, null);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            this.prLabel.setVisibility(recipeIsPrViewGONEViewVISIBLE);
            this.frameLayout.setVisibility(recipeIsBlockedFreeUserViewVISIBLEViewGONE);
            this.publicBadge.setVisibility(recipeIsPublicRecipeViewGONEViewVISIBLE);
            // The advertiser image reuses the public-recipe visibility, so a public recipe hides
            // both it and the badge.
            this.advertiserImage.setVisibility(recipeIsPublicRecipeViewGONEViewVISIBLE);
            // With no advertiser, an empty string is passed instead of a null URL.
            ImageViewExtKt.loadImage(this.advertiserImage, ((recipeAdvertiserJavaLangObjectNull) ? (advertiserItemUrl) : ("")), false, null, null, null);
        }
        // For example, setTitle alone sets only 0x4, which matches mask 0x14 and none of 0x12,
        // 0x18 or 0x10, so only the title text is updated.
        if ((dirtyFlags & 0x14L) != 0) {
            TextBindingAdapter.setText(this.titleView, title);
        }
        // The listener object never changes, so it is attached only on a full refresh rather than
        // on every bind.
        if ((dirtyFlags & 0x10L) != 0) {
            this.cardView.setOnClickListener(clickListener);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
