/*
 * Adapter for one curation's horizontal list. It turns every item DTO into a PrCurationItem tagged
 * with the curation's id and the shared listener, keeping list order.
 */
package app.home.feed;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.collections.CollectionsKt;


import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

import tv.every.delishkitchen.core.model.menu.PrCurationDto;
import tv.every.delishkitchen.core.model.menu.PrCurationItemDto;

public final class PrCurationSection extends com.xwray.groupie.GroupAdapter {
  public PrCurationSection(
      @NotNull PrCurationDto prCuration,
      @NotNull PrCurationListener listener
  ) {
    Intrinsics.checkNotNullParameter(prCuration, "prCuration");
    Intrinsics.checkNotNullParameter(listener, "listener");
    final Iterable curationItems = (Iterable) prCuration.getItems();
    final Collection itemViews =
        new ArrayList(CollectionsKt.collectionSizeOrDefault(curationItems, 10));

    for (Object prCurationItem : curationItems) {
      itemViews.add(new PrCurationItem(prCuration.getId(), (PrCurationItemDto) prCurationItem, listener));
    }

    addAll(itemViews);
  }
}
