/*
 * Tracks which shop ids have been selected and publishes follow-state changes, both through
 * LiveData. The selected ids live in one static list, so every instance, getSelectedShopIds and
 * Companion.isShopSelected read and write the same ids.
 */
package flyer2;

import androidx.lifecycle.ViewModel;

import kotlin.Pair;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FlyerShopViewModel extends ViewModel {

    public static final Companion Companion = new Companion(null);
    /**
     * Static, so it outlives any single instance and is shared by all of them.
     */
    private static final List<String> selectedShopIds = new ArrayList();
    private final androidx.lifecycle.MutableLiveData shopIdsLiveData = new androidx.lifecycle.MutableLiveData();
    private final androidx.lifecycle.MutableLiveData<Pair<String, Boolean>> followChanges = new androidx.lifecycle.MutableLiveData<>();

    public static final List getSelectedShopIds() {
        return selectedShopIds;
    }

    public final void addSelectedShop(String shopId) {
        Intrinsics.checkNotNullParameter(shopId, "shopId");

        // Duplicates are skipped: adding an id already present leaves the list size unchanged,
        // though observers are still notified.
        if (!Companion.isShopSelected(shopId)) {
            selectedShopIds.add(shopId);
        }

        // Observers receive the shared list object itself.
        this.shopIdsLiveData.setValue(selectedShopIds);
    }

    public final void postFollowChange(String shopId, boolean isFollowed) {
        Intrinsics.checkNotNullParameter(shopId, "shopId");
        // setValue must run on the main thread; each call delivers one shop id with its new follow
        // state.
        this.followChanges.setValue(new Pair<>(shopId, isFollowed));
    }

    public final androidx.lifecycle.MutableLiveData getSelectedShopIdsLiveData() {
        return this.shopIdsLiveData;
    }

    public final androidx.lifecycle.MutableLiveData<Pair<String, Boolean>> getFollowChanges() {
        return this.followChanges;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final boolean isShopSelected(String targetShopId) {
            Intrinsics.checkNotNullParameter(targetShopId, "targetShopId");
            return FlyerShopViewModel.getSelectedShopIds().contains(targetShopId);
        }
    }
}
