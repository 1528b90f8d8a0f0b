/*
 * Shows the user's favorite groups in a pull-to-refresh list and opens a group's favorite list
 * when one is selected. onCreateView inflates the binding. onViewCreated then sets up the refresh
 * colors and listener, the divider, an adapter built on the view model, and two LiveData
 * observers, and finally asks the view model to fetch the groups. A group result clears and
 * refills the adapter and hides both loading indicators. A swipe shows the loading view, empties
 * the adapter and fetches again. The view model and the tracker are both resolved through Koin on
 * first use, and each resume logs a screen view.
 */
package tv.every.delishkitchen.feature_menu.ui.recipesearch.myrecipe.groups;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavDirections;
import androidx.navigation.fragment.FragmentKt;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.logging.AnalyticsTracker;
import app.logging.AppScreen;
import common.R;
import databinding.MenuMyRecipeFavoriteGroupsBinding;
import app.favorite5.FavoriteGroupDividerDecoration;
import app.favorite5.FavoriteGroupListAdapter;
import app.favorite5.FavoriteGroupListDirections;
import app.favorite5.FavoriteGroupsViewModel;
import util.once.SingleUseHolder;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

import tv.every.delishkitchen.core.model.favorite.FavoriteGroupDto;

public final class MenuMyRecipeFavoriteGroupsFragment extends Fragment {
    /**
     * Created in onViewCreated. The groups callback and the refresh listener read it behind null
     * checks, so while it is unset they leave the list alone.
     */
    private FavoriteGroupListAdapter adapter;
    /**
     * Set in onCreateView. Each read checks it and throws an uninitialized-property exception if
     * it is still null, so no view work may run before onCreateView.
     */
    private MenuMyRecipeFavoriteGroupsBinding binding;
    /**
     * Synchronized lazy with no qualifier and no parameters: the first getTracker call, from
     * onResume, does the Koin lookup, and later calls reuse that instance.
     */
    private final Lazy tracker$delegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new MenuMyRecipeFavoriteGroupsFragment$TrackerLazyInitializer(this, null, null));
    /**
     * Unsynchronized lazy, so it must be read from one thread only, as the main-thread lifecycle
     * callbacks here do. The fragment itself is the store owner, so the view model lives as long
     * as this fragment, not its activity.
     */
    private final Lazy viewModel$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new MenuMyRecipeFavoriteGroupsFragment$FavoriteGroupsViewModelProvider(this, null, new MenuMyRecipeFavoriteGroupsFragment$FragmentProvider(this), null, null));

    /**
     * Returns the private field as it is, possibly null. The callbacks in onViewCreated read
     * binding and adapter through these accessors.
     */
    public static final MenuMyRecipeFavoriteGroupsBinding access$getBinding$p(MenuMyRecipeFavoriteGroupsFragment fragment) {
        return fragment.binding;
    }

    public static final FavoriteGroupListAdapter access$getAdapter$p(MenuMyRecipeFavoriteGroupsFragment fragment) {
        return fragment.adapter;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflates with the fragment's own getLayoutInflater; the inflater parameter is only
        // checked for null. attachToParent is false because the fragment manager adds the returned
        // root to the container.
        MenuMyRecipeFavoriteGroupsBinding inflate = MenuMyRecipeFavoriteGroupsBinding.inflate(getLayoutInflater(), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater, container, false)");
        this.binding = inflate;
        if (inflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflate = null;
        }
        return inflate.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only the first display, so each return to this screen logs
        // another FAVORITE_GROUP_LIST view.
        AnalyticsTracker.trackScreenView$default(getTracker(), AppScreen.FAVORITE_GROUP_LIST, null, 2, null);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        Context context = getContext();
        // Without a context nothing below runs: no adapter, no observers and no fetch, so the
        // inflated view stays empty.
        if (context != null) {
            MenuMyRecipeFavoriteGroupsBinding menuMyRecipeFavoriteGroupsBinding = this.binding;
            MenuMyRecipeFavoriteGroupsBinding menuMyRecipeFavoriteGroupsBinding2 = null;
            if (menuMyRecipeFavoriteGroupsBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                menuMyRecipeFavoriteGroupsBinding = null;
            }
            menuMyRecipeFavoriteGroupsBinding.swipeRefreshLayout.setColorSchemeResources(R.color.swipe_refresh);
            MenuMyRecipeFavoriteGroupsBinding menuMyRecipeFavoriteGroupsBinding3 = this.binding;
            if (menuMyRecipeFavoriteGroupsBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                menuMyRecipeFavoriteGroupsBinding3 = null;
            }
            // A swipe calls onViewCreated$lambda$1, which reloads the list.
            menuMyRecipeFavoriteGroupsBinding3.swipeRefreshLayout.setOnRefreshListener(() -> onViewCreated$lambda$1(this));
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.divider);
            // The divider is added only when the drawable resolves. Otherwise the rows show
            // without separators, and the rest of the setup still runs.
            if (drawable != null) {
                MenuMyRecipeFavoriteGroupsBinding menuMyRecipeFavoriteGroupsBinding4 = this.binding;
                if (menuMyRecipeFavoriteGroupsBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    menuMyRecipeFavoriteGroupsBinding4 = null;
                }
                menuMyRecipeFavoriteGroupsBinding4.recyclerView.addItemDecoration(new FavoriteGroupDividerDecoration(drawable));
            }
            // This is the first getViewModel call, so the Koin resolution happens here. The field
            // is assigned before the observers are registered, because their callbacks read it.
            this.adapter = new FavoriteGroupListAdapter(getViewModel());
            MenuMyRecipeFavoriteGroupsBinding menuMyRecipeFavoriteGroupsBinding5 = this.binding;
            if (menuMyRecipeFavoriteGroupsBinding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                menuMyRecipeFavoriteGroupsBinding5 = null;
            }
            menuMyRecipeFavoriteGroupsBinding5.recyclerView.setAdapter(this.adapter);
            MenuMyRecipeFavoriteGroupsBinding menuMyRecipeFavoriteGroupsBinding6 = this.binding;
            if (menuMyRecipeFavoriteGroupsBinding6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            } else {
                menuMyRecipeFavoriteGroupsBinding2 = menuMyRecipeFavoriteGroupsBinding6;
            }
            // LinearLayoutManager defaults to vertical, so the groups stack one per row.
            menuMyRecipeFavoriteGroupsBinding2.recyclerView.setLayoutManager(new LinearLayoutManager(context));

            // Replaces the list with the loaded groups and ends the loading and refresh indicators
            final class FavoriteGroupsCallback extends Lambda implements Function1 {
                FavoriteGroupsCallback() {
                    super(1);
                }

                /**
                 * A null emission is ignored, and the list and indicators stay as they were. An
                 * empty list still clears the adapter and hides both indicators.
                 */
                public final void onFavoriteGroupsChanged(List groups) {
                    if (groups == null) {
                        return;
                    }
                    FavoriteGroupListAdapter favoriteGroupListAdapter = access$getAdapter$p(MenuMyRecipeFavoriteGroupsFragment.this);
                    if (favoriteGroupListAdapter != null) {
                        // Clearing before adding makes each emission replace the list. For
                        // example, a refresh that returns 3 groups after 5 were shown leaves 3
                        // rows, not 8.
                        favoriteGroupListAdapter.clearFolders();
                        favoriteGroupListAdapter.addFolders(groups);
                    }
                    MenuMyRecipeFavoriteGroupsBinding groupsBinding = access$getBinding$p(MenuMyRecipeFavoriteGroupsFragment.this);
                    MenuMyRecipeFavoriteGroupsBinding groupsBinding2 = null;
                    if (groupsBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        groupsBinding = null;
                    }
                    // The indicators are hidden even when the adapter is null, so neither spinner
                    // stays up once a non-null result arrives.
                    groupsBinding.loadingView.setVisibility(View.GONE);
                    MenuMyRecipeFavoriteGroupsBinding groupsBinding3 = access$getBinding$p(MenuMyRecipeFavoriteGroupsFragment.this);
                    if (groupsBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                    } else {
                        groupsBinding2 = groupsBinding3;
                    }
                    groupsBinding2.swipeRefreshLayout.setRefreshing(false);
                }

                @Override
                public Object invoke(Object groups) {
                    onFavoriteGroupsChanged((List) groups);
                    return Unit.INSTANCE;
                }
            }
            // Tied to the view lifecycle owner, so delivery stops when the view is destroyed, and
            // a recreated view registers fresh observers instead of stacking them.
            getViewModel().getFavoriteGroupsLiveData().observe(getViewLifecycleOwner(), new MenuMyRecipeFavoriteGroupsFragment$FunctionObserver(new FavoriteGroupsCallback()));

            // Opens the selected group once per selection event
            final class FavoriteGroupSelectedCallback extends Lambda implements Function1 {
                FavoriteGroupSelectedCallback() {
                    super(1);
                }

                /**
                 * Navigation happens only when both the event and the result of takeOnce are
                 * non-null. Any other case returns without doing anything.
                 */
                public final void onFavoriteGroupSelected(SingleUseHolder event) {
                    if (event == null) {
                        return;
                    }
                    FavoriteGroupDto dto = (FavoriteGroupDto) event.takeOnce();
                    if (dto != null) {
                        MenuMyRecipeFavoriteGroupsFragment fragment = MenuMyRecipeFavoriteGroupsFragment.this;
                        // The group's id and name become the arguments of the action from the
                        // group list to that group's favorite list.
                        NavDirections directions = FavoriteGroupListDirections.COMPANION.actionFavoriteGroupListToFavoriteList(dto.getGroupId(), dto.getName());
                        FragmentKt.findNavController(fragment).navigate(directions);
                    }
                }

                @Override
                public Object invoke(Object event) {
                    onFavoriteGroupSelected((SingleUseHolder) event);
                    return Unit.INSTANCE;
                }
            }
            getViewModel().getFavoriteGroupSelectedLiveData().observe(getViewLifecycleOwner(), new MenuMyRecipeFavoriteGroupsFragment$FunctionObserver(new FavoriteGroupSelectedCallback()));
            // Each view creation starts a fetch once the adapter and both observers are in place.
            // The result reaches the groups callback, which fills the list and hides the loading
            // view.
            getViewModel().fetchFavoriteGroups();
        }
    }

    /**
     * Shows the loading view and empties the adapter at once, so old groups disappear during the
     * reload, then fetches again. The groups callback later hides the loading view and the refresh
     * spinner. If the adapter is still null, only the loading view and the fetch take effect.
     */
    private static final void onViewCreated$lambda$1(MenuMyRecipeFavoriteGroupsFragment menuMyRecipeFavoriteGroupsFragment) {
        Intrinsics.checkNotNullParameter(menuMyRecipeFavoriteGroupsFragment, "this$0");
        MenuMyRecipeFavoriteGroupsBinding menuMyRecipeFavoriteGroupsBinding = menuMyRecipeFavoriteGroupsFragment.binding;
        if (menuMyRecipeFavoriteGroupsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            menuMyRecipeFavoriteGroupsBinding = null;
        }
        menuMyRecipeFavoriteGroupsBinding.loadingView.setVisibility(View.VISIBLE);
        FavoriteGroupListAdapter favoriteGroupListAdapter = menuMyRecipeFavoriteGroupsFragment.adapter;
        if (favoriteGroupListAdapter != null) {
            favoriteGroupListAdapter.clearFolders();
        }
        menuMyRecipeFavoriteGroupsFragment.getViewModel().fetchFavoriteGroups();
    }

    /**
     * The first call runs the Koin lookup through the lazy delegate. The cast matches the class
     * the initializer resolves.
     */
    private final AnalyticsTracker getTracker() {
        return (AnalyticsTracker) this.tracker$delegate.getValue();
    }

    /**
     * The first call finds or creates the view model in this fragment's store. Later calls return
     * the cached value.
     */
    private final FavoriteGroupsViewModel getViewModel() {
        return (FavoriteGroupsViewModel) this.viewModel$delegate.getValue();
    }
}
