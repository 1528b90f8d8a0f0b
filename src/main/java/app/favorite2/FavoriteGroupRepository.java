package app.favorite2;

import app.api.FavoriteApi;

import tv.every.delishkitchen.core.model.favorite.PutFavoriteGroup;

public final class FavoriteGroupRepository {
    private final FavoriteApi api;

    public FavoriteGroupRepository(FavoriteApi api) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(api, "favoriteApi");
        this.api = api;
    }

    /**
     * Each method passes straight through to the API and returns its result.
     */
    public final Object deleteGroup(long groupId, kotlin.coroutines.Continuation continuation) {
        return this.api.deleteFavoriteGroup(groupId, continuation);
    }

    public final Object getGroups(kotlin.coroutines.Continuation continuation) {
        // Mask 3 marks both boolean arguments as defaulted, so the two false values are ignored.
        return FavoriteApi.FavoriteDefaults.getGroupListDefaults$default(this.api, false, false, continuation, 3, null);
    }

    /**
     * Without a group id, this goes through the create endpoint rather than the update one.
     */
    public final Object updateGroup(PutFavoriteGroup putFavoriteGroup, kotlin.coroutines.Continuation continuation) {
        return this.api.createFavoriteGroup(putFavoriteGroup, continuation);
    }

    public final Object updateGroupById(long groupId, PutFavoriteGroup putFavoriteGroup, kotlin.coroutines.Continuation continuation) {
        return this.api.updateFavoriteGroup(groupId, putFavoriteGroup, continuation);
    }
}
