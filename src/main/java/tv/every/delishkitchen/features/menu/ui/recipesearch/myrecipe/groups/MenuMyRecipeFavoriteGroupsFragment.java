/*
 * Shows the user's favorite recipe groups in a list with pull-to-refresh and opens a group's
 * detail screen when the view model reports one. onCreateView inflates the binding, onViewCreated
 * wires the list and two LiveData observers and starts a load, and onDestroyView drops the
 * binding; a screen view is tracked on every resume.
 */
package tv.every.delishkitchen.features.menu.ui.recipesearch.myrecipe.groups;

import favoritegroups.FavoriteGroupsAdapter;
import favoritegroups.DividerItemDecoration;
import favoritegroups.FavoriteGroupsViewModel;

import androidx.navigation.NavDirections;
import androidx.navigation.fragment.FragmentKt;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import common.Resource;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.util.List;

import analytics.AnalyticsScreen;
import analytics.AnalyticsTracker;

import kotlin.jvm.internal.Intrinsics;

import tv.every.delishkitchen.core.model.favorite.FavoriteGroupDto;

import res.ColorRes;
import res.DrawableRes;

import databinding.FragmentMenuMyRecipeFavoriteGroupsBinding;

public final class MenuMyRecipeFavoriteGroupsFragment extends Fragment {
  private FragmentMenuMyRecipeFavoriteGroupsBinding binding;
  private final Lazy viewModel;
  private final AnalyticsTracker tracker;
  private FavoriteGroupsAdapter adapter;

  public MenuMyRecipeFavoriteGroupsFragment() {
    // This provider fills the ownerProducer slot, so the view model lives in this fragment's own
    // ViewModelStore; qualifier, extras producer and parameters are null.
    Function0 parameters = new FavoriteGroupsOwnerProvider(this);
    // No locking is done, so the first getViewModel call must not race with another thread.
    viewModel = LazyKt.lazy(
        LazyThreadSafetyMode.NONE,
        new FavoriteGroupsViewModelFactory(this, null, parameters, null, null)
    );
    tracker = AnalyticsTracker.Companion.getInstance();
  }

  /**
   * Valid only between onCreateView and onDestroyView; outside that window binding is null and
   * checkNotNull throws.
   */
  private final FragmentMenuMyRecipeFavoriteGroupsBinding getBinding() {
    FragmentMenuMyRecipeFavoriteGroupsBinding fragmentMenuMyRecipeFavoriteGroupsBinding = binding;
    Intrinsics.checkNotNull(fragmentMenuMyRecipeFavoriteGroupsBinding);
    return fragmentMenuMyRecipeFavoriteGroupsBinding;
  }

  private final FavoriteGroupsViewModel getViewModel() {
    return (FavoriteGroupsViewModel) viewModel.getValue();
  }

  /**
   * Shows the spinner and empties the list before reloading; the groups observer later hides the
   * spinner and stops the refresh indicator.
   */
  private static final void refreshGroups(MenuMyRecipeFavoriteGroupsFragment this$0) {
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    this$0.getBinding().progressBar.setVisibility(View.VISIBLE);
    FavoriteGroupsAdapter favoriteGroupsAdapter = this$0.adapter;
    if (favoriteGroupsAdapter != null) {
      favoriteGroupsAdapter.clearItems();
    }
    this$0.getViewModel().loadGroups();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // The fragment can outlive its view, so the binding is dropped to avoid holding the destroyed
    // view hierarchy.
    binding = null;
  }

  @Override
  public void onResume() {
    super.onResume();
    // The mask 2 leaves the second parameter at its default value.
    AnalyticsTracker.trackScreen$default(
        tracker,
        AnalyticsScreen.FAVORITE_GROUP_LIST,
        null,
        2,
        null
    );
  }

  @Override
  public void onViewCreated(
      View view,
      Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(view, "view");
    super.onViewCreated(view, savedInstanceState);
    Context context = getContext();
    // Without a context nothing is set up, so no observers are registered and no load is started.
    if (context == null) {
      return;
    }
    getBinding().swipeRefresh.setColorSchemeResources(ColorRes.primary);
    getBinding().swipeRefresh.setOnRefreshListener(() -> refreshGroups(this));
    Drawable dividerDrawable = ContextCompat.getDrawable(context, DrawableRes.divider);
    if (dividerDrawable != null) {
      getBinding().recyclerView.addItemDecoration(new DividerItemDecoration(dividerDrawable));
    }
    adapter = new FavoriteGroupsAdapter(getViewModel());
    getBinding().recyclerView.setAdapter(adapter);
    getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(context));
    // Observers follow the view lifecycle, so they stop at onDestroyView and never touch a null
    // binding.
    getViewModel().getGroupsLiveData().observe(getViewLifecycleOwner(), new FavoriteGroupsFunctionObserver(
        new Function1<List<FavoriteGroupDto>, Unit>() {

          @Override
          public Unit invoke(List<FavoriteGroupDto> it) {
            // A null list is ignored, leaving the spinner and refresh indicator as they are.
            if (it == null) {
              return Unit.INSTANCE;
            }
            FavoriteGroupsAdapter favoriteGroupsAdapter = adapter;
            if (favoriteGroupsAdapter != null) {
              // Clearing first makes each emission replace the list: three groups arriving after
              // five leaves three rows.
              favoriteGroupsAdapter.clearItems();
              favoriteGroupsAdapter.addItems(it);
            }
            getBinding().progressBar.setVisibility(View.GONE);
            getBinding().swipeRefresh.setRefreshing(false);
            return Unit.INSTANCE;
          }
        }));
    getViewModel().getOpenGroupLiveData().observe(getViewLifecycleOwner(), new FavoriteGroupsFunctionObserver(
        new Function1<Resource<FavoriteGroupDto>, Unit>() {

          @Override
          public Unit invoke(Resource<FavoriteGroupDto> it) {
            if (it == null) {
              return Unit.INSTANCE;
            }
            // Navigation happens only when getContent returns a group, whose id and name go to the
            // detail destination.
            FavoriteGroupDto content = it.getContent();
            if (content != null) {
              NavDirections action = FavoriteGroupsFragmentDirections.Companion.actionToGroupDetail(
                  content.getGroupId(),
                  content.getName()
              );
              FragmentKt.findNavController(MenuMyRecipeFavoriteGroupsFragment.this).navigate(action);
            }
            return Unit.INSTANCE;
          }
        }));
    // Unlike refreshGroups, this neither shows the progress bar nor clears the adapter, which was
    // just created.
    getViewModel().loadGroups();
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater,
      ViewGroup container,
      Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    // attachToRoot is false because the fragment manager adds the returned root to container
    // itself.
    binding = FragmentMenuMyRecipeFavoriteGroupsBinding.inflate(inflater, container, false);
    ConstraintLayout constraintLayout = getBinding().getRoot();
    Intrinsics.checkNotNullExpressionValue(constraintLayout, "getRoot(...)");
    return constraintLayout;
  }
}
