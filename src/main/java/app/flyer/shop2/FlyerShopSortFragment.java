/*
 * Shows a list of flyer shops that can be reordered by drag, followed or unfollowed, opened, paged
 * further and extended through a search sheet. The fragment reads and writes everything through a
 * FlyerShopViewModel resolved from Koin and reacts to its LiveData streams: pages of shops are
 * appended to FlyerShopListAdapter, and sort, follow and unfollow results update the list and are
 * posted to the app event bus. A sort-mode flag in the view model gates drag handling, row taps
 * and the add button, and the options menu toggles it. onViewCreated registers its observers
 * before calling reloadShopList, because those observers are what receive the loaded pages. The
 * nested listener turns a chosen search type into an activity launch, going through the location
 * child fragment when a device position is needed.
 */
package app.flyer.shop2;

import app.menu.ScreenName;
import app.menu.SearchLocationType;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.MenuProvider;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.FragmentZenveraSortBinding;
import app.config.BaseFragment;
import app.curation2.LoadMoreScrollListener;
import app.event.EventRelay;
import app.event.FlyerFollowBusEvent;
import app.listing.LocationFragment;
import app.util.AddressCombiner;
import app.logging.AnalyticsTracker;
import app.logging.AppScreen;
import app.recycler.HolderVisibilityListener;
import app.search.menu.ShopSearchBottomSheetFragment;
import util.once.SingleUseHolder;

import kotlin.Function;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Pair;
import kotlin.Unit;

import java.util.Arrays;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Ref.IntRef;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import com.google.android.material.snackbar.Snackbar;

import tv.every.delishkitchen.R;
import tv.every.delishkitchen.core.model.flyer.FlyerShopDto;
import tv.every.delishkitchen.core.model.flyer.FlyerShopItemModel;
import tv.every.delishkitchen.core.model.user.UserLocation;
import tv.every.delishkitchen.ui.flyer.FlyerShopDetailActivity;
import tv.every.delishkitchen.ui.flyer.map.FlyerMyAreaSettingActivity;
import tv.every.delishkitchen.ui.flyer.search.SearchShopTopActivity;
import tv.every.delishkitchen.ui.flyer.search.keyword.ZenveraSearchKeywordActivity;
import tv.every.delishkitchen.ui.flyer.search.result.ShopSearchResultActivity;
import tv.every.delishkitchen.ui.flyer.sort.ShopSortActivity;

