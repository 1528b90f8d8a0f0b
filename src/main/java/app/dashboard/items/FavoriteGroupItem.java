/*
 * Renders one favorite group as a tile of four recipe thumbnails plus the group name, or an empty
 * tile when no group is given. bindView first fills four parallel lists from the group's first
 * four recipes: one image path and three visibility codes per slot. It then applies them slot by
 * slot to the matching image, top overlay, middle overlay and delete icon views. A tap on the root
 * calls onFavoriteGroupClick with the group, which is null for the empty tile.
 */
package app.dashboard.items;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import app.binding3.FavoriteGroupBinding;
import app.core.BitmapUtils;
import app.menu.NoticeStatus;
import app.myrecipe2.MyRecipeListener;
import app.res.ColorIds;
import app.res.ErrorMessage;
import app.res.LayoutIds;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import com.bumptech.glide.Glide;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;

import ui.ViewUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import tv.every.delishkitchen.core.model.favorite.FavoriteGroupDto;
import tv.every.delishkitchen.core.model.recipe.RecipeDto;

import com.xwray.groupie.viewbinding.BindableItem;

public final class FavoriteGroupItem extends BindableItem<FavoriteGroupBinding> {
    public static final Companion Companion = new Companion(null);
    private final MyRecipeListener listener;

    /**
     * These static accessors let the local click class inside bindView read the private fields of
     * its enclosing item.
     */
    public static final MyRecipeListener getListener(FavoriteGroupItem item) {
        return item.listener;
    }

    private final FavoriteGroupDto favoriteGroup;

    public static final FavoriteGroupDto getFavoriteGroup(FavoriteGroupItem item) {
        return item.favoriteGroup;
    }

    /**
     * The group may be null; only the listener is checked.
     */
    public FavoriteGroupItem(FavoriteGroupDto favoriteGroup, MyRecipeListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.favoriteGroup = favoriteGroup;
        this.listener = listener;
    }

    @Override
    public int getLayout() {
        return LayoutIds.favoriteGroupItem;
    }

    @Override
    public void bind(FavoriteGroupBinding viewBinding, int position) {
        bindView(viewBinding, position);
    }

    public void bindView(FavoriteGroupBinding viewBinding, int position) {
        Intrinsics.checkNotNullParameter(viewBinding, "viewBinding");
        // Each list starts with four default entries, so a slot with no recipe keeps an empty path
        // and hidden overlays; index i in every list refers to the same thumbnail slot.
        List<String> imagePathList = CollectionsKt.toMutableList((Collection) CollectionsKt.listOf("", "", "", ""));
        List<ImageView> imageViewList = CollectionsKt.toMutableList((Collection) CollectionsKt.listOf(viewBinding.imageView1, viewBinding.imageView2, viewBinding.imageView3, viewBinding.imageView4));
        // Visibility values applied to the matching views below
        List<Integer> topViewList = CollectionsKt.toMutableList((Collection) CollectionsKt.listOf(8, 8, 8, 8));
        List<View> topTransparentViewList = CollectionsKt.toMutableList((Collection) CollectionsKt.listOf(viewBinding.topView1, viewBinding.topView2, viewBinding.topView3, viewBinding.topView4));
        List<Integer> bottomViewList = CollectionsKt.toMutableList((Collection) CollectionsKt.listOf(8, 8, 8, 8));
        List<View> bottomTransparentViewList = CollectionsKt.toMutableList((Collection) CollectionsKt.listOf(viewBinding.middleView1, viewBinding.middleView2, viewBinding.middleView3, viewBinding.middleView4));
        List<Integer> deleteViewList = CollectionsKt.toMutableList((Collection) CollectionsKt.listOf(8, 8, 8, 8));
        List<ImageView> deleteImageViewList = CollectionsKt.toMutableList((Collection) CollectionsKt.listOf(viewBinding.bottomImage1, viewBinding.bottomImage2, viewBinding.bottomImage3, viewBinding.bottomImage4));
        FavoriteGroupDto favoriteGroupDto = this.favoriteGroup;

        // A null group or a null recipe list skips the loop and leaves all four slots at their
        // defaults.
        if (favoriteGroupDto != null) {
            List<RecipeDto> recipes = favoriteGroupDto.getRecipes();
            if (recipes != null) {
                Iterator<RecipeDto> it = recipes.iterator();
                int index = 0;
                while (it.hasNext()) {
                    int nextIndex = index + 1;
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                    }
                    RecipeDto recipe = it.next();
                    // The stored path is the poster URL run through BitmapUtils.getImageUrl with
                    // ImageWidth.SMALL.
                    imagePathList.set(index, BitmapUtils.getImageUrl(recipe.getSquareVideo().getPosterUrl(), BitmapUtils.ImageWidth.SMALL));
                    // Each state maps to one combination of overlays, using the Android visibility
                    // codes 0 for VISIBLE and 8 for GONE. OPEN hides all three, MAINTENANCE shows
                    // only the top view, and DELETE shows the middle view and the delete icon. A
                    // state matching none of them keeps the slot's defaults, all hidden.
                    if (recipe.getState() == NoticeStatus.OPEN.getCode()) {
                        topViewList.set(index, 8);
                        bottomViewList.set(index, 8);
                        deleteViewList.set(index, 8);
                    } else if (recipe.getState() == NoticeStatus.MAINTENANCE.getCode()) {
                        topViewList.set(index, 0);
                        bottomViewList.set(index, 8);
                        deleteViewList.set(index, 8);
                    } else if (recipe.getState() == NoticeStatus.DELETE.getCode()) {
                        topViewList.set(index, 8);
                        bottomViewList.set(index, 0);
                        deleteViewList.set(index, 0);
                    }
                    // This stops after the fourth recipe. With six recipes, nextIndex reaches 4 on
                    // the fourth pass and the last two are ignored. With two recipes, the iterator
                    // runs out first and slots 2 and 3 stay empty.
                    if (nextIndex >= imagePathList.size()) {
                        break;
                    }
                    index = nextIndex;
                }
            }
        }

