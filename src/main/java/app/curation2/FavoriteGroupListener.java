/*
 * Callbacks for a favorite-group list: per-group select, delete and move actions, plus notice that
 * loading finished, retry requests and a hook for each bound RecyclerView holder.
 */
package app.curation2;

import androidx.recyclerview.widget.RecyclerView;

import tv.every.delishkitchen.core.model.favorite.FavoriteGroupDto;

public interface FavoriteGroupListener {
    void onGroupSelect(FavoriteGroupDto favoriteGroup);

    void onGroupDelete(FavoriteGroupDto favoriteGroup);

    void onGroupMove(FavoriteGroupDto favoriteGroup);

    void onGroupsLoaded();

    void onRetry();

    void onViewHolderBound(RecyclerView.ViewHolder holder);
}
