/*
 * Listener interface with no implementation here; implementers get favorite results, errors and
 * URIs, and two methods also pass a callback for the implementer to invoke later.
 */
package advertiser;

import android.net.Uri;

import android.content.Context;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import tv.every.delishkitchen.core.model.favorite.FavoriteGroupDto;

public interface FavoriteCallbacks {
    void onError(Throwable throwable);

    void onFavoriteChanged(boolean favorite);

    void onGroupSelected(FavoriteGroupDto favoriteGroupDto, Function1<? super Pair<? extends Context, FavoriteGroupDto>, Unit> callback);

    void onLoginRequired(Function1<? super FavoriteGroupDto, Unit> callback);

    void onOpenUri(Uri uri);

    void onShareUri(Uri uri);
}
