/*
 * Renders one favorite group as a list row showing its name, its recipe count and up to four
 * recipe thumbnails, each with status overlays. Groupie calls initializeViewBinding to wrap the
 * inflated layout and then bind, which wires the row click to the listener and fills the thumbnail
 * slots in recipe order. Slots beyond the number of recipes are cleared and their overlays hidden,
 * so a recycled row shows nothing left over from an earlier group.
 */
package app.favorite5;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import app.binding3.FavoriteGroupItemBinding;
import app.core.BitmapUtils;
import app.menu.NoticeStatus;
import app.res.LayoutIds;
import app.res.StringIds;

import kotlin.collections.CollectionsKt;

import com.bumptech.glide.Glide;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import tv.every.delishkitchen.core.model.favorite.FavoriteGroupDto;
import tv.every.delishkitchen.core.model.recipe.RecipeDto;

import com.xwray.groupie.viewbinding.BindableItem;
import androidx.viewbinding.ViewBinding;

public final class FavoriteGroupItem extends BindableItem {

    private final FavoriteGroupDto group;
    private final FavoriteGroupClickListener listener;

    public FavoriteGroupItem(FavoriteGroupDto data, FavoriteGroupClickListener listener) {
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.group = data;
        this.listener = listener;
    }

    @Override
    public void bind(ViewBinding viewBinding, int position) {
        // Groupie passes the generic binding; the cast relies on initializeViewBinding having
        // produced a FavoriteGroupItemBinding for this row.
        bind((FavoriteGroupItemBinding) viewBinding, position);
    }

    public void bind(FavoriteGroupItemBinding binding, int position) {
        Intrinsics.checkNotNullParameter(binding, "viewBinding");
        Context context = binding.getRoot().getContext();
        // Each bind replaces the click listener, so a recycled row always reports the group it
        // currently shows.
        binding.getRoot().setOnClickListener(v -> listener.onFavoriteGroupClick(group));
        binding.groupName.setText(group.getName());
        // The count text comes from a format string resource, with the group's recipe count as its
        // argument.
        binding.recipeCount.setText(context.getString(StringIds.item_count_fmt, group.getRecipeCount()));
        bindRecipeThumbnails(binding, group);
    }

    private void bindRecipeThumbnails(FavoriteGroupItemBinding binding, FavoriteGroupDto group) {
        Context context = binding.getRoot().getContext();
        // The four lists below are parallel and indexed by slot, so position i in each of them
        // belongs to the same thumbnail.
        List<AppCompatImageView> recipeImages =
                kotlin.collections.CollectionsKt.toMutableList((Collection) kotlin.collections.CollectionsKt.listOf(
                        new AppCompatImageView[] {binding.recipeImage1, binding.recipeImage2,
                                binding.recipeImage3, binding.recipeImage4}));
        List<View> maintenanceLabels =
                kotlin.collections.CollectionsKt.toMutableList((Collection) kotlin.collections.CollectionsKt.listOf(
                        new View[] {binding.maintenanceLabel1, binding.maintenanceLabel2,
                                binding.maintenanceLabel3, binding.maintenanceLabel4}));
        List<View> deleteOverlays =
                kotlin.collections.CollectionsKt.toMutableList((Collection) kotlin.collections.CollectionsKt.listOf(
                        new View[] {binding.deleteOverlay1, binding.deleteOverlay2,
                                binding.deleteOverlay3, binding.deleteOverlay4}));
        List<AppCompatImageView> deleteIcons =
                kotlin.collections.CollectionsKt.toMutableList(((Collection) CollectionsKt.listOf(
                        new AppCompatImageView[] {binding.deleteIcon1, binding.deleteIcon2,
                                binding.deleteIcon3, binding.deleteIcon4})));

        // Holds the URL picked for each slot; its size of four also marks the last slot, after
        // which the loop returns.
        List<String> thumbnailUrls =
                kotlin.collections.CollectionsKt.toMutableList((Collection) kotlin.collections.CollectionsKt.listOf(
                        new String[] {"", "", "", ""}));

        int index = 0;
        // Recipes are taken in order and recipe k fills slot k; the elements are read as Objects
        // and cast to RecipeDto.
        for (Object element : group.getRecipes()) {
            int nextIndex = index + 1;
            // Part of the indexed-loop pattern: it throws if the counter has wrapped past
            // Integer.MAX_VALUE and gone negative.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }

            RecipeDto recipe = (RecipeDto) element;
            // The square video's poster URL is converted to the small-width image URL before Glide
            // loads it.
            thumbnailUrls.set(index, BitmapUtils.getImageUrl(recipe.getSquareVideo().getPosterUrl(),
                            BitmapUtils.ImageWidth.SMALL));
            Glide.with(context)
                    .load(thumbnailUrls.get(index))
                    .into(recipeImages.get(index));

            // Status picks the overlays: OPEN hides all, MAINTENANCE shows only the label, DELETE
            // shows overlay and icon. Other codes leave visibility unchanged.
            int noticeStatus = recipe.getState();
            int open = NoticeStatus.OPEN.getCode();
            if (noticeStatus != open) {
                int maintenance = NoticeStatus.MAINTENANCE.getCode();
                if (noticeStatus == maintenance) {
                    maintenanceLabels.get(index).setVisibility(View.VISIBLE);
                    deleteOverlays.get(index).setVisibility(View.GONE);
                    deleteIcons.get(index).setVisibility(View.GONE);
                } else {
                    int delete = NoticeStatus.DELETE.getCode();
                    if (noticeStatus == delete) {
                        maintenanceLabels.get(index).setVisibility(View.GONE);
                        deleteOverlays.get(index).setVisibility(View.VISIBLE);
                        deleteIcons.get(index).setVisibility(View.VISIBLE);
                    }
                }
            } else {
                maintenanceLabels.get(index).setVisibility(View.GONE);
                deleteOverlays.get(index).setVisibility(View.GONE);
                deleteIcons.get(index).setVisibility(View.GONE);
            }
            // サムネイル枠を使い切ったら終了
            if (index == thumbnailUrls.size() - 1) return;
            index = nextIndex;
        }
        // Starts at the first slot no recipe filled; e.g. two recipes leave index at 2, so slots 2
        // and 3 are cleared, and an empty recipe list clears all four. With four or more recipes
        // the loop above returns at slot 3 and this loop never runs.
        for (int i = index; i < recipeImages.size(); i++) {
            // Clearing through Glide cancels any pending load into the recycled image view, so an
            // earlier group's thumbnail cannot land there afterwards.
            Glide.with(context).clear(recipeImages.get(i));
            maintenanceLabels.get(i).setVisibility(View.GONE);
            deleteOverlays.get(i).setVisibility(View.GONE);
            deleteIcons.get(i).setVisibility(View.GONE);
        }
    }

    @Override
    protected FavoriteGroupItemBinding initializeViewBinding(android.view.View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        FavoriteGroupItemBinding binding = FavoriteGroupItemBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(binding, "bind(view)");
        return binding;
    }

    @Override
    public int getLayout() {
        // Layout inflated for this row and then passed to initializeViewBinding.
        return LayoutIds.favorite_group_item;
    }
}