public final class FlyerShopSortFragment extends BaseFragment {
   /**
    * Factory holder; newInstance builds the fragment with no arguments.
    */
   public static final FlyerShopSortFragment.Companion Companion = new FlyerShopSortFragment.Companion((DefaultConstructorMarker)null);
   /**
    * Set in onCreateView and cleared in onDestroyView, so getBinding is only valid while the view
    * exists; every observer below is tied to the view lifecycle owner so it stops before the
    * binding is cleared.
    */
   private FragmentZenveraSortBinding binding;
   /**
    * Resolved from the fragment's Koin scope on first use and then cached; the SYNCHRONIZED mode
    * lets the first access come from any thread.
    */
   private final Lazy tracker$delegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED,
         () -> org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(this).get(Reflection.getOrCreateKotlinClass(AnalyticsTracker.class), null, null));
   /**
    * Filled in the constructor; the view model is looked up in this fragment's own ViewModelStore,
    * so it lives as long as the fragment and not the activity.
    */
   private final Lazy viewModel$delegate;
   /**
    * Created in onViewCreated; if the context was null there it stays unset, and every later use
    * assumes it exists.
    */
   private FlyerShopListAdapter adapter;
   /**
    * Assigned in onViewCreated after the adapter, and read by the adapter's visibility callback to
    * start a drag.
    */
   private androidx.recyclerview.widget.ItemTouchHelper itemTouchHelper;

   public FlyerShopSortFragment() {
      // The store owner is this fragment itself, supplied lazily so the lookup happens on the
      // first getViewModel call and not during construction.
      Function0 ownerProducer = () -> this;
      // NONE skips locking, which is enough as long as the view model is first read on the main
      // thread, as all callers here do.
      this.viewModel$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> {
         ViewModelStore viewModelStore = ((ViewModelStoreOwner)ownerProducer.invoke()).getViewModelStore();
         return org.koin.androidx.viewmodel.GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(FlyerShopViewModel.class), viewModelStore, null, this.getDefaultViewModelCreationExtras(), null, org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(this), null);
      });
   }

   /**
    * Opens the search-type bottom sheet; the chosen category is handled by
    * SearchTypeSelectListener, which holds this fragment to reach its view model, binding and
    * child fragments.
    */
   private static final void onAddShopClicked(FlyerShopSortFragment fragment, View clickedView) {
      ShopSearchBottomSheetFragment bottomMenuFragment = new ShopSearchBottomSheetFragment(new SearchTypeSelectListener(fragment));
      bottomMenuFragment.show(fragment.getChildFragmentManager(), "");
   }

   private final FragmentZenveraSortBinding getBinding() {
      return this.binding;
   }

   private final AnalyticsTracker getTracker() {
      return (AnalyticsTracker)this.tracker$delegate.getValue();
   }

   // Child fragment that handles the location permission and lookup.
   private final LocationFragment getGpsPermissionFragment() {
      // The tag must match the one used when the child is added in onViewCreated. This returns null when the
      // child is missing or is not a LocationFragment.
      Fragment found = this.getChildFragmentManager().findFragmentByTag("GPS_PERMISSION_FRAGMENT_CHILD");
      Fragment result;
      if (found instanceof LocationFragment) {
         result = found;
      } else {
         result = null;
      }

      return (LocationFragment)result;
   }

   private final FlyerShopViewModel getViewModel() {
      return (FlyerShopViewModel)this.viewModel$delegate.getValue();
   }

   /**
    * Clearing first means the shop list observer, which only ever appends, starts from an empty
    * adapter when the first page of the new load arrives.
    */
   private final void reloadShopList() {
      this.adapter.clearItems();
      this.getViewModel().loadShops();
   }

   /**
    * GONE rather than INVISIBLE, so the list can take the button's space when it is hidden.
    */
   private final void setAddButtonVisible(boolean visible) {
      View addShopButton = this.getBinding().zenveraAddShopButtonLayout;
      addShopButton.setVisibility(visible ? View.VISIBLE : View.GONE);
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // The passed inflater and container are not used; the layout comes from the fragment's own
      // inflater.
      this.binding = FragmentZenveraSortBinding.inflate(this.getLayoutInflater());
      ConstraintLayout root = this.getBinding().getRoot();
      return root;
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      // Drops the view references so the binding does not outlive the view; anything that calls
      // getBinding after this point would get null.
      this.binding = null;
   }

   @Override
   public void onPause() {
      super.onPause();
      // Paired with the register call in onResume, so bus events reach this fragment only while it
      // is resumed.
      EventRelay.INSTANCE.getBus().unregister(this);
   }

   @Override
   public void onResume() {
      super.onResume();
      // Registered again on each resume, after being removed in onPause.
      EventRelay.INSTANCE.getBus().register(this);
      // Logs a screen view each time the fragment resumes, not only on first display.
      AnalyticsTracker.trackScreenView$default(this.getTracker(), AppScreen.ZENVERA_SHOP_SORT, (String)null, 2, (Object)null);
      // A null or false value means no reload. onZenveraFollowStateChanged only calls showLoading,
      // so when the follow state changes elsewhere the list is rebuilt here rather than at once.
      Boolean shouldReload = (Boolean)this.getViewModel().getLoadingLiveData().getValue();
      if (shouldReload != null) {
         if (shouldReload) {
            this.reloadShopList();
         }
      }

   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      // After a configuration change the child manager restores the earlier LocationFragment under
      // the same tag, so a second one is only added when none exists.
      if (this.getChildFragmentManager().findFragmentByTag("GPS_PERMISSION_FRAGMENT_CHILD") == null) {
         this.getChildFragmentManager().beginTransaction().add(LocationFragment.Companion.newInstance(), "GPS_PERMISSION_FRAGMENT_CHILD").commit();
      }
      Context context = this.getContext();
      // Without a context nothing below is wired, so no adapter, observers, menu or initial load
      // exist for this view.
      if (context == null) {
         return;
      } else {
         // The adapter gets three listeners: a visibility hook that starts a drag, row actions,
         // and the empty-state action.
         this.adapter = new FlyerShopListAdapter(context, new HolderVisibilityListener() {
            @Override
            public void onHolderVisible(RecyclerView.ViewHolder viewHolder) {
               // By the time the adapter holds items, which only arrive through the observers
               // registered later in this method, itemTouchHelper has already been assigned.
               FlyerShopSortFragment.this.itemTouchHelper.startDrag(viewHolder);
            }
         }, new FlyerShopListAdapter.ShopViewHolder.ShopItemListener() {
            @Override
            public void onFollowChanged(FlyerShopDto flyerShop, boolean isFollow) {
               // Following is applied at once; unfollowing first asks for confirmation.
               if (isFollow) {
                  FlyerShopSortFragment.this.getViewModel().addFavorite(flyerShop, isFollow);
               } else {
                  Resources resources = FlyerShopSortFragment.this.getResources();
                  // The shop is named as its chain name and shop name joined by the space in the
                  // format string, and that text fills the dialog message's placeholder.
                  Object[] formatArgs = new Object[]{String.format("%s　%s", Arrays.copyOf(new Object[]{flyerShop.getChainName(), flyerShop.getName()}, 2))};
                  String message = resources.getString(R.string.zenvera_unfollow_dialog_message, formatArgs);
                  // Not cancelable, so the dialog can only be closed with one of its two buttons;
                  // the negative button has no listener and only dismisses.
                  com.google.android.material.dialog.MaterialAlertDialogBuilder dialogBuilder = (new com.google.android.material.dialog.MaterialAlertDialogBuilder(context)).setCancelable(false).setTitle(R.string.zenvera_unfollow_dialog_title).setMessage(message);
                  dialogBuilder.setPositiveButton(R.string.zenvera_unfollow_dialog_positive, (dialog, which) -> confirmUnfollow(flyerShop, isFollow, dialog, which)).setNegativeButton(R.string.cancel, null).show();
               }

            }

            // Runs only from the positive button, passing the original isFollow value (false here)
            // to removeFavorite.
            private void confirmUnfollow(FlyerShopDto flyerShop, boolean isFollow, DialogInterface dialog, int which) {
               FlyerShopSortFragment.this.getViewModel().removeFavorite(flyerShop, isFollow);
            }

            @Override
            public void onShopSelected(FlyerShopDto flyerShop) {
               // In sort mode a tap does nothing, so a touch during reordering does not open the
               // detail screen.
               if (!FlyerShopSortFragment.this.getViewModel().isSortMode()) {
                  FlyerShopDetailActivity.Companion detailCompanion = FlyerShopDetailActivity.companion;
                  Context hostContext = FlyerShopSortFragment.this.requireContext();
                  Intent intent = detailCompanion.createIntent(hostContext, flyerShop);
                  FlyerShopSortFragment.this.requireActivity().startActivity(intent);
               }

            }
         }, new FlyerShopListAdapter.EmptyViewHolder.EmptyViewListener() {
            // Action from the empty-list row: opens the shop search screen and, when this fragment
            // is hosted by ShopSortActivity, closes that activity so Back does not return to the
            // empty list.
            @Override
            public void onNextClick() {
               Fragment host = FlyerShopSortFragment.this;
               SearchShopTopActivity.IntentFactory searchCompanion = SearchShopTopActivity.IntentFactory;
               Context hostContext = host.requireContext();
               Activity sortActivity = null;
               // The search screen is started before finish is called, so it is launched from a
               // live activity.
               host.startActivity(searchCompanion.createIntent(hostContext, (String)null));
               Activity currentActivity = FlyerShopSortFragment.this.getActivity();
               if (currentActivity instanceof ShopSortActivity) {
                  sortActivity = (ShopSortActivity)currentActivity;
               }

               if (sortActivity != null) {
                  sortActivity.finish();
               }

            }
         });
         RecyclerView recyclerView = this.getBinding().recyclerView;
         recyclerView.setAdapter(this.adapter);
         LinearLayoutManager layoutManager = new LinearLayoutManager(this.getActivity());
         this.getBinding().recyclerView.setLayoutManager(layoutManager);
         // Each time the scroll listener asks for more, the view model loads the next page, which
         // reaches the adapter through the shop list observer as an append.
         this.getBinding().recyclerView.addOnScrollListener(new LoadMoreScrollListener(layoutManager) {
            @Override
            public void onLoadMore() {
               FlyerShopSortFragment.this.getViewModel().loadNextShops();
            }
         });
         this.getBinding().zenveraAddShopButtonLayout.setOnClickListener(clickedView -> onAddShopClicked(this, clickedView));
         // Position at which the current drag started.
         IntRef dragFromPosition = new IntRef();
         // Dragging is handled by this callback only in sort mode; the callbacks check isSortMode
         // each time, so toggling the mode takes effect without rebuilding the helper.
         this.itemTouchHelper = new androidx.recyclerview.widget.ItemTouchHelper(new androidx.recyclerview.widget.ItemTouchHelper.Callback() {
            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder from, RecyclerView.ViewHolder to) {
               if (FlyerShopSortFragment.this.getViewModel().isSortMode()) {
                  FlyerShopSortFragment.this.adapter.moveItem(from.getAdapterPosition(), to.getAdapterPosition(), false);
               }

               return true;
            }

            // Left empty because the sort-mode flags built below pass 0 as the swipe flags.
            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            }

            @Override
            public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder holder) {
               super.clearView(recyclerView, holder);
               if (FlyerShopSortFragment.this.getViewModel().isSortMode()) {
                  int position = holder.getAdapterPosition();
                  FlyerShopListAdapter.ShopViewHolder shopHolder = null;
                  if (holder instanceof FlyerShopListAdapter.ShopViewHolder) {
                     shopHolder = (FlyerShopListAdapter.ShopViewHolder)holder;
                  }

                  if (shopHolder != null) {
                     FlyerShopItemModel model = shopHolder.getModel();
                     if (model != null) {
                        FlyerShopDto shop = model.getData();
                        // Rows without a shop model, such as the empty-state row, are never saved.
                        if (shop == null) {
                           return;
                        }

                        // A drag that ends where it started sends no request; for example, a shop
                        // picked up at position 2 and dropped at 2 is skipped.
                        if (position == dragFromPosition.element) {
                           return;
                        }

                        // The view model gets a 1-based position: a shop dropped at adapter
                        // position 0 is saved as 1, and one dropped at 4 as 5. The sort result
                        // observer subtracts 1 again before moving the shop in the adapter.
                        FlyerShopSortFragment.this.getViewModel().saveSortPosition(shop.getId(), position + 1);
                     }
                  }
               }

            }

            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
               if (!FlyerShopSortFragment.this.getViewModel().isSortMode()) {
                  return 32;
               } else {
                  int dragFlags = androidx.recyclerview.widget.ItemTouchHelper.Callback.makeMovementFlags(3, 0);
                  int idleFlags = androidx.recyclerview.widget.ItemTouchHelper.Callback.makeMovementFlags(3, 0);
                  // Both parts are built from the same arguments, so the OR gives the same value
                  // as either one alone.
                  return dragFlags | idleFlags;
               }
            }

            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
               super.onSelectedChanged(viewHolder, actionState);
               if (FlyerShopSortFragment.this.getViewModel().isSortMode()) {
                  if (actionState == 2) {
                     dragFromPosition.element = viewHolder != null ? viewHolder.getAdapterPosition() : -1;
                  }

               }
            }
         });
         // Bound to the view lifecycle with RESUMED, so the menu shows only while this view is
         // resumed and is removed when the view is destroyed.
         this.requireActivity().addMenuProvider(new MenuProvider() {
            @Override
            public void onCreateMenu(Menu menu, MenuInflater menuInflater) {
               menuInflater.inflate(R.menu.menu_sort, menu);
            }

            @Override
            public void onPrepareMenu(Menu menu) {
               MenuProvider.super.onPrepareMenu(menu);
               boolean isSortMode = FlyerShopSortFragment.this.getViewModel().isSortMode();
               menu.findItem(R.id.menu_sort_start).setVisible(!isSortMode);
               menu.findItem(R.id.menu_sort_finish).setVisible(isSortMode);
            }

            @Override
            public boolean onMenuItemSelected(MenuItem menuItem) {
               switch (menuItem.getItemId()) {
                  // Both items call toggleSortMode; invalidateOptionsMenu then runs onPrepareMenu
                  // again so the other item appears.
                  case R.id.menu_sort_finish:
                     FlyerShopSortFragment.this.getViewModel().toggleSortMode();
                     FlyerShopSortFragment.this.requireActivity().invalidateOptionsMenu();
                     break;
                  case R.id.menu_sort_start:
                     FlyerShopSortFragment.this.getViewModel().toggleSortMode();
                     FlyerShopSortFragment.this.requireActivity().invalidateOptionsMenu();
                     break;
                  default:
                     return true;
               }

               return true;
            }
         }, this.getViewLifecycleOwner(), androidx.lifecycle.Lifecycle.State.RESUMED);
         // Each delivered value is one page of shops inside a single-use holder.
         LiveData liveData = this.getViewModel().getShopListLiveData();
         LifecycleOwner owner = this.getViewLifecycleOwner();
         AddressCombiner.observe(liveData, owner, new Function1() {
            public final void handle(SingleUseHolder event) {
               // takeOnce yields null when there is nothing to take, in which case the event is
               // ignored.
               List shops = (List)event.takeOnce();
               if (shops != null) {
                  FlyerShopSortFragment fragment = FlyerShopSortFragment.this;
                  // The add button is left alone in sort mode, where the sort-mode observer keeps
                  // it hidden.
                  if (!fragment.getViewModel().isSortMode()) {
                     // Checked before the page is appended: the button hides only when this page
                     // is empty and the adapter already was. An empty first page after a reload
                     // hides it; an empty later page after ten shops keeps it shown.
                     fragment.setAddButtonVisible(!(shops.isEmpty() && fragment.adapter.isListEmpty()));
                  }

                  fragment.adapter.addItems(shops);
                  // Re-enables sorting now that the page is in place; notifyDataSetChanged then
                  // redraws every row.
                  fragment.adapter.setSortEnabled(true);
                  fragment.adapter.notifyDataSetChanged();
               }

            }

            @Override
            public Object invoke(Object value) {
               this.handle((SingleUseHolder)value);
               return Unit.INSTANCE;
            }
         });
         // Shows the list progress bar while the view model reports a refresh, and hides it again
         // when the value turns false.
         liveData = this.getViewModel().getRefreshingLiveData();
         owner = this.getViewLifecycleOwner();
         liveData.observe(owner, new FlyerShopSortFragment.LiveDataObserver(new Function1() {
            public final void handle(Boolean isRefreshing) {
               if (isRefreshing != null) {
                  boolean refreshing = isRefreshing;
                  View loadingProgressBar = FlyerShopSortFragment.this.getBinding().loadingProgressBar;
                  loadingProgressBar.setVisibility(refreshing ? View.VISIBLE : View.GONE);
               }

            }

            @Override
            public Object invoke(Object value) {
               this.handle((Boolean)value);
               return Unit.INSTANCE;
            }
         }));
         // On a load error no items are added, but sorting is turned back on and the list redrawn,
         // matching what a successful page does.
         liveData = this.getViewModel().getShopErrorLiveData();
         owner = this.getViewLifecycleOwner();
         liveData.observe(owner, new FlyerShopSortFragment.LiveDataObserver(new Function1() {
            public final void handle(SingleUseHolder event) {
               if (event != null) {
                  if ((Unit)event.takeOnce() != null) {
                     FlyerShopSortFragment fragment = FlyerShopSortFragment.this;
                     fragment.adapter.setSortEnabled(true);
                     fragment.adapter.notifyDataSetChanged();
                  }

               }
            }

            @Override
            public Object invoke(Object value) {
               this.handle((SingleUseHolder)value);
               return Unit.INSTANCE;
            }
         }));
         // A saved sort arrives as a shop id and the 1-based position given to saveSortPosition.
         liveData = this.getViewModel().getSortResultLiveData();
         owner = this.getViewLifecycleOwner();
         liveData.observe(owner, new FlyerShopSortFragment.LiveDataObserver(new Function1() {
            public final void handle(SingleUseHolder event) {
               if (event != null) {
                  Pair result = (Pair)event.takeOnce();
                  if (result != null) {
                     FlyerShopSortFragment fragment = FlyerShopSortFragment.this;
                     String shopId = (String)result.getFirst();
                     int position = ((Number)result.getSecond()).intValue();
                     // Subtracts 1 to return to an adapter index; position 3 moves the shop to
                     // index 2.
                     fragment.adapter.moveShop(shopId, position - 1);
                     // The event carries "-1" as the shop id and true as its follow flag, so other
                     // screens that listen to the bus learn that the order of the shops changed.
                     EventRelay.INSTANCE.getBus().post(new FlyerFollowBusEvent("GROBAL_ZENVERA_FOLLOW_REGISTER", "-1", true));
                  }
               }

            }

            @Override
            public Object invoke(Object value) {
               this.handle((SingleUseHolder)value);
               return Unit.INSTANCE;
            }
         }));
         // Fires after addFavorite succeeds; the result pairs the shop with its new follow state.
         liveData = this.getViewModel().getFavoriteResultLiveData();
         owner = this.getViewLifecycleOwner();
         liveData.observe(owner, new FlyerShopSortFragment.LiveDataObserver(new Function1() {
            public final void handle(SingleUseHolder event) {
               if (event != null) {
                  Pair result = (Pair)event.takeOnce();
                  if (result != null) {
                     FlyerShopSortFragment fragment = FlyerShopSortFragment.this;
                     FlyerShopDto flyerShop = (FlyerShopDto)result.getFirst();
                     boolean isFollow = (Boolean)result.getSecond();
                     // Tells other screens through the bus that this shop's follow state changed.
                     EventRelay.INSTANCE.getBus().post(new FlyerFollowBusEvent("GROBAL_ZENVERA_FOLLOW_REGISTER", flyerShop.getId(), isFollow));
                     // Logs the follow with this screen's name and an empty third argument.
                     fragment.getTracker().trackFlyerFollowedShop(flyerShop, ScreenName.ZENVERA_SHOP_SORT, "");
                  }
               }

            }

            @Override
            public Object invoke(Object value) {
               this.handle((SingleUseHolder)value);
               return Unit.INSTANCE;
            }
         }));
         // Fires after removeFavorite succeeds; the shop is removed from the list through the
         // adapter.
         liveData = this.getViewModel().getUnfavoriteResultLiveData();
         owner = this.getViewLifecycleOwner();
         liveData.observe(owner, new FlyerShopSortFragment.LiveDataObserver(new Function1() {
            public final void handle(SingleUseHolder event) {
               if (event != null) {
                  Pair result = (Pair)event.takeOnce();
                  if (result != null) {
                     FlyerShopSortFragment fragment = FlyerShopSortFragment.this;
                     FlyerShopDto flyerShop = (FlyerShopDto)result.getFirst();
                     boolean isFollow = (Boolean)result.getSecond();
                     fragment.adapter.registerRemoveItem(flyerShop);
                     if (!fragment.getViewModel().isSortMode()) {
                        // Outside sort mode the add button is hidden once the last shop has been
                        // removed.
                        fragment.setAddButtonVisible(!fragment.adapter.isListEmpty());
                     }

                     // Posts the same bus event as a follow, with the follow flag from the result.
                     EventRelay.INSTANCE.getBus().post(new FlyerFollowBusEvent("GROBAL_ZENVERA_FOLLOW_REGISTER", flyerShop.getId(), isFollow));
                  }
               }

            }

            @Override
            public Object invoke(Object value) {
               this.handle((SingleUseHolder)value);
               return Unit.INSTANCE;
            }
         }));
         // Reacts to every change of sort mode, entering or leaving it.
         MutableLiveData sortModeLiveData = this.getViewModel().getSortModeLiveData();
         owner = this.getViewLifecycleOwner();
         AddressCombiner.observe(sortModeLiveData, owner, new Function1() {
            public final void handle(FlyerShopViewModel.SortMode it) {
               // The emitted value is not used; the mode is read from the view model instead.
               boolean isSortMode = FlyerShopSortFragment.this.getViewModel().isSortMode();
               // All rows switch to or from their sort layout, and the add button is hidden for as
               // long as sort mode lasts.
               FlyerShopSortFragment.this.adapter.setAllSort(isSortMode);
               FlyerShopSortFragment.this.setAddButtonVisible(!isSortMode);
            }

            @Override
            public Object invoke(Object value) {
               this.handle((FlyerShopViewModel.SortMode)value);
               return Unit.INSTANCE;
            }
         });
         // Attached only after all callbacks exist, so no drag can start before the drop handlers
         // are ready.
         this.itemTouchHelper.attachToRecyclerView(this.getBinding().recyclerView);
         this.getBinding().recyclerView.addItemDecoration(this.itemTouchHelper);
         // Starts the first load only after every observer above is registered, so the first page
         // reaches the adapter.
         this.reloadShopList();
      }
   }

   @Override
   protected void onZenveraFollowStateChanged(String shopId, boolean isFollow) {
      // Nothing is reloaded here. The reload happens in onResume through the loading value.
      this.getViewModel().showLoading();
   }

   /**
    * Holds the factory method so callers do not use the constructor directly.
    */
   public static final class Companion {
      private Companion() {
      }

      public final FlyerShopSortFragment newInstance() {
         return new FlyerShopSortFragment();
      }

      /**
       * Extra constructor taking a marker argument; the marker is ignored and construction goes to
       * the private constructor.
       */
      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }

   /**
    * Bottom-sheet callback that turns the chosen search category into the next screen, finishing
    * the current activity whenever a new screen is opened.
    */
   static final class SearchTypeSelectListener extends Lambda<Unit> implements Function1<ShopSearchBottomSheetFragment.SearchCategory, Unit> {
      private final FlyerShopSortFragment fragment;

      SearchTypeSelectListener(FlyerShopSortFragment fragment) {
         super(1);
         this.fragment = fragment;
      }

      /**
       * Snackbar action used when no my-area location is saved: it asks the location child for the
       * device position and opens the my-area setting screen with it.
       */
      private static final void invoke$onMyAreaSetClicked(FlyerShopSortFragment fragment, View clickedView) {
         LocationFragment gpsFragment = fragment.getGpsPermissionFragment();
         // When the location child is missing the tap does nothing.
         if (gpsFragment != null) {
            gpsFragment.startLocationCheck(new LocationFragment.LocationListener() {
               @Override
               public void onLocationReceived(Location location) {
                  // Logged only once a position has been found, not when the action is tapped.
                  fragment.getTracker().trackTappedSearchMyArea();
                  View addShopButton = fragment.getBinding().zenveraAddShopButtonLayout;
                  // Restores the add button and hides its progress bar before leaving, which
                  // undoes any loading state set by setLoading.
                  addShopButton.setVisibility(View.VISIBLE);
                  fragment.getBinding().zenveraAddShopButtonLayout.setEnabled(true);
                  View buttonProgress = fragment.getBinding().progressBarForButton;
                  buttonProgress.setVisibility(View.INVISIBLE);
                  Fragment host = fragment;
                  FlyerMyAreaSettingActivity.Companion settingCompanion = FlyerMyAreaSettingActivity.Companion;
                  Context hostContext = host.requireContext();
                  host.startActivity(settingCompanion.createIntentForLocation(hostContext, location));
                  // Finishes the host activity so Back from the setting screen does not come back
                  // here.
                  fragment.requireActivity().finish();
               }

               @Override
               public void showMessage(String message) {
                  // Failure path: the button is restored so the user can try again, and the
                  // message is shown in the snackbar area.
                  View addShopButton = fragment.getBinding().zenveraAddShopButtonLayout;
                  addShopButton.setVisibility(View.VISIBLE);
                  fragment.getBinding().zenveraAddShopButtonLayout.setEnabled(true);
                  View buttonProgress = fragment.getBinding().progressBarForButton;
                  buttonProgress.setVisibility(View.INVISIBLE);
                  Snackbar snackbar = Snackbar.make(fragment.getBinding().snackBarArea, message, Snackbar.LENGTH_LONG);
                  snackbar.show();
               }

               @Override
               public void setLoading(boolean isLoading) {
                  View addShopButton = fragment.getBinding().zenveraAddShopButtonLayout;
                  // The button keeps its space while the button progress bar shows in its place.
                  addShopButton.setVisibility(isLoading ? View.INVISIBLE : View.VISIBLE);
                  fragment.getBinding().zenveraAddShopButtonLayout.setEnabled(!isLoading);
                  View buttonProgress = fragment.getBinding().progressBarForButton;
                  buttonProgress.setVisibility(isLoading ? View.VISIBLE : View.INVISIBLE);
               }
            });
         }

      }

      /**
       * Each branch that opens a screen finishes the current activity right after starting it.
       */
      public final void onSearchTypeSelected(ShopSearchBottomSheetFragment.SearchCategory it) {
         switch (it) {
            case Keyword:
               Fragment keywordHost = this.fragment;
               ZenveraSearchKeywordActivity.Companion keywordCompanion = ZenveraSearchKeywordActivity.companion;
               Context keywordContext = keywordHost.requireContext();
               keywordHost.startActivity(keywordCompanion.createIntent(keywordContext));
               this.fragment.requireActivity().finish();
               break;
            case MyArea:
               UserLocation location = this.fragment.getViewModel().getUserLocation();
               // With no saved user location, a snackbar offers to set one from the device
               // position instead of opening results.
               if (location == null) {
                  Snackbar snackbar = Snackbar.make(this.fragment.getBinding().snackBarArea, R.string.flyer_my_area_setting_not_set_snackbar, Snackbar.LENGTH_LONG);
                  FlyerShopSortFragment target = this.fragment;
                  snackbar.setAction(R.string.flyer_my_area_setting_set, clickedView -> invoke$onMyAreaSetClicked(target, clickedView));
                  snackbar.show();
               } else {
                  // Uses the saved latitude and longitude, converted to strings, with
                  // SearchLocationType.MY_AERA as the search type.
                  this.fragment.getTracker().trackTappedSearchMyArea();
                  Fragment areaHost = this.fragment;
                  ShopSearchResultActivity.Companion resultCompanion = ShopSearchResultActivity.Companion;
                  Context areaContext = areaHost.requireContext();
                  areaHost.startActivity(resultCompanion.createIntent(areaContext, String.valueOf(location.getLatitude()), String.valueOf(location.getLongitude()), (String)null, SearchLocationType.MY_AERA));
                  this.fragment.requireActivity().finish();
               }
               break;
            case MyLocation:
               // Searches around the device position; nothing happens when the location child is
               // missing.
               LocationFragment gpsFragment = this.fragment.getGpsPermissionFragment();
               if (gpsFragment != null) {
                  FlyerShopSortFragment host = this.fragment;
                  gpsFragment.startLocationCheck(new LocationFragment.LocationListener() {
                     @Override
                     public void onLocationReceived(Location location) {
                        // Same button reset as in the my-area flow, then results are opened for
                        // the found position with SearchLocationType.MY_LOCATION.
                        View addShopButton = host.getBinding().zenveraAddShopButtonLayout;
                        addShopButton.setVisibility(View.VISIBLE);
                        host.getBinding().zenveraAddShopButtonLayout.setEnabled(true);
                        View buttonProgress = host.getBinding().progressBarForButton;
                        buttonProgress.setVisibility(View.INVISIBLE);
                        Fragment locationHost = host;
                        ShopSearchResultActivity.Companion resultCompanion = ShopSearchResultActivity.Companion;
                        Context locationContext = locationHost.requireContext();
                        locationHost.startActivity(resultCompanion.createIntent(locationContext, String.valueOf(location.getLatitude()), String.valueOf(location.getLongitude()), (String)null, SearchLocationType.MY_LOCATION));
                        host.requireActivity().finish();
                     }

                     @Override
                     public void showMessage(String message) {
                        // Restores the button after a failure and shows the message, as in the
                        // my-area flow.
                        View addShopButton = host.getBinding().zenveraAddShopButtonLayout;
                        addShopButton.setVisibility(View.VISIBLE);
                        host.getBinding().zenveraAddShopButtonLayout.setEnabled(true);
                        View buttonProgress = host.getBinding().progressBarForButton;
                        buttonProgress.setVisibility(View.INVISIBLE);
                        Snackbar snackbar = Snackbar.make(host.getBinding().snackBarArea, message, Snackbar.LENGTH_LONG);
                        snackbar.show();
                     }

                     @Override
                     public void setLoading(boolean isLoading) {
                        View addShopButton = host.getBinding().zenveraAddShopButtonLayout;
                        // Same loading display as in the my-area flow: the button keeps its space
                        // while the progress bar takes its place.
                        addShopButton.setVisibility(isLoading ? View.INVISIBLE : View.VISIBLE);
                        host.getBinding().zenveraAddShopButtonLayout.setEnabled(!isLoading);
                        View buttonProgress = host.getBinding().progressBarForButton;
                        buttonProgress.setVisibility(isLoading ? View.VISIBLE : View.INVISIBLE);
                     }
                  });
               }
               break;
            // Any other category returns without doing anything.
            default:
               return;
         }

      }

      @Override
      public Unit invoke(ShopSearchBottomSheetFragment.SearchCategory category) {
         this.onSearchTypeSelected(category);
         return Unit.INSTANCE;
      }
   }

   /**
    * Adapts a Function1 to Observer so the lambdas above can be passed to LiveData.observe.
    */
   private static final class LiveDataObserver implements Observer, FunctionAdapter {
      /**
       * The wrapped function; each value LiveData delivers is passed to it unchanged.
       */
      private final Function1 function;

      LiveDataObserver(Function1 function) {
         this.function = function;
      }

      @Override
      public final Function getFunctionDelegate() {
         return this.function;
      }

      @Override
      public final void onChanged(Object value) {
         this.function.invoke(value);
      }

      @Override
      public final boolean equals(Object other) {
         boolean same;
         if (other instanceof Observer && other instanceof FunctionAdapter) {
            same = Intrinsics.areEqual(this.getFunctionDelegate(), ((FunctionAdapter)other).getFunctionDelegate());
         } else {
            same = false;
         }

         return same;
      }

      @Override
      public final int hashCode() {
         return this.getFunctionDelegate().hashCode();
      }
   }
}
