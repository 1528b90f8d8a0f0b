/*
 * Shows a paged list of cooking reports for one recipe, with a loading indicator, and reacts to
 * events from its view model. Arguments written by Factory.newInstance supply the recipe and a
 * custom-meal-menu flag, which also become the view model's construction parameters. onCreateView
 * creates the binding, onViewCreated wires the list and four LiveData observers to the view
 * lifecycle, and onDestroyView releases the binding and the layout manager. A start event for the
 * recipe either opens sharing directly or, when the user has no name, first routes away for a
 * result and finishes in onActivityResult.
 */
package app.quavonix;

import app.quavonix.databinding.QuavoNixListBinding;
import app.history2.CommonPrefs;
import app.logging.AnalyticsTracker;
import app.logging.AppScreen;
import app.menu.ScreenName;
import app.menu.TapAction;

import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import navigation.AppRouter;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import util.once.SingleUseHolder;

import tv.every.delishkitchen.core.model.quavonix.QuavoNixDto;
import tv.every.delishkitchen.core.model.login.UserDto;
import tv.every.delishkitchen.core.model.recipe.RecipeDto;

/** レシピのクッキングレポート一覧 */
public final class QuavoNixFragment extends Fragment {

  /**
   * Static entry point for creating the fragment with its arguments; the lazy readers fail when
   * those arguments are absent.
   */
  public static final Factory Companion = new Factory();

  /**
   * Each dependency and argument is a lazy value built in the constructor, so nothing is resolved
   * until its first use.
   */
  private final kotlin.Lazy reportViewModel$delegate;
  private final kotlin.Lazy userViewModel$delegate;
  private final kotlin.Lazy reportAdapter$delegate;
  private final kotlin.Lazy layoutManager$delegate;
  private final kotlin.Lazy quavoNixViewModel$delegate;
  private final kotlin.Lazy recipe$delegate;
  private final kotlin.Lazy reportRepository$delegate;
  private final kotlin.Lazy isCustomMealMenu$delegate;
  /**
   * Set in onCreateView and cleared in onDestroyView; null outside that span.
   */
  @Nullable private QuavoNixListBinding binding;
  /**
   * Recipe waiting for the result of the route that startCooking opens when the user has no name;
   * onActivityResult consumes and clears it.
   */
  @Nullable private RecipeDto pendingRecipe;

  /**
   * Valid only between onCreateView and onDestroyView, while binding is set.
   */
  private final QuavoNixListBinding getBinding() {
    QuavoNixListBinding binding = this.binding;
    // Throws NullPointerException when called outside the view's lifetime, instead of returning
    // null.
    kotlin.jvm.internal.Intrinsics.checkNotNull(binding);
    return binding;
  }

  /**
   * Resolved from Koin on first use; supplies the current user for the name check in startCooking.
   */
  private final CommonPrefs getUserViewModel() {
    return (CommonPrefs) this.userViewModel$delegate.getValue();
  }

  private final QuavoNixViewModel getReportViewModel() {
    return (QuavoNixViewModel) this.reportViewModel$delegate.getValue();
  }

  /**
   * The same adapter instance survives view recreation, because this lazy lives as long as the
   * fragment.
   */
  private final QuavoNixAdapter getReportAdapter() {
    return (QuavoNixAdapter) this.reportAdapter$delegate.getValue();
  }

  /**
   * Also lives as long as the fragment and is reused by each new RecyclerView, which is why
   * onDestroyView detaches it.
   */
  private final LinearLayoutManager getLayoutManager() {
    return (LinearLayoutManager) this.layoutManager$delegate.getValue();
  }

  /**
   * Supplies screen-view tracking and analytics referrers.
   */
  private final AnalyticsTracker getQuavoNixViewModel() {
    return (AnalyticsTracker) this.quavoNixViewModel$delegate.getValue();
  }

  private final RecipeDto getRecipe() {
    return (RecipeDto) this.recipe$delegate.getValue();
  }

  private final AppRouter getReportRepository() {
    return (AppRouter) this.reportRepository$delegate.getValue();
  }

  private final boolean isCustomMealMenu() {
    return ((Boolean) this.isCustomMealMenu$delegate.getValue()).booleanValue();
  }

