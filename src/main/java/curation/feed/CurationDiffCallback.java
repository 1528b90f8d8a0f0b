/*
 * Singleton DiffUtil item callback for the curation feed's Feedable items. Row identity: recipe
 * cards match by recipe id, curations by curation id, and any other pair matches when both items
 * share a class, so the below-title item keeps its row across lists. Content sameness is plain
 * equals.
 */
package curation.feed;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import org.jetbrains.annotations.NotNull;

import tv.every.delishkitchen.core.model.Feedable;
import tv.every.delishkitchen.core.model.curation.CurationDto;

public final class CurationDiffCallback extends DiffUtil.ItemCallback {
    public static final CurationDiffCallback INSTANCE = new CurationDiffCallback();

    private CurationDiffCallback() {}


    @Override
    public boolean areItemsTheSame(Object oldItem, Object newItem) {
        // These casts throw ClassCastException if the list ever holds a non-Feedable object.
        return isSameFeedItem((Feedable) oldItem, (Feedable) newItem);
    }

    @Override
    public boolean areContentsTheSame(Object oldItem, Object newItem) {
        return isSameFeedContent((Feedable) oldItem, (Feedable) newItem);
    }


    public boolean isSameFeedItem(@NotNull Feedable oldItem, @NotNull Feedable newItem) {
        if (oldItem instanceof RecipeDetailItem && newItem instanceof RecipeDetailItem) {
            return ((RecipeDetailItem) oldItem).getRecipe().getId() == ((RecipeDetailItem) newItem).getRecipe().getId();
        }

        if (oldItem instanceof CurationDto && newItem instanceof CurationDto) {
            return ((CurationDto) oldItem).getId() == ((CurationDto) newItem).getId();
        }

        // Mixed pairs, such as a RecipeDetailItem against a CurationDto, land here and differ
        // because their classes differ.
        return Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(oldItem.getClass()), Reflection.getOrCreateKotlinClass(newItem.getClass()));
    }

    public boolean isSameFeedContent(@NotNull Feedable oldItem, @NotNull Feedable newItem) {
        // RecipeDetailItem and CurationBelowTitleItem use identity equals, so a newly built
        // instance counts as changed and gets rebound.
        return Intrinsics.areEqual(oldItem, newItem);
    }
}
