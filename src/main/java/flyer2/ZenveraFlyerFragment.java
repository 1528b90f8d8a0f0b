/*
 * Shows the flyer top screen for followed shops. With zero shops it shows a tutorial with keyword
 * and GPS search buttons; otherwise it shows a RecyclerView fed by the view model's LiveData
 * streams. onViewCreated wires the observers and adds the location child fragment. onResume either
 * rebuilds through refreshView or only reloads products, depending on needsReload and
 * shopSelected. Location-driven flows (area setting, search by my area or current position) go
 * through the tagged LocationFragment child, and the area-setting result returns through
 * myAreaLauncher into the view model. A spotlight coach mark over the my-area row is scheduled
 * when the view model reports flyer shops as available.
 */
package flyer2;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.OneShotPreDrawListener;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;

import com.google.android.material.snackbar.Snackbar;

import app.menu.ScreenName;
import app.menu.TapAction;
import app.menu.SearchLocationType;

import app.binding.CoachMarkOverlayBinding;
import app.binding.FlyerTopShopEmptyBinding;
import app.binding.FragmentFlyerFollowingShopsBinding;

import java.util.List;

import com.squareup.otto.Subscribe;

import util.once.SingleUseHolder;

import app.listing.LocationFragment;

import app.event.EventRelay;
import app.event.FlyerProductShopBusEvent;
import app.event.FlyersBusEvent;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.util.AddressCombiner;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.jvm.internal.Reflection;

import androidx.lifecycle.viewmodel.CreationExtras;

import app.logging.AnalyticsTracker;

import app.search.menu.ShopSearchBottomSheetFragment;

import tv.every.delishkitchen.R;
import tv.every.delishkitchen.core.model.flyer.FlyerDto;
import tv.every.delishkitchen.core.model.flyer.FlyerProductDto;
import tv.every.delishkitchen.core.model.flyer.FlyerShopDto;
import tv.every.delishkitchen.core.model.user.UserLocation;
import tv.every.delishkitchen.ui.flyer.map.FlyerMyAreaSettingActivity;
import tv.every.delishkitchen.ui.flyer.search.keyword.ZenveraSearchKeywordActivity;
import tv.every.delishkitchen.ui.flyer.search.result.ShopSearchResultActivity;
import tv.every.delishkitchen.ui.flyer.viewer.FlyerViewerActivity;

import kotlin.reflect.KClass;
import app.config.BaseFragment;
import app.flyer.recommend.FlyerProductSectionItem;
import app.flyer.recommend.MyAreaSettingItem;

public final class ZenveraFlyerFragment extends BaseFragment {
   /**
    * Factory holder; newInstance is how the shop count reaches the arguments that getShopCount
    * reads.
    */
   public static final ZenveraFlyerFragment.Companion companion = new ZenveraFlyerFragment.Companion((DefaultConstructorMarker)null);
   private FragmentFlyerFollowingShopsBinding binding;
   /**
    * Receives the result of the area-setting screen when it is opened from the list's area row;
    * onMyAreaResult handles it.
    */
   private final ActivityResultLauncher<Intent> myAreaLauncher;
   private final Lazy adapter$delegate;
   private final Lazy shopCount$delegate;
   private final Lazy viewModel$delegate;
   private final Lazy tracker$delegate;
   /**
    * Set once refreshView has initialized and started a load. onResume then only reloads instead
    * of rebuilding.
    */
   private boolean needsReload;
   /**
    * Set by any follow-state change. refreshView clears it, and while it is true onResume rebuilds
    * the screen instead of reloading.
    */
   private boolean shopSelected;