  public QuavoNixFragment() {
    // With no extras producer, ViewModelFactoryProvider falls back to the fragment's default
    // creation extras.
    kotlin.jvm.functions.Function0 extrasProducer = (kotlin.jvm.functions.Function0) null;
    // The recipe and flag are passed to Koin as view model parameters. Evaluating them reads the
    // arguments, so the view model must not be requested before setArguments.
    kotlin.jvm.functions.Function0 parameters = (kotlin.jvm.functions.Function0) (new kotlin.jvm.functions.Function0() {
      public final org.koin.core.parameter.ParametersHolder invoke() {
        return org.koin.core.parameter.ParametersHolderKt.parametersOf(QuavoNixFragment.this.getRecipe(), QuavoNixFragment.this.isCustomMealMenu());
      }
    });
    // NONE mode uses no locking; this lazy is read from lifecycle callbacks. FragmentProvider
    // makes the fragment itself the store owner, so the view model is kept in this fragment's
    // store rather than its activity's.
    this.reportViewModel$delegate = kotlin.LazyKt.lazy(
      kotlin.LazyThreadSafetyMode.NONE,
      new ViewModelFactoryProvider(
        (Fragment) this, (org.koin.core.qualifier.Qualifier) null, (kotlin.jvm.functions.Function0) (new FragmentProvider((Fragment) this)), extrasProducer, parameters
      )
    );
    // ReportAdapterFactory builds a new QuavoNixAdapter when this value is first read.
    this.reportAdapter$delegate = kotlin.LazyKt.lazy((kotlin.jvm.functions.Function0) ReportAdapterFactory.INSTANCE);
    this.layoutManager$delegate = kotlin.LazyKt.lazy((kotlin.jvm.functions.Function0) (new kotlin.jvm.functions.Function0() {
      public final LinearLayoutManager invoke() {
        // getContext is read when the lazy is first evaluated, in onViewCreated, where the
        // fragment is attached.
        return new LinearLayoutManager(QuavoNixFragment.this.getContext());
      }
    }));
    this.recipe$delegate = kotlin.LazyKt.lazy((kotlin.jvm.functions.Function0) (new kotlin.jvm.functions.Function0() {
      public final RecipeDto invoke() {
        // The key must match the one written by Factory.newInstance exactly, trailing space
        // included; a missing value throws NullPointerException from checkNotNull.
        Parcelable recipe = QuavoNixFragment.this.requireArguments().getParcelable("key_arg_recipe_data ");
        kotlin.jvm.internal.Intrinsics.checkNotNull(recipe);
        return (RecipeDto) recipe;
      }
    }));
    this.isCustomMealMenu$delegate = kotlin.LazyKt.lazy((kotlin.jvm.functions.Function0) (new kotlin.jvm.functions.Function0() {
      public final Boolean invoke() {
        // Defaults to false when the key is absent.
        return QuavoNixFragment.this.requireArguments().getBoolean("key_arg_is_custom_meal_menu ", false);
      }
    }));
    // The three Koin lookups below use no parameters and no qualifier.
    kotlin.jvm.functions.Function0 noParameters = (kotlin.jvm.functions.Function0) null;
    this.userViewModel$delegate = kotlin.LazyKt.lazy(
      kotlin.LazyThreadSafetyMode.SYNCHRONIZED,
      new UserViewModelProvider((ComponentCallbacks) this, (org.koin.core.qualifier.Qualifier) null, noParameters)
    );
    this.reportRepository$delegate = kotlin.LazyKt.lazy(
      kotlin.LazyThreadSafetyMode.SYNCHRONIZED,
      new RepositoryProvider((ComponentCallbacks) this, (org.koin.core.qualifier.Qualifier) null, noParameters)
    );
    this.quavoNixViewModel$delegate = kotlin.LazyKt.lazy(
      kotlin.LazyThreadSafetyMode.SYNCHRONIZED,
      new QuavoNixViewModelProvider((ComponentCallbacks) this, (org.koin.core.qualifier.Qualifier) null, noParameters)
    );
  }

  @Override
  public void onResume() {
    super.onResume();
    // Records the screen view and reloads the list on every resume, including when the user
    // returns from another screen.
    AnalyticsTracker.trackScreenView$default(this.getQuavoNixViewModel(), AppScreen.REVIEW_RECIPE_LIST, null, 2, null);
    this.getReportViewModel().refresh();
  }

