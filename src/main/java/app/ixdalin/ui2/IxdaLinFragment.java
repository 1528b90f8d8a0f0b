/*
 * Shows the not-reviewed recipes in a vertical RecyclerView fed by IxdaLinAdapter, with rows
 * rebuilt whenever the view model's detail LiveData emits. Taps from rows go through one listener
 * that logs analytics for report and delete, then forwards to the view model. The view model lives
 * in the host activity's store and the analytics tracker comes from Koin; both are resolved lazily
 * on first use. onViewCreated must follow onCreateView because it reads the binding.
 */
package app.ixdalin.ui2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import binding2.ItemRecyclerBinding;
import app.logging.AnalyticsTracker;
import app.logging.AppScreen;
import app.menu.ScreenName;
import app.review.IxdaLinViewModel;
import app.review.DividerDecoration;
import app.review.ReviewResourceIds;
import app.review.ReviewStatus;

import tv.every.delishkitchen.core.model.ixdalin.IxdaLinRecipeWithReportDto;

/**
 * Lists the not-reviewed recipes; the binding exists only between onCreateView and onDestroyView.
 */
public final class IxdaLinFragment extends Fragment {
   /**
    * Static entry used to create the fragment without arguments.
    */
   public static final Companion Companion = new Companion((DefaultConstructorMarker)null);
   /**
    * Resolved from Koin on first call to getAnalytics.
    */
   private final Lazy analytics$delegate;
   /**
    * Resolved on first call to getListViewModel; the activity must be attached by then.
    */
   private final Lazy listViewModel$delegate;
   /**
    * Null outside the onCreateView to onDestroyView window; read only through getBinding.
    */
   private ItemRecyclerBinding binding;

   public IxdaLinFragment() {
      RequireActivityProvider activityProvider = new RequireActivityProvider((Fragment)this);
      // NONE skips locking, so first access must stay on one thread; the owner producer returns
      // requireActivity(), placing the view model in the activity's ViewModelStore so it outlives
      // this fragment's view.
      this.listViewModel$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelLazyProvider((Fragment)this, null, activityProvider, null, null));
      // SYNCHRONIZED lazy: the Koin lookup runs at most once even if several threads read it.
      this.analytics$delegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new RepositoryLazyProvider(this, null, null));
   }

   /**
    * Lets package classes such as DetailLoadedHandler reach the private binding.
    */
   public static final ItemRecyclerBinding getBinding(IxdaLinFragment fragment) {
      return fragment.getBinding();
   }

   public static final AnalyticsTracker getAnalytics(IxdaLinFragment fragment) {
      return fragment.getAnalytics();
   }

   public static final IxdaLinViewModel getListViewModel(IxdaLinFragment fragment) {
      return fragment.getListViewModel();
   }

   private final ItemRecyclerBinding getBinding() {
      ItemRecyclerBinding currentBinding = this.binding;
      // Throws when called while binding is null, i.e. before onCreateView or after onDestroyView.
      Intrinsics.checkNotNull(currentBinding);
      return currentBinding;
   }

   private final AnalyticsTracker getAnalytics() {
      return (AnalyticsTracker)this.analytics$delegate.getValue();
   }

   private final IxdaLinViewModel getListViewModel() {
      return (IxdaLinViewModel)this.listViewModel$delegate.getValue();
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      // attachToRoot is false because the fragment manager adds the returned root to container
      // itself.
      this.binding = ItemRecyclerBinding.inflate(this.getLayoutInflater(), container, false);
      return this.getBinding().getRoot();
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      // Clearing the reference lets the destroyed view hierarchy be released while the fragment
      // instance stays alive, such as on the back stack.
      this.binding = null;
   }

   @Override
   public void onResume() {
      super.onResume();
      // Logged on every resume, so returning to this screen counts as a new view, tagged with the
      // not-reviewed label.
      this.getAnalytics().trackScreenView(AppScreen.COOKED_RECIPE_LIST, ReviewStatus.NotReviewed.getLabel());
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      super.onViewCreated(view, savedInstanceState);
      // Report and delete taps log analytics before reaching the view model; selecting a recipe
      // only forwards.
      CookedRecipeActionListener listener = new CookedRecipeActionListener() {
         @Override
         public void onReportClicked(IxdaLinRecipeWithReportDto ixdaLinRecipeWithReportDto) {
            Intrinsics.checkNotNullParameter(ixdaLinRecipeWithReportDto, "ixdaLinRecipeWithReportDto");
            // The second argument is passed as null; only the recipe id identifies the tapped row.
            IxdaLinFragment.this.getAnalytics().trackTappedReviewedRecipe(ScreenName.COOKED_RECIPES, null, ixdaLinRecipeWithReportDto.getRecipeId());
            IxdaLinFragment.this.getListViewModel().onReportClicked(ixdaLinRecipeWithReportDto);
         }

         @Override
         public void onRecipeSelected(IxdaLinRecipeWithReportDto ixdaLinRecipeWithReportDto) {
            Intrinsics.checkNotNullParameter(ixdaLinRecipeWithReportDto, "ixdaLinRecipeWithReportDto");
            IxdaLinFragment.this.getListViewModel().onRecipeSelected(ixdaLinRecipeWithReportDto);
         }

         @Override
         public void onDeleteRequested(IxdaLinRecipeWithReportDto ixdaLinRecipeWithReportDto) {
            Intrinsics.checkNotNullParameter(ixdaLinRecipeWithReportDto, "ixdaLinRecipeWithReportDto");
            IxdaLinFragment.this.getAnalytics().trackRemovedCookedRecipe(ScreenName.COOKED_RECIPES, ixdaLinRecipeWithReportDto.getRecipeId());
            IxdaLinFragment.this.getListViewModel().onDeleteRequested(ixdaLinRecipeWithReportDto);
         }
      };
      // A fresh adapter is made for each new view, so rows are rebuilt from the next LiveData
      // delivery.
      IxdaLinAdapter adapter = new IxdaLinAdapter(listener);
      RecyclerView recyclerView = this.getBinding().recyclerView;
      Context context = recyclerView.getContext();
      // LinearLayoutManager defaults to a vertical list.
      recyclerView.setLayoutManager(new LinearLayoutManager(context));
      recyclerView.setAdapter(adapter);
      Drawable drawable = ContextCompat.getDrawable(recyclerView.getContext(), ReviewResourceIds.dividerId);
      // The divider is added only when the drawable resolves; otherwise the list has no dividers.
      if (drawable != null) {
         Drawable it = drawable;
         recyclerView.addItemDecoration(new DividerDecoration(it));
      }

      LiveData detail = this.getListViewModel().getIxdaLinDetail();
      // Observing with the view lifecycle owner removes the observer when the view is destroyed; a
      // value already held by the LiveData is delivered again once the new view is started.
      LifecycleOwner owner = this.getViewLifecycleOwner();
      Function1 handler = new DetailLoadedHandler(adapter, this);
      // The handler receives the adapter and fragment so it can replace rows and toggle
      // contentLayout on each emission.
      detail.observe(owner, new FunctionObserverAdapter(handler));
   }

   public static final class Companion {
      /**
       * Returns a new fragment with no arguments set.
       */
      public final IxdaLinFragment create() {
         return new IxdaLinFragment();
      }

      private Companion() {
      }

      public Companion(DefaultConstructorMarker $constructor_marker) {
         this();
      }
   }
}
