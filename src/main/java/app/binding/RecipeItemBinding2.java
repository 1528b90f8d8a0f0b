/*
 * Binds a recipe card. Setting recipe, name or handler stores the value, raises a dirty bit and
 * requests a rebind; executeBindings then pushes the changed values into the views. The recipe
 * supplies the calorieText text, the badgeText visibility and the overlayIcon image, while name is
 * loaded as the posterImage URL. A click on the card reaches onItemClick, which passes the current
 * recipe to the handler's onRecipeClick.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.image.ImageViewExtKt;
import app.portal.TopPremiumEventListener;
import app.ui.click2.ClickListener;
import tv.every.delishkitchen.R;
import tv.every.delishkitchen.core.model.recipe.AdvertiserDto;
import tv.every.delishkitchen.core.model.recipe.RecipeDto;

public class RecipeItemBinding2 extends RecipeItemBinding implements ClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // The views mapped by ID land in slots 7 and 8 and go to the superclass as the ImageView
        // and TextView in those positions. The other slots come from the view tree through
        // mapBindings.
        viewsWithIds.put(R.id.premium_ribbon, 7);
        viewsWithIds.put(R.id.item_label, 8);
    }

    @NonNull
    private final androidx.cardview.widget.CardView cardView;

    @NonNull
    private final LinearLayout contentLayout;

    @NonNull
    private final android.view.View.OnClickListener clickListener;

    /**
     * Bit 1 is recipe, bit 2 handler, bit 4 name and bit 8 a full refresh. The constructor's
     * invalidateAll replaces the initial -1 with 0x8.
     */
    private long mDirtyFlags = -1L;

    public RecipeItemBinding2(@NonNull final DataBindingComponent bindingComponent,
                              @NonNull final View root) {
        // Nine slots, 0 to 8, match the highest index the private constructor reads.
        this(bindingComponent, root, ViewDataBinding.mapBindings(
                bindingComponent, root, 9, includes, viewsWithIds));
    }

    private RecipeItemBinding2(DataBindingComponent bindingComponent, View root,
                               Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[6]
                , (android.widget.FrameLayout) bindings[3]
                , (android.widget.TextView) bindings[5]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.ImageView) bindings[4]
        );
        // Clears the tags that mapping used on each bound view. The views in slots 7 and 8 were
        // found by ID and are left as they are.
        this.posterImage.setTag(null);
        this.calorieText.setTag(null);
        this.contentLayout = (LinearLayout) bindings[0];
        this.contentLayout.setTag(null);
        this.cardView = (CardView) bindings[1];
        this.cardView.setTag(null);
        this.padlockLayout.setTag(null);
        this.badgeText.setTag(null);
        this.overlayIcon.setTag(null);
        setRootTag(root);
        // Built with this binding as the callback and source id 1; onItemClick does not read the
        // id.
        this.clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    public void setHandler(@Nullable TopPremiumEventListener handler) {
        this.handler = handler;
        synchronized (this) {
            // executeBindings tests bit 2 nowhere, so a handler change updates no view and matters
            // only at the next click.
            mDirtyFlags = mDirtyFlags | 2;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void setRecipe(@Nullable RecipeDto recipe) {
        this.recipe = recipe;
        synchronized (this) {
            mDirtyFlags = mDirtyFlags | 1;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public void setName(@Nullable String name) {
        this.name = name;
        synchronized (this) {
            mDirtyFlags = mDirtyFlags | 4;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        // Reads recipe and handler at click time. A null recipe is passed on as is, and with no
        // handler nothing happens.
        RecipeDto recipe = this.recipe;
        TopPremiumEventListener handler = this.handler;
        boolean handlerJavaLangObjectNull = (handler) != (null);

        if (handlerJavaLangObjectNull) {
            handler.onRecipeClick(recipe);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RecipeDto recipe = this.recipe;
        String name = this.name;

        boolean recipePrFlag = false;
        AdvertiserDto recipeAdvertiser = null;
        String recipeTitle = null;
        String advertiserString = null;
        AdvertiserDto advertiser = null;
        int recipePrViewVISIBLEViewGONE = 0;

        // 0x9 combines recipe (1) and full refresh (8). For example, after setRecipe alone the
        // flags are 0x1, so the text, badge and overlay update while the poster keeps its last
        // image.
        if ((dirtyFlags & 0x9L) != 0) {

            if (recipe != null) {
                // read recipe.title
                recipeTitle = recipe.getTitle();
                // read recipe.pr
                recipePrFlag = recipe.isPr();
                // read recipe.advertiser
                recipeAdvertiser = recipe.getAdvertiser();
            }
            if ((dirtyFlags & 0x9L) != 0) {
                if (recipePrFlag) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }


            // read recipe.pr ? View.VISIBLE : View.GONE
            recipePrViewVISIBLEViewGONE = (recipePrFlag) ? (0) : (8);


            if (recipe != null) {
                advertiser = recipeAdvertiser;
            }
            // With no recipe or no advertiser, advertiserString stays null and the overlay image
            // is loaded with a null URL.
            if (advertiser != null) {
                // read recipe.advertiser.url
                advertiserString = recipeAdvertiser.getUrl();
            }
        }
        // 0xc combines name (4) and full refresh (8), so the poster reloads only when name changes
        // or on a full refresh.
        if ((dirtyFlags & 0xcL) != 0) {
            ImageViewExtKt.loadImage(this.posterImage, name, false, null, null, null);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // TextViewBindingAdapter.setText skips the update when the new text equals the current
            // text.
            TextViewBindingAdapter.setText(this.calorieText, recipeTitle);
            // badgeText is VISIBLE (0) for a PR recipe and GONE (8) otherwise, including when
            // recipe is null.
            this.badgeText.setVisibility(recipePrViewVISIBLEViewGONE);
            ImageViewExtKt.loadImage(this.overlayIcon, advertiserString, true, null, null, null);
        }
        // The click listener never changes, so it is set only on a full refresh.
        if ((dirtyFlags & 0x8L) != 0) {
            this.cardView.setOnClickListener(clickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x8 instead of ORing it in, which discards pending bits. A full refresh
            // reruns every view update those bits could trigger.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (18 == variableId) {
            setHandler((TopPremiumEventListener) variable);
            return true;
        }
        if (28 == variableId) {
            setRecipe((RecipeDto) variable);
            return true;
        }
        if (29 == variableId) {
            setName((String) variable);
            return true;
        }
        return false;
    }
}