   public ZenveraFlyerFragment() {
      // The launcher is registered in the constructor because activity-result registration has to
      // happen before the fragment is created.
      ActivityResultLauncher<Intent> launcher = this.registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(), result -> onMyAreaResult(this, (ActivityResult)result));
      Intrinsics.checkNotNullExpressionValue(launcher, "registerForActivityResul\u2026        }\n        }\n    }");
      this.myAreaLauncher = launcher;
      // The adapter and its listeners are built on first use and kept for the fragment's lifetime,
      // so they outlive view recreation.
      this.adapter$delegate = LazyKt.lazy((Function0)(new Function0<ZenveraTopController>() {
         @Override
         public final ZenveraTopController invoke() {
            ZenveraTopController.ZenveraTopListener actionListener = new ZenveraTopController.ZenveraTopListener() {
               // Hides the button and shows the progress view while the location check runs, then
               // opens the area-setting screen through myAreaLauncher so the chosen area comes
               // back to onMyAreaResult. Nothing happens if the location child fragment is absent.
               @Override
               public void onAreaSettingClick(final Button view, final View progress, final boolean isUpdate) {
                  Intrinsics.checkNotNullParameter(view, "view");
                  Intrinsics.checkNotNullParameter(progress, "progress");
                  ZenveraFlyerFragment.this.getTracker().trackTappedChangeMyArea(view.getText().toString());
                  LocationFragment gpsFragment = ZenveraFlyerFragment.this.getGpsPermissionFragment();
                  if (gpsFragment != null) {
                     gpsFragment.startLocationCheck(new LocationFragment.LocationListener() {
                        @Override
                        public void setLoading(boolean isLoading) {
                           view.setEnabled(!isLoading);
                           view.setVisibility(isLoading ? View.INVISIBLE : View.VISIBLE);
                           progress.setVisibility(isLoading ? View.VISIBLE : View.INVISIBLE);
                        }

                        @Override
                        public void onLocationReceived(Location location) {
                           Intrinsics.checkNotNullParameter(location, "location");
                           view.setEnabled(true);
                           view.setVisibility(View.VISIBLE);
                           progress.setVisibility(View.INVISIBLE);
                           // With isUpdate the intent carries the user location currently held by
                           // the view model, and the freshly received GPS location is not used;
                           // otherwise the GPS location seeds the screen.
                           Intent intent = isUpdate ? FlyerMyAreaSettingActivity.Companion.createUpdateIntentForUserLocation(ZenveraFlyerFragment.this.requireContext(), (UserLocation)ZenveraFlyerFragment.this.getViewModel().getUserLocation().getValue()) : FlyerMyAreaSettingActivity.Companion.createUpdateIntentForLocation(ZenveraFlyerFragment.this.requireContext(), location);
                           ZenveraFlyerFragment.this.myAreaLauncher.launch(intent);
                        }

                        @Override
                        public void showMessage(String message) {
                           Intrinsics.checkNotNullParameter(message, "message");
                           // A failed location check is tracked, the button is restored, and the
                           // message is shown in the snackbar area.
                           ZenveraFlyerFragment.this.getTracker().trackFailedCurrentLocationMyArea();
                           view.setEnabled(true);
                           view.setVisibility(View.VISIBLE);
                           progress.setVisibility(View.INVISIBLE);
                           Snackbar.make(ZenveraFlyerFragment.this.getBinding().snackBarArea, message, Snackbar.LENGTH_LONG).show();
                        }
                     });
                  }
               }

               @Override
               public void onFooterClick() {
                  // The footer opens a search-type bottom sheet. The chosen category is routed to
                  // onSearchTypeSelected.
                  new ShopSearchBottomSheetFragment(new Function1<ShopSearchBottomSheetFragment.SearchCategory, Unit>() {
                     @Override
                     public Unit invoke(ShopSearchBottomSheetFragment.SearchCategory it) {
                        ZenveraFlyerFragment.this.onSearchTypeSelected(it);
                        return Unit.INSTANCE;
                     }
                  }).show(ZenveraFlyerFragment.this.getChildFragmentManager(), "");
               }
            };
            FlyerProductSectionItem.OnProductClickListener productClickListener = new FlyerProductSectionItem.OnProductClickListener() {
               @Override
               public void onProductClick(FlyerProductDto product, FlyerShopDto shop, boolean isShopImageIconTapped) {
                  Intrinsics.checkNotNullParameter(product, "product");
                  Intrinsics.checkNotNullParameter(shop, "shop");
                  // Product taps are not handled here. They are posted on the shared bus as
                  // ZENVERA_PRODUCT_CLICK for subscribers.
                  EventRelay.INSTANCE.getBus().post(new FlyerProductShopBusEvent("ZENVERA_PRODUCT_CLICK", product, shop, isShopImageIconTapped));
               }
            };
            return new ZenveraTopController(actionListener, productClickListener);
         }
      }));
      // Read from the arguments on first access. requireArguments throws if no arguments were set,
      // and a missing key reads as 0, which selects the tutorial layout.
      this.shopCount$delegate = LazyKt.lazy((Function0)(new Function0<Integer>() {
         @Override
         public final Integer invoke() {
            return ZenveraFlyerFragment.this.requireArguments().getInt("key_arg_shop_count");
         }
      }));
      final Function0 provider = (Function0)(new Function0<Fragment>() {
         @Override
         public final Fragment invoke() {
            return (Fragment)ZenveraFlyerFragment.this;
         }
      });
      // Resolved through Koin against this fragment's ViewModelStore, so it survives view
      // recreation. The NONE mode does no locking, so first access is expected on the main thread.
      this.viewModel$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, (Function0)(new Function0<ViewModel>() {
         @Override
         public final ViewModel invoke() {
            ViewModelStore store = ((ViewModelStoreOwner)provider.invoke()).getViewModelStore();
            CreationExtras extras = ZenveraFlyerFragment.this.getDefaultViewModelCreationExtras();
            Intrinsics.checkNotNullExpressionValue(extras, "this.defaultViewModelCreationExtras");
            org.koin.core.scope.Scope scope = org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(ZenveraFlyerFragment.this);
            KClass viewModelClass = Reflection.getOrCreateKotlinClass(FlyerViewModel.class);
            Intrinsics.checkNotNullExpressionValue(store, "viewModelStore");
            return (ViewModel)org.koin.androidx.viewmodel.GetViewModelKt.resolveViewModel(viewModelClass, store, null, extras, null, scope, null);
         }
      }));
      // The analytics tracker comes from the fragment's Koin scope and is created once under a
      // synchronized lazy.
      this.tracker$delegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, (Function0)(new Function0<AnalyticsTracker>() {
         @Override
         public final AnalyticsTracker invoke() {
            return (AnalyticsTracker)org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(ZenveraFlyerFragment.this).get(Reflection.getOrCreateKotlinClass(AnalyticsTracker.class), null, null);
         }
      }));
   }

   /**
    * Valid only between onCreateView and onDestroyView, which nulls the binding. Outside that
    * window this throws.
    */
   private final FragmentFlyerFollowingShopsBinding getBinding() {
      FragmentFlyerFollowingShopsBinding current = this.binding;
      Intrinsics.checkNotNull(current);
      return current;
   }

   private final ZenveraTopController getAdapter() {
      return (ZenveraTopController)this.adapter$delegate.getValue();
   }

   private final AnalyticsTracker getTracker() {
      return (AnalyticsTracker)this.tracker$delegate.getValue();
   }

   /**
    * Returns null when no child is tagged GPS_PERMISSION_FRAGMENT_CHILD or the tagged child is
    * another type. Every location flow here then silently does nothing.
    */
   private final LocationFragment getGpsPermissionFragment() {
      Fragment fragment = this.getChildFragmentManager().findFragmentByTag("GPS_PERMISSION_FRAGMENT_CHILD");
      Object result;
      if (fragment instanceof LocationFragment) {
         result = fragment;
      } else {
         result = null;
      }

      return (LocationFragment)result;
   }

   private final int getShopCount() {
      return ((Number)this.shopCount$delegate.getValue()).intValue();
   }

   private final FlyerViewModel getViewModel() {
      return (FlyerViewModel)this.viewModel$delegate.getValue();
   }

   /**
    * Rebuilds from scratch: the adapter is cleared, then the tutorial or the list is
    * made visible. Only with shops is needsReload set, shopSelected cleared and loading started.
    * With 0 shops nothing is loaded.
    */
   private final void refreshView() {
      // For example, a shop count of 3 shows the list and starts loading, while 0 shows only the
      // tutorial.
      boolean hasShops = this.getShopCount() != 0;
      // Clearing first keeps items from an earlier load from staying next to the sections the new
      // load delivers.
      this.getAdapter().clearAll();
      // Without followed shops the tutorial is shown instead of the list
      View tutorialRoot = this.getBinding().tutorialLayout.getRoot();
      Intrinsics.checkNotNullExpressionValue(tutorialRoot, "binding.zenveraFlyerTutorialLayout.root");
      int visibility;
      if (hasShops) {
         visibility = View.GONE;
      } else {
         visibility = View.VISIBLE;
      }

      tutorialRoot.setVisibility(visibility);
      RecyclerView recyclerView = this.getBinding().recyclerView;
      Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.recyclerView");
      if (hasShops) {
         visibility = View.VISIBLE;
      } else {
         visibility = View.GONE;
      }

      recyclerView.setVisibility(visibility);
      if (hasShops) {
         this.needsReload = true;
         this.shopSelected = false;
         // The shops and my area (for the coach mark and the area row) load before the products on every rebuild.
         this.getViewModel().loadFlyerShops();
         this.getViewModel().loadUserLocation();
         this.getViewModel().loadProductSections();
      }

   }

   /**
    * Handles the area-setting result. Only RESULT_OK (-1) is acted on, and the returned
    * UserLocation replaces the view model's value.
    */
   private static final void onMyAreaResult(ZenveraFlyerFragment this$0, ActivityResult result) {
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      if (result.getResultCode() == -1) {
         Intent data;
         Object extra;
         // From API 33 the typed getParcelableExtra is used. Older levels use the untyped call and
         // then drop any value that is not a UserLocation.
         if (Build.VERSION.SDK_INT >= 33) {
            data = result.getData();
            if (data != null) {
               extra = data.getParcelableExtra("key_arg_my_area", UserLocation.class);
            } else {
               extra = null;
            }
         } else {
            data = result.getData();
            if (data != null) {
               extra = data.getParcelableExtra("key_arg_my_area");
            } else {
               extra = null;
            }

            if (!(extra instanceof UserLocation)) {
               extra = null;
            }
         }

         // When the result has no data or no valid extra, null is passed, so the view model's
         // location is cleared rather than kept.
         this$0.getViewModel().setUserLocation((UserLocation)extra);
      }

   }

   /**
    * Records a referrer for the keyword search and the tap, then opens keyword search.
    */
   private static final void onSearchKeywordClick(ZenveraFlyerFragment this$0, View v) {
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      this$0.getTracker().addReferrer(new AnalyticsTracker.Referrer(ScreenName.ZENVERA_SHOP_SEARCH, "", TapAction.ZENVERA_SEARCH_BY_POSTAL, ""));
      this$0.getTracker().trackTappedKeywordSearch();
      ZenveraSearchKeywordActivity.Companion keywordCompanion = ZenveraSearchKeywordActivity.companion;
      Context context = this$0.requireContext();
      Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
      this$0.startActivity(keywordCompanion.createIntent(context));
   }

   /**
    * Tutorial GPS button: like the area-row flow, but it toggles the tutorial's own progress bar.
    * A received location opens area setting with startActivity, so no result comes back to
    * onMyAreaResult from this path.
    */
   private static final void onGpsClick(final ZenveraFlyerFragment this$0, final FlyerTopShopEmptyBinding $this_apply, final View view) {
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      Intrinsics.checkNotNullParameter($this_apply, "$this_apply");
      this$0.getTracker().trackTappedCurrentLocation();
      LocationFragment gpsFragment = this$0.getGpsPermissionFragment();
      if (gpsFragment != null) {
         gpsFragment.startLocationCheck(new LocationFragment.LocationListener() {
            @Override
            public void setLoading(boolean isLoading) {
               view.setEnabled(!isLoading);
               Intrinsics.checkNotNullExpressionValue(view, "view");
               view.setVisibility(isLoading ? View.INVISIBLE : View.VISIBLE);
               View progressBar = $this_apply.progressBar;
               Intrinsics.checkNotNullExpressionValue(progressBar, "progressBar");
               progressBar.setVisibility(isLoading ? View.VISIBLE : View.INVISIBLE);
            }

            @Override
            public void onLocationReceived(Location location) {
               Intrinsics.checkNotNullParameter(location, "location");
               view.setEnabled(true);
               Intrinsics.checkNotNullExpressionValue(view, "view");
               view.setVisibility(View.VISIBLE);
               View progressBar = $this_apply.progressBar;
               Intrinsics.checkNotNullExpressionValue(progressBar, "progressBar");
               progressBar.setVisibility(View.INVISIBLE);
               Context context = this$0.requireContext();
               Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
               this$0.startActivity(FlyerMyAreaSettingActivity.Companion.createIntentForLocation(context, location));
            }

            @Override
            public void showMessage(String message) {
               Intrinsics.checkNotNullParameter(message, "message");
               this$0.getTracker().trackFailedCurrentLocationMyArea();
               view.setEnabled(true);
               Intrinsics.checkNotNullExpressionValue(view, "view");
               view.setVisibility(View.VISIBLE);
               View progressBar = $this_apply.progressBar;
               Intrinsics.checkNotNullExpressionValue(progressBar, "progressBar");
               progressBar.setVisibility(View.INVISIBLE);
               Snackbar.make(this$0.getBinding().snackBarArea, message, Snackbar.LENGTH_LONG).show();
            }
         });
      }

   }

   /**
    * MyArea needs a stored area and otherwise offers a snackbar action to set one. MyLocation asks
    * the location child for the current position. Keyword opens keyword search. Any other category
    * is ignored.
    */
   private final void onSearchTypeSelected(ShopSearchBottomSheetFragment.SearchCategory it) {
      Intrinsics.checkNotNullParameter(it, "it");
      switch (it) {
         case MyArea: {
            UserLocation location = (UserLocation)this.getViewModel().getUserLocation().getValue();
            if (location == null) {
               // Without a saved area nothing is tracked or opened. The snackbar's action starts
               // the area-setting flow through onSetMyAreaClick.
               Snackbar snackbar = Snackbar.make(this.getBinding().snackBarArea, R.string.flyer_my_area_setting_not_set_snackbar, Snackbar.LENGTH_LONG);
               snackbar.setAction(R.string.flyer_my_area_setting_set, view -> onSetMyAreaClick(this, view));
               snackbar.show();
               break;
            }
            this.getTracker().trackTappedMyArea();
            Context context = this.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            // Coordinates are passed as decimal strings, e.g. latitude 35.5 becomes "35.5", with
            // no third argument and the MY_AERA location type.
            this.startActivity(ShopSearchResultActivity.Companion.createIntent(context, String.valueOf(location.getLatitude()),
                    String.valueOf(location.getLongitude()), null, SearchLocationType.MY_AERA));
            break;
         }
         case MyLocation: {
            LocationFragment gpsFragment = this.getGpsPermissionFragment();
            if (gpsFragment != null) {
               gpsFragment.startLocationCheck(new LocationFragment.LocationListener() {
                  @Override
                  public void showMessage(String message) {
                     Intrinsics.checkNotNullParameter(message, "message");
                     Snackbar.make(ZenveraFlyerFragment.this.getBinding().snackBarArea, message, Snackbar.LENGTH_LONG).show();
                  }

                  // No loading indicator is toggled in this flow.
                  @Override
                  public void setLoading(boolean isLoading) {
                  }

                  @Override
                  public void onLocationReceived(Location location) {
                     Intrinsics.checkNotNullParameter(location, "location");
                     Context context = ZenveraFlyerFragment.this.requireContext();
                     Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                     ZenveraFlyerFragment.this.startActivity(ShopSearchResultActivity.Companion.createIntent(context, String.valueOf(location.getLatitude()),
                             String.valueOf(location.getLongitude()), null, SearchLocationType.MY_LOCATION));
                  }
               });
            }
            break;
         }
         case Keyword: {
            Context context = this.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            this.startActivity(ZenveraSearchKeywordActivity.companion.createIntent(context));
            break;
         }
         default:
            break;
      }
   }

   /**
    * Snackbar action for a missing area: gets the current position and opens area setting with it.
    * The result is not routed through myAreaLauncher.
    */
   private static final void onSetMyAreaClick(final ZenveraFlyerFragment this$0, View view) {
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      LocationFragment gpsFragment = this$0.getGpsPermissionFragment();
      if (gpsFragment != null) {
         gpsFragment.startLocationCheck(new LocationFragment.LocationListener() {
            @Override
            public void showMessage(String message) {
               Intrinsics.checkNotNullParameter(message, "message");
               Snackbar.make(this$0.getBinding().snackBarArea, message, Snackbar.LENGTH_LONG).show();
            }

            @Override
            public void setLoading(boolean isLoading) {
            }

            @Override
            public void onLocationReceived(Location location) {
               Intrinsics.checkNotNullParameter(location, "location");
               this$0.getTracker().trackTappedMyArea();
               Context context = this$0.requireContext();
               Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
               this$0.startActivity(FlyerMyAreaSettingActivity.Companion.createIntentForLocation(context, location));
            }
         });
      }
   }

   /**
    * Highlights the my-area row with a spotlight and an overlay placed under it. If the adapter
    * has no area row or it has no container, no spotlight is built, but the overlay click listener
    * is still set and does nothing.
    */
   private final void showCoachMark() {
      final MyAreaSettingItem myAreaSettingItem = this.getAdapter().getMyAreaSetting();
      final CoachMarkOverlayBinding coachMarkBinding = CoachMarkOverlayBinding.inflate(this.getLayoutInflater());
      Intrinsics.checkNotNullExpressionValue(coachMarkBinding, "inflate(layoutInflater)");
      // Shared holder for the spotlight, filled inside the pre-draw runnable, so the click
      // handlers and the delayed close see the same instance. Until it is filled, their finish
      // calls do nothing.
      final ObjectRef spotlight = new ObjectRef();
      if (myAreaSettingItem != null) {
         final ViewGroup container = myAreaSettingItem.getContainer();
         if (container != null) {
            // Runs just before the container's next draw, when its width and height are measured,
            // so the highlight shape and the overlay offset use real sizes.
            Runnable onPreDraw = new Runnable() {
               @Override
               public final void run() {
                  View target = container;
                  com.takusemba.spotlight.Target.Builder targetBuilder = new com.takusemba.spotlight.Target.Builder().setAnchor(target);
                  com.takusemba.spotlight.Target[] targets = new com.takusemba.spotlight.Target[1];
                  float height = target.getHeight();
                  float width = target.getWidth();
                  // The highlight is a rounded rectangle matching the container's measured height
                  // and width.
                  com.takusemba.spotlight.Target.Builder shapedBuilder = targetBuilder.setShape(new com.takusemba.spotlight.shape.RoundedRectangle(height, width, 0.0F, 100L));
                  FrameLayout overlay = coachMarkBinding.getRoot();
                  Intrinsics.checkNotNullExpressionValue(overlay, "coachMarkBinding.root");
                  targets[0] = shapedBuilder.setOverlay(overlay).build();
                  FragmentActivity activity = ZenveraFlyerFragment.this.requireActivity();
                  Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                  com.takusemba.spotlight.Spotlight.Builder spotlightBuilder = new com.takusemba.spotlight.Spotlight.Builder(activity).setTargets(targets).setBackgroundColorRes(R.color.overlay_transparent).setDuration(1000L)
                          .setAnimation(new DecelerateInterpolator(2.0F));
                  spotlight.element = spotlightBuilder.setOnSpotlightListener(new com.takusemba.spotlight.OnSpotlightListener() {
                     @Override
                     public void onStarted() {
                        View itemView = myAreaSettingItem.getDivider();
                        if (itemView != null) {
                           itemView.setClickable(false);
                        }

                        // The view model's common preference is cleared once the spotlight starts.
                        // While it runs the divider is made unclickable, and onEnded makes it
                        // clickable again.
                        ZenveraFlyerFragment.this.getViewModel().clearCommonPreference();
                     }

                     @Override
                     public void onEnded() {
                        View itemView = myAreaSettingItem.getDivider();
                        if (itemView != null) {
                           itemView.setClickable(true);
                        }

                     }
                  }).build();
                  int[] location = new int[2];
                  target.getLocationInWindow(location);
                  // Places the overlay to the right edge minus the coach mark size and a 16dp
                  // spacing, just below the row. For example, a width of 1000, size 200 and
                  // spacing 48 give x = 752. A window top of 300 and a height of 120 give y = 420.
                  int translationX = target.getWidth() - ZenveraFlyerFragment.this.getResources().getDimensionPixelSize(R.dimen.zenvera_top_coach_mark_size)
                          - ZenveraFlyerFragment.this.getResources().getDimensionPixelSize(R.dimen.spacing_16dp);
                  int translationY = location[1] + target.getHeight();
                  View overlayRoot = coachMarkBinding.getRoot();
                  overlayRoot.setTranslationX(translationX);
                  overlayRoot.setTranslationY(translationY);
                  // Started only after the offset is applied, so the overlay appears in place.
                  com.takusemba.spotlight.Spotlight started = (com.takusemba.spotlight.Spotlight)spotlight.element;
                  if (started != null) {
                     started.start();
                  }

                  // The coach mark closes by itself after five seconds
                  target.postDelayed(new Runnable() {
                     @Override
                     public final void run() {
                        com.takusemba.spotlight.Spotlight current = (com.takusemba.spotlight.Spotlight)spotlight.element;
                        if (current != null) {
                           current.finish();
                        }

                     }
                  }, 5000L);
               }
            };
            // OneShotPreDrawListener removes itself after the first pre-draw, so the spotlight is
            // built once per call.
            Intrinsics.checkNotNullExpressionValue(OneShotPreDrawListener.add(container, onPreDraw),
                    "View.doOnPreDraw(\n    cr\u2026dd(this) { action(this) }");
         }
      }

      // Tapping the overlay or the highlighted row ends the spotlight early.
      coachMarkBinding.getRoot().setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View it) {
            ZenveraFlyerFragment.onCoachMarkClick(spotlight, it);
         }
      });
      if (myAreaSettingItem != null) {
         View itemContainer = myAreaSettingItem.getContainer();
         if (itemContainer != null) {
            itemContainer.setOnClickListener(new View.OnClickListener() {
               @Override
               public final void onClick(View it) {
                  ZenveraFlyerFragment.onMyAreaItemClick(spotlight, it);
               }
            });
         }
      }

   }

   private static final void onCoachMarkClick(ObjectRef $spotlight, View it) {
      Intrinsics.checkNotNullParameter($spotlight, "$spotlight");
      com.takusemba.spotlight.Spotlight current = (com.takusemba.spotlight.Spotlight)$spotlight.element;
      if (current != null) {
         current.finish();
      }
   }

   private static final void onMyAreaItemClick(ObjectRef $spotlight, View it) {
      Intrinsics.checkNotNullParameter($spotlight, "$spotlight");
      com.takusemba.spotlight.Spotlight current = (com.takusemba.spotlight.Spotlight)$spotlight.element;
      if (current != null) {
         current.finish();
      }
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      // The binding lives until onDestroyView clears it, and getBinding relies on that window.
      this.binding = FragmentFlyerFollowingShopsBinding.inflate(this.getLayoutInflater());
      ConstraintLayout root = this.getBinding().getRoot();
      Intrinsics.checkNotNullExpressionValue(root, "binding.root");
      return (View)root;
   }

   @Override
   public void onDestroyView() {
      // Cleared before super, so anything reaching getBinding after the view is gone fails at
      // once.
      this.binding = null;
      super.onDestroyView();
   }

   @Override
   public void onPause() {
      super.onPause();
      // Unregistered in onPause to pair with the register in onResume, so bus events reach
      // subscribe only while the fragment is resumed.
      EventRelay.INSTANCE.getBus().unregister(this);
   }

   @Override
   public void onResume() {
      super.onResume();
      EventRelay.INSTANCE.getBus().register(this);
      // Reports the view and whether the shop count is 0.
      this.getTracker().trackViewedFlyer(this.getShopCount() == 0);
      // The first resume, and every resume with zero shops, rebuild because needsReload is still
      // false. After a follow change, shopSelected forces a rebuild, which clears the flag again.
      if (this.needsReload && !this.shopSelected) {
         this.getViewModel().loadProductSections();
      } else {
         this.refreshView();
      }

   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      super.onViewCreated(view, savedInstanceState);
      // The location child is added only when none exists yet, since the child fragment manager
      // restores an earlier one after recreation.
      if (this.getChildFragmentManager().findFragmentByTag("GPS_PERMISSION_FRAGMENT_CHILD") == null) {
         this.getChildFragmentManager().beginTransaction().add(LocationFragment.Companion.newInstance(), "GPS_PERMISSION_FRAGMENT_CHILD").commit();
      }
      RecyclerView recyclerView = this.getBinding().recyclerView;
      recyclerView.setAdapter(this.getAdapter());
      FragmentActivity activity = this.getActivity();
      recyclerView.setLayoutManager(new LinearLayoutManager(activity));
      // Spacing is added only when no decoration is present, so repeated setup does not stack
      // gaps.
      if (recyclerView.getItemDecorationCount() == 0) {
         Resources resources = recyclerView.getResources();
         Intrinsics.checkNotNullExpressionValue(resources, "resources");
         recyclerView.addItemDecoration(new ItemSpacingDecoration(resources, R.dimen.spacing_16dp));
      }

      // Disabling splitting means a multi-finger touch goes to one child only, so two rows cannot
      // be tapped at the same moment.
      recyclerView.setMotionEventSplittingEnabled(false);
      final FlyerTopShopEmptyBinding tutorialLayout = this.getBinding().tutorialLayout;
      tutorialLayout.menuKeywordButton.setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View it) {
            ZenveraFlyerFragment.onSearchKeywordClick(ZenveraFlyerFragment.this, it);
         }
      });
      tutorialLayout.menuGpsButton.setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View it) {
            ZenveraFlyerFragment.onGpsClick(ZenveraFlyerFragment.this, tutorialLayout, it);
         }
      });
      // Each stream is observed with the view lifecycle owner, so observers stop when the view is
      // destroyed.
      LiveData liveData = this.getViewModel().getProductSections();
      LifecycleOwner owner = this.getViewLifecycleOwner();
      Observer observer = new ObserverWrapper(new Function1<SingleUseHolder, Unit>() {
         @Override
         public Unit invoke(SingleUseHolder singleUseHolder) {
            if (singleUseHolder == null) {
               return Unit.INSTANCE;
            } else {
               // takeOnce supplies the payload to a single consumer. A null payload adds nothing,
               // so a redelivered value does not append the same sections twice.
               List items = (List)singleUseHolder.takeOnce();
               if (items != null) {
                  ZenveraFlyerFragment.this.getAdapter().addProductSections(items);
               }

               return Unit.INSTANCE;
            }
         }
      });
      liveData.observe(owner, observer);
      // An empty-products signal appends the search footer instead of any sections.
      liveData = this.getViewModel().getEmptyProducts();
      owner = this.getViewLifecycleOwner();
      observer = new ObserverWrapper(new Function1<SingleUseHolder, Unit>() {
         @Override
         public Unit invoke(SingleUseHolder singleUseHolder) {
            if (singleUseHolder == null) {
               return Unit.INSTANCE;
            } else {
               Unit unit = (Unit)singleUseHolder.takeOnce();
               if (unit != null) {
                  ZenveraFlyerFragment.this.getAdapter().addFooter();
               }

               return Unit.INSTANCE;
            }
         }
      });
      liveData.observe(owner, observer);
      // New flyers are added and the list scrolls back to the top.
      liveData = this.getViewModel().getFlyers();
      owner = this.getViewLifecycleOwner();
      observer = new ObserverWrapper(new Function1<SingleUseHolder, Unit>() {
         @Override
         public Unit invoke(SingleUseHolder singleUseHolder) {
            if (singleUseHolder == null) {
               return Unit.INSTANCE;
            } else {
               List newItems = (List)singleUseHolder.takeOnce();
               if (newItems != null) {
                  ZenveraFlyerFragment.this.getAdapter().addFlyers(newItems);
                  ZenveraFlyerFragment.this.getBinding().recyclerView.scrollToPosition(0);
               }

               return Unit.INSTANCE;
            }
         }
      });
      liveData.observe(owner, observer);
      // A null location clears the area row's address. Otherwise the row shows the stored address.
      liveData = this.getViewModel().getUserLocation();
      owner = this.getViewLifecycleOwner();
      observer = new ObserverWrapper(new Function1<UserLocation, Unit>() {
         @Override
         public Unit invoke(UserLocation userLocation) {
            ZenveraFlyerFragment.this.getAdapter().setMyAreaSetting(userLocation != null ? userLocation.getAddress() : null);
            return Unit.INSTANCE;
         }
      });
      liveData.observe(owner, observer);
      liveData = this.getViewModel().getFlyerShopsAvailable();
      LifecycleOwner lifecycleOwner = this.getViewLifecycleOwner();
      Intrinsics.checkNotNullExpressionValue(lifecycleOwner, "viewLifecycleOwner");
      Function1 flyerShopsAvailable = (Function1)(new Function1<Boolean, Unit>() {
         @Override
         public Unit invoke(Boolean it) {
            if (it) {
               // When shops are available, the coach mark waits 400 ms through the view model's
               // delay helper, giving the list time to lay out the area row.
               ZenveraFlyerFragment.this.getViewModel().runAfterDelay(400L, (Function0)(new Function0<Unit>() {
                  @Override
                  public Unit invoke() {
                     ZenveraFlyerFragment.this.showCoachMark();
                     return Unit.INSTANCE;
                  }
               }));
            }

            return Unit.INSTANCE;
         }
      });
      // The availability stream is observed through AddressCombiner with the view lifecycle owner.
      AddressCombiner.observe(liveData, lifecycleOwner, flyerShopsAvailable);
   }

   @Override
   protected void onZenveraFollowStateChanged(String shopId, boolean isFollowing) {
      Intrinsics.checkNotNullParameter(shopId, "shopId");
      // Any follow or unfollow makes the next onResume rebuild through refreshView instead of just
      // reloading.
      this.shopSelected = true;
   }

   @Subscribe
   public final void subscribe(FlyersBusEvent event) {
      Intrinsics.checkNotNullParameter(event, "event");
      // Only FLYER_ITEM_CLICK is acted on, and only while isStateSafe and getUserVisibleHint() both hold. A null
      // context drops the event.
      if (Intrinsics.areEqual(event.getType(), "FLYER_ITEM_CLICK") && this.isStateSafe() && this.getUserVisibleHint()) {
         Context context = this.getContext();
         if (context == null) {
            return;
         }

         // The tapped flyer is looked up by the event's index into its data set, and its shop id
         // is tracked.
         FlyerShopDto flyerShop = ((FlyerDto)event.getDataSet().get(event.getIndex())).getFlyerShop();
         this.getTracker().trackTappedFlyerTop(flyerShop.getId());
         // The viewer gets the whole data set and the tapped index.
         this.startActivity(FlyerViewerActivity.companion.createIntent(context, event.getDataSet(), event.getIndex(), true));
      }

   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker $constructor_marker) {
         this();
      }

      /**
       * The count stored under key_arg_shop_count decides between the tutorial and the list, and
       * is reported when the screen is viewed.
       */
      public final ZenveraFlyerFragment newInstance(int shopCount) {
         ZenveraFlyerFragment fragment = new ZenveraFlyerFragment();
         Bundle arguments = new Bundle();
         arguments.putInt("key_arg_shop_count", shopCount);
         fragment.setArguments(arguments);
         return fragment;
      }
   }
}