        // The content area is shown only when a group exists.
        viewBinding.contentView.setVisibility(this.favoriteGroup == null ? View.GONE : View.VISIBLE);

        // Slot i of every list is applied together; e.g. a DELETE recipe in slot 1 loads its image
        // into imageView2 and shows middleView2 and bottomImage2.
        for (int i = 0; i < 4; i++) {
            Glide.with(viewBinding.getRoot().getContext()).load(imagePathList.get(i)).into(imageViewList.get(i));
            topTransparentViewList.get(i).setVisibility(topViewList.get(i).intValue());
            bottomTransparentViewList.get(i).setVisibility(bottomViewList.get(i).intValue());
            deleteImageViewList.get(i).setVisibility(deleteViewList.get(i).intValue());
        }

        TextView nameTextView = viewBinding.nameText;
        FavoriteGroupDto group = this.favoriteGroup;
        // Without a group, the name falls back to the noFavoriteGroupName string and is colored
        // with colorEmpty instead of colorText.
        nameTextView.setText(group == null ? nameTextView.getContext().getResources().getString(ErrorMessage.noFavoriteGroupName) : group.getName());

        if (this.favoriteGroup == null) {
            nameTextView.setTextColor(ContextCompat.getColor(nameTextView.getContext(), ColorIds.colorEmpty));
        } else {
            nameTextView.setTextColor(ContextCompat.getColor(nameTextView.getContext(), ColorIds.colorText));
        }

        // Implements Function1 so it can be passed to ViewUtils.setOnClickAction; invoke casts its
        // argument to View and returns Unit.
        final class OnItemClick extends Lambda implements Function1 {
            OnItemClick() {
                super(1);
            }

            public final void onClick(View it) {
                Intrinsics.checkNotNullParameter(it, "it");
                // The group is read at click time, so for the empty tile the listener receives
                // null.
                FavoriteGroupItem.getListener(FavoriteGroupItem.this).onFavoriteGroupClick(FavoriteGroupItem.getFavoriteGroup(FavoriteGroupItem.this));
            }

            @Override
            public Object invoke(Object o) {
                onClick((View) o);
                return Unit.INSTANCE;
            }
        }

        View root = viewBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "viewBinding.root");
        ViewUtils.setOnClickAction(root, new OnItemClick());
    }

    protected FavoriteGroupBinding initializeViewBinding(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        FavoriteGroupBinding bind = FavoriteGroupBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(bind, "bind(view)");
        return bind;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
