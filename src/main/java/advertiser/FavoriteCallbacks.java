package advertiser;

import android.net.Uri;

import ng.l_2;
import tv.every.delishkitchen.core.model.favorite.FavoriteGroupDto;

/**
 * Events from the favorite flow. onGroupSelected and onLoginRequired each pass a callback for the
 * caller to continue with.
 */
public interface FavoriteCallbacks {
    void onError(Throwable throwable);

    void onFavoriteChanged(boolean favorite);

    void onGroupSelected(FavoriteGroupDto favoriteGroupDto, l_2 callback);

    void onLoginRequired(l_2 callback);

    void onOpenUri(Uri uri);

    void onShareUri(Uri uri);
}