  @Override
  @Nullable
  public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(inflater, "inflater");
    // attachToRoot is false because the fragment manager adds the returned view to the container
    // itself.
    this.binding = QuavoNixListBinding.inflate(inflater, container, false);
    QuavoNixListBinding this_$iv = this.getBinding();
    ConstraintLayout root = this_$iv.getRoot();
    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(root, "binding.root");
    return (View)root;
  }

  @CallSuper
  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // The layout manager outlives this view. Detaching it lets the next RecyclerView accept it,
    // since RecyclerView rejects a layout manager that is still attached to another RecyclerView.
    this.getBinding().recyclerView.setLayoutManager(null);
    // Drops the binding so views are not held after onDestroyView; getBinding must not be called after this.
    this.binding = (QuavoNixListBinding) null;
  }

  @Override
  public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
    super.onViewCreated(view, savedInstanceState);
    QuavoNixListBinding this_$iv = this.getBinding();
    RecyclerView recyclerView = this_$iv.recyclerView;
    recyclerView.setAdapter(this.getReportAdapter());
    recyclerView.setLayoutManager(this.getLayoutManager());
    Context fragmentContext = this.requireContext();
    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(fragmentContext, "requireContext()");
    // A fresh decoration is added for each created view; the old RecyclerView is discarded along
    // with its decorations.
    recyclerView.addItemDecoration(new QuavoNixDividerDecoration(fragmentContext));
    LiveData liveData = (LiveData)this.getReportViewModel().getPagedList();
    // Observing with the view lifecycle owner stops these observers once the view is destroyed, so
    // none of them runs while binding is null.
    LifecycleOwner lifecycleOwner = this.getViewLifecycleOwner();
    final QuavoNixFragment owner = this;
    kotlin.jvm.functions.Function1 observer = (kotlin.jvm.functions.Function1)(new kotlin.jvm.functions.Function1() {
      public final void handle(androidx.paging.PagedList reports) {
        // A null list is ignored; any other list replaces the adapter's reports.
        if (reports == null) {
        } else {
          owner.getReportAdapter().submitReports(reports);
        }
      }

      public Object invoke(Object value) {
        this.handle((androidx.paging.PagedList)value);
        return kotlin.Unit.INSTANCE;
      }
    });
    liveData.observe(lifecycleOwner, new ObserverWrapper(observer));
    liveData = (LiveData)this.getReportViewModel().getLoadingState();
    lifecycleOwner = this.getViewLifecycleOwner();
    observer = (kotlin.jvm.functions.Function1)(new kotlin.jvm.functions.Function1() {
      public final void handle(Boolean isLoading) {
        if (isLoading == null) {
        } else {
          isLoading.booleanValue();
          QuavoNixListBinding this_$iv = owner.getBinding();
          View loadingView = this_$iv.loadingView;
          // Shows the loading view while the value is true and removes it from layout with GONE
          // while it is false; a null value leaves it unchanged.
          loadingView.setVisibility(isLoading.booleanValue() ? View.VISIBLE : View.GONE);
        }
      }

      public Object invoke(Object value) {
        this.handle((Boolean)value);
        return kotlin.Unit.INSTANCE;
      }
    });
    liveData.observe(lifecycleOwner, new ObserverWrapper(observer));
    liveData = (LiveData)this.getReportViewModel().getRefreshEvent();
    lifecycleOwner = this.getViewLifecycleOwner();
    observer = (kotlin.jvm.functions.Function1)(new kotlin.jvm.functions.Function1() {
      public final void handle(SingleUseHolder holder) {
        if (holder == null) {
        } else {
          // Acts only when takeOnce yields a value, and then starts the share flow for this
          // fragment's recipe.
          kotlin.Unit refresh = (kotlin.Unit)holder.takeOnce();
          if (refresh != null) {
            owner.startCooking(owner.getRecipe());
          }
        }
      }

      public Object invoke(Object value) {
        this.handle((SingleUseHolder)value);
        return kotlin.Unit.INSTANCE;
      }
    });
    liveData.observe(lifecycleOwner, new ObserverWrapper(observer));
    liveData = (LiveData)this.getReportViewModel().getEditEvent();
    lifecycleOwner = this.getViewLifecycleOwner();
    observer = (kotlin.jvm.functions.Function1)(new kotlin.jvm.functions.Function1() {
      public final void handle(SingleUseHolder holder) {
        if (holder == null) {
        } else {
          // Opens the cookbook screen for the report id carried by the event; nothing happens when
          // the fragment has no context.
          QuavoNixDto report = (QuavoNixDto)holder.takeOnce();
          if (report != null) {
            QuavoNixDto it = report;
            Context ownerContext = owner.getContext();
            if (ownerContext == null) {
              return;
            }

            Context context = ownerContext;
            owner.getReportRepository().openCookbook(context, it.getId());
          }
        }
      }

      public Object invoke(Object value) {
        this.handle((SingleUseHolder)value);
        return kotlin.Unit.INSTANCE;
      }
    });
    liveData.observe(lifecycleOwner, new ObserverWrapper(observer));
  }

  /**
   * The user counts as having no name when there is no user, the name is null, or the name is
   * empty. For example, a user whose name is "" takes the routing branch. Nothing happens when the
   * fragment has no context.
   */
  private final void startCooking(RecipeDto recipe) {
    Context currentContext = this.getContext();
    if (currentContext != null) {
      Context context = currentContext;
      UserDto user = this.getUserViewModel().getUser();
      boolean nameMissing;
      if (user != null) {
        UserDto it = user;
        CharSequence name = it.getName();
        if (name != null) {
          CharSequence it$iv = name;
          nameMissing = it$iv.length() == 0;
        } else {
          nameMissing = true;
        }

      } else {
        nameMissing = true;
      }

      // ユーザー名が未設定なら、結果を受け取ってから onActivityResult で続きを行う
      if (nameMissing) {
        // Saved before routing so that onActivityResult can finish the flow with the same recipe.
        this.pendingRecipe = recipe;
        this.getQuavoNixViewModel().addReferrer(new AnalyticsTracker.Referrer(ScreenName.COOKING_REPORT_LIST, "", TapAction.NONE, ""));
        // Request code 1 is the code that onActivityResult checks for.
        this.getReportRepository().routeToRecipeFromFragment((Fragment)this, context, recipe, 1);
      } else {
        this.getQuavoNixViewModel().addReferrer(new AnalyticsTracker.Referrer(ScreenName.COOKING_REPORT_LIST, "", TapAction.NONE, ""));
        // A user with a name goes straight to sharing, with the same referrer recorded first.
        this.getReportRepository().openRecipeShare(context, recipe);
      }
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    // -1 is Activity.RESULT_OK; any other request code or result is passed to the superclass.
    if (requestCode == 1 && resultCode == -1) {
      Context currentContext = this.getContext();
      if (currentContext == null) {
        // Returning here skips the reset at the end, so pendingRecipe stays set when the fragment
        // has no context.
        return;
      }
      Context context = currentContext;
      RecipeDto it = this.pendingRecipe;
      if (it != null) {
        this.getQuavoNixViewModel().addReferrer(new AnalyticsTracker.Referrer(ScreenName.COOKING_REPORT_LIST, "", TapAction.NONE, ""));
        // Does nothing when no recipe is pending.
        this.getReportRepository().openRecipeShare(context, it);
      }
    } else {
      super.onActivityResult(requestCode, resultCode, data);
    }

    // Cleared on every path that reaches this point, whether or not this fragment handled the
    // request.
    this.pendingRecipe = null;
  }

  /**
   * The constructor is private; the only instance is Companion.
   */
  public static final class Factory {
    private Factory() {
    }

    /**
     * Writes the recipe and flag under the keys the lazy readers expect; these arguments are the
     * fragment's only input.
     */
    @NotNull
    public final QuavoNixFragment newInstance(@NotNull RecipeDto recipeDto, boolean isCustomMealMenu) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(recipeDto, "recipeDto");
      QuavoNixFragment fragment = new QuavoNixFragment();
      Bundle bundle = new Bundle();
      bundle.putParcelable("key_arg_recipe_data ", (Parcelable)recipeDto);
      bundle.putBoolean("key_arg_is_custom_meal_menu ", isCustomMealMenu);
      fragment.setArguments(bundle);
      return fragment;
    }
  }
}
