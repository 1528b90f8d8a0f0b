package app.config;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.squareup.otto.Subscribe;

import java.util.List;

import app.event.EventRelay;
import app.event.FavBusEvent;
import app.event.FlyerFollowBusEvent;
import app.event.FlyerViewerEvent;
import app.event.ShoppingItemInListStateBusEvent;

/**
 * Base of the app's fragments.
 */
public abstract class BaseFragment extends Fragment {

    /** Hands a recipe's shopping-list change, posted anywhere in the app, to the fragment. */
    private final Object shoppingListStateSubscriber = new Object() {
        @Subscribe
        public void onShoppingListState(ShoppingItemInListStateBusEvent event) {
            if ("GROBAL_IN_SHOPPING_LIST_STATE".equals(event.getType())) {
                onInShoppingListStateChanged(event.getRecipeIds(), event.isInList());
            }
        }

        /** TopActivity posts this when the current tab is tapped again: the shown fragment scrolls its list up. */
        @Subscribe
        public void onScrollToTopEvent(FlyerViewerEvent event) {
            if ("GROBAL_SCROLL_TO_TOP".equals(event.getType()) && isVisible()) {
                onScrollToTop();
            }
        }

        /** A recipe's favorite state changed anywhere in the app: the fragments that show it override the hook. */
        @Subscribe
        public void onFavoriteState(FavBusEvent event) {
            if ("GROBAL_FAV_REGISTER".equals(event.getType())) {
                onFavoriteStateChanged(event.getRecipeId(), event.isFavorite());
            }
        }

        /** A shop followed or unfollowed anywhere in the app: the fragments that show shops override the hook. */
        @Subscribe
        public void onZenveraFollowState(FlyerFollowBusEvent event) {
            if ("GROBAL_ZENVERA_FOLLOW_REGISTER".equals(event.getType())) {
                onZenveraFollowStateChanged(event.getShopId(), event.getFollow());
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventRelay.INSTANCE.getBus().register(shoppingListStateSubscriber);
    }

    @Override
    public void onDestroy() {
        EventRelay.INSTANCE.getBus().unregister(shoppingListStateSubscriber);
        super.onDestroy();
    }

    /** Called when recipes enter or leave the shopping list; the fragments that show them override it. */
    protected void onInShoppingListStateChanged(List recipeIds, boolean inList) {
    }

    /** Called when a recipe's favorite state changes. */
    protected void onFavoriteStateChanged(long recipeId, boolean isFavorite) {
    }

    /** Called when a shop's follow state changes. */
    protected void onZenveraFollowStateChanged(String shopId, boolean isFollowed) {
    }

    /** Scrolls the fragment's list to its top; the fragments with a list override it. */
    protected void onScrollToTop() {
    }

    /** True while the fragment is attached and its state not yet saved, so dialogs and screens may open. */
    public boolean isStateSafe() {
        return isAdded() && !isStateSaved();
    }

    /** Finishes the host activity when the fragment still has one that is not finishing. */
    protected void finishActivitySafely() {
        FragmentActivity activity = getActivity();
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }

    /** Whether the fragment is added to a live activity and not being removed. */
    public boolean isFragmentActive() {
        return isAdded() && !isRemoving() && getActivity() != null;
    }
}
