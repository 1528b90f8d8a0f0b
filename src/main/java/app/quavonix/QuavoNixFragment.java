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
   * Use newInstance on this to create the fragment, so the arguments read below are present.
   */
  public static final Factory Companion = new Factory();

  private final kotlin.Lazy reportViewModel$delegate;
  private final kotlin.Lazy userViewModel$delegate;
  private final kotlin.Lazy reportAdapter$delegate;
  private final kotlin.Lazy layoutManager$delegate;
  private final kotlin.Lazy quavoNixViewModel$delegate;
  private final kotlin.Lazy recipe$delegate;
  private final kotlin.Lazy reportRepository$delegate;
  private final kotlin.Lazy isCustomMealMenu$delegate;
  /**
   * Set in onCreateView and cleared in O2; null outside that span.
   */
  @Nullable private QuavoNixListBinding binding;
  /**
   * Recipe waiting for the result of request code 1. It is cleared in onActivityResult.
   */
  @Nullable private RecipeDto pendingRecipe;

  /**
   * Valid only between onCreateView and O2, while binding is set.
   */
  private final QuavoNixListBinding getBinding() {
    QuavoNixListBinding binding = this.binding;
    kotlin.jvm.internal.Intrinsics.checkNotNull(binding);
    return binding;
  }

  private final CommonPrefs getUserViewModel() {
    return (CommonPrefs) this.userViewModel$delegate.getValue();
  }

  private final QuavoNixViewModel getReportViewModel() {
    return (QuavoNixViewModel) this.reportViewModel$delegate.getValue();
  }

  private final QuavoNixAdapter getReportAdapter() {
    return (QuavoNixAdapter) this.reportAdapter$delegate.getValue();
  }

  private final LinearLayoutManager getLayoutManager() {
    return (LinearLayoutManager) this.layoutManager$delegate.getValue();
  }

  /**
   * Returns the AnalyticsTracker, despite the name. It records the screen view and the referrers.
   */
  private final AnalyticsTracker getQuavoNixViewModel() {
    return (AnalyticsTracker) this.quavoNixViewModel$delegate.getValue();
  }

  private final RecipeDto getRecipe() {
    return (RecipeDto) this.recipe$delegate.getValue();
  }

  /**
   * Returns the AppRouter that handles all navigation in this fragment.
   */
  private final AppRouter getReportRepository() {
    return (AppRouter) this.reportRepository$delegate.getValue();
  }

  private final boolean isCustomMealMenu() {
    return ((Boolean) this.isCustomMealMenu$delegate.getValue()).booleanValue();
  }

  /**
   * getRecipe and isCustomMealMenu read the fragment arguments, so those must be set through
   * Factory.newInstance before either runs.
   */
  public QuavoNixFragment() {
    kotlin.jvm.functions.Function0 var1 = (kotlin.jvm.functions.Function0) null;
    // Parameters for the view model are built from the recipe and the custom-meal flag.
    kotlin.jvm.functions.Function0 var2 = (kotlin.jvm.functions.Function0) (new kotlin.jvm.functions.Function0() {
      public final org.koin.core.parameter.ParametersHolder invoke() {
        return org.koin.core.parameter.ParametersHolderKt.parametersOf(QuavoNixFragment.this.getRecipe(), QuavoNixFragment.this.isCustomMealMenu());
      }
    });
    // The view model lives in this fragment's own store, because FragmentProvider returns the
    // fragment itself.
    this.reportViewModel$delegate = kotlin.LazyKt.lazy(
      kotlin.LazyThreadSafetyMode.NONE,
      new ViewModelFactoryProvider(
        (Fragment) this, (org.koin.core.qualifier.Qualifier) null, (kotlin.jvm.functions.Function0) (new FragmentProvider((Fragment) this)), var1, var2
      )
    );
    this.reportAdapter$delegate = kotlin.LazyKt.lazy((kotlin.jvm.functions.Function0) ReportAdapterFactory.INSTANCE);
    this.layoutManager$delegate = kotlin.LazyKt.lazy((kotlin.jvm.functions.Function0) (new kotlin.jvm.functions.Function0() {
      public final LinearLayoutManager invoke() {
        return new LinearLayoutManager(QuavoNixFragment.this.getContext());
      }
    }));
    this.recipe$delegate = kotlin.LazyKt.lazy((kotlin.jvm.functions.Function0) (new kotlin.jvm.functions.Function0() {
      public final RecipeDto invoke() {
        // This key must match the one written in newInstance exactly, trailing space included.
        Parcelable var1 = QuavoNixFragment.this.requireArguments().getParcelable("key_arg_recipe_data ");
        kotlin.jvm.internal.Intrinsics.checkNotNull(var1);
        return (RecipeDto) var1;
      }
    }));
    this.isCustomMealMenu$delegate = kotlin.LazyKt.lazy((kotlin.jvm.functions.Function0) (new kotlin.jvm.functions.Function0() {
      public final Boolean invoke() {
        // Defaults to false when the argument is absent.
        return QuavoNixFragment.this.requireArguments().getBoolean("key_arg_is_custom_meal_menu ", false);
      }
    }));
    kotlin.jvm.functions.Function0 var4 = (kotlin.jvm.functions.Function0) null;
    this.userViewModel$delegate = kotlin.LazyKt.lazy(
      kotlin.LazyThreadSafetyMode.SYNCHRONIZED,
      new UserViewModelProvider((ComponentCallbacks) this, (org.koin.core.qualifier.Qualifier) null, var4)
    );
    this.reportRepository$delegate = kotlin.LazyKt.lazy(
      kotlin.LazyThreadSafetyMode.SYNCHRONIZED,
      new RepositoryProvider((ComponentCallbacks) this, (org.koin.core.qualifier.Qualifier) null, var4)
    );
    this.quavoNixViewModel$delegate = kotlin.LazyKt.lazy(
      kotlin.LazyThreadSafetyMode.SYNCHRONIZED,
      new QuavoNixViewModelProvider((ComponentCallbacks) this, (org.koin.core.qualifier.Qualifier) null, var4)
    );
  }

  /**
   * Each call records the screen view and reloads the report list.
   */
  @Override
  public void onResume() {
    super.onResume();
    AnalyticsTracker.trackScreenView$default(this.getQuavoNixViewModel(), AppScreen.REVIEW_RECIPE_LIST, null, 2, null);
    this.getReportViewModel().refresh();
  }

  @Override
  @Nullable
  public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(inflater, "inflater");
    this.binding = QuavoNixListBinding.inflate(inflater, container, false);
    QuavoNixListBinding this_$iv = this.getBinding();
    ConstraintLayout var10000 = this_$iv.getRoot();
    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(var10000, "binding.root");
    return (View)var10000;
  }

  @CallSuper
  @Override
  public void onDestroyView() {
    super.onDestroyView();
    this.getBinding().recyclerView.setLayoutManager(null);
    // Drops the binding so views are not held after O2; getBinding must not be called after this.
    this.binding = (QuavoNixListBinding) null;
  }

  @Override
  public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
    super.onViewCreated(view, savedInstanceState);
    QuavoNixListBinding this_$iv = this.getBinding();
    RecyclerView var12 = this_$iv.recyclerView;
    var12.setAdapter(this.getReportAdapter());
    var12.setLayoutManager(this.getLayoutManager());
    Context var9 = this.requireContext();
    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(var9, "requireContext()");
    var12.addItemDecoration(new QuavoNixDividerDecoration(var9));
    LiveData var15 = (LiveData)this.getReportViewModel().getPagedList();
    // Observers are tied to the view lifecycle, so they stop with the view and getBinding stays
    // valid inside them.
    LifecycleOwner var16 = this.getViewLifecycleOwner();
    final QuavoNixFragment owner = this;
    kotlin.jvm.functions.Function1 observer = (kotlin.jvm.functions.Function1)(new kotlin.jvm.functions.Function1() {
      public final void handle(androidx.paging.PagedList reports) {
        if (reports == null) {
        } else {
          owner.getReportAdapter().submitReports(reports);
        }
      }

      public Object invoke(Object var1) {
        this.handle((androidx.paging.PagedList)var1);
        return kotlin.Unit.INSTANCE;
      }
    });
    var15.observe(var16, new ObserverWrapper(observer));
    var15 = (LiveData)this.getReportViewModel().getLoadingState();
    var16 = this.getViewLifecycleOwner();
    observer = (kotlin.jvm.functions.Function1)(new kotlin.jvm.functions.Function1() {
      public final void handle(Boolean isLoading) {
        if (isLoading == null) {
        } else {
          isLoading.booleanValue();
          QuavoNixListBinding this_$iv = owner.getBinding();
          View var5 = this_$iv.loadingView;
          var5.setVisibility(isLoading.booleanValue() ? View.VISIBLE : View.GONE);
        }
      }

      public Object invoke(Object var1) {
        this.handle((Boolean)var1);
        return kotlin.Unit.INSTANCE;
      }
    });
    var15.observe(var16, new ObserverWrapper(observer));
    var15 = (LiveData)this.getReportViewModel().getRefreshEvent();
    var16 = this.getViewLifecycleOwner();
    observer = (kotlin.jvm.functions.Function1)(new kotlin.jvm.functions.Function1() {
      public final void handle(SingleUseHolder holder) {
        if (holder == null) {
        } else {
          // This event starts the share flow for this fragment's recipe. A null from takeOnce does
          // nothing.
          kotlin.Unit var10000 = (kotlin.Unit)holder.takeOnce();
          if (var10000 != null) {
            owner.startCooking(owner.getRecipe());
          }
        }
      }

      public Object invoke(Object var1) {
        this.handle((SingleUseHolder)var1);
        return kotlin.Unit.INSTANCE;
      }
    });
    var15.observe(var16, new ObserverWrapper(observer));
    var15 = (LiveData)this.getReportViewModel().getEditEvent();
    var16 = this.getViewLifecycleOwner();
    observer = (kotlin.jvm.functions.Function1)(new kotlin.jvm.functions.Function1() {
      public final void handle(SingleUseHolder holder) {
        if (holder == null) {
        } else {
          QuavoNixDto var10000 = (QuavoNixDto)holder.takeOnce();
          if (var10000 != null) {
            QuavoNixDto it = var10000;
            Context var3 = owner.getContext();
            // Skips navigation when the fragment has no context.
            if (var3 == null) {
              return;
            }

            Context context = var3;
            owner.getReportRepository().openCookbook(context, it.getId());
          }
        }
      }

      public Object invoke(Object var1) {
        this.handle((SingleUseHolder)var1);
        return kotlin.Unit.INSTANCE;
      }
    });
    var15.observe(var16, new ObserverWrapper(observer));
  }

  /**
   * Opens sharing for the recipe. A missing user, or a name that is null or empty, sends the user
   * through the recipe route first; sharing then continues in onActivityResult.
   */
  private final void startCooking(RecipeDto recipe) {
    Context var2 = this.getContext();
    if (var2 != null) {
      Context context = var2;
      UserDto var3 = this.getUserViewModel().getUser();
      boolean var11;
      if (var3 != null) {
        UserDto it = var3;
        CharSequence var9 = it.getName();
        if (var9 != null) {
          CharSequence it$iv = var9;
          var11 = it$iv.length() == 0;
        } else {
          var11 = true;
        }

      } else {
        var11 = true;
      }

      // ユーザー名が未設定なら、結果を受け取ってから onActivityResult で続きを行う
      if (var11) {
        // Saved here because sharing has to wait for the result.
        this.pendingRecipe = recipe;
        this.getQuavoNixViewModel().addReferrer(new AnalyticsTracker.Referrer(ScreenName.COOKING_REPORT_LIST, "", TapAction.NONE, ""));
        // Request code 1 must match the check in onActivityResult.
        this.getReportRepository().routeToRecipeFromFragment((Fragment)this, context, recipe, 1);
      } else {
        this.getQuavoNixViewModel().addReferrer(new AnalyticsTracker.Referrer(ScreenName.COOKING_REPORT_LIST, "", TapAction.NONE, ""));
        this.getReportRepository().openRecipeShare(context, recipe);
      }
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    // -1 is Activity.RESULT_OK. Any other request or result code goes to the superclass.
    if (requestCode == 1 && resultCode == -1) {
      Context var4 = this.getContext();
      if (var4 == null) {
        return;
      }
      Context context = var4;
      RecipeDto it = this.pendingRecipe;
      if (it != null) {
        this.getQuavoNixViewModel().addReferrer(new AnalyticsTracker.Referrer(ScreenName.COOKING_REPORT_LIST, "", TapAction.NONE, ""));
        this.getReportRepository().openRecipeShare(context, it);
      }
    } else {
      super.onActivityResult(requestCode, resultCode, data);
    }

    // Cleared after every result, so a pending recipe is used at most once.
    this.pendingRecipe = null;
  }

  /**
   * The only code that writes the arguments read in the constructor.
   */
  public static final class Factory {
    private Factory() {
    }

    @NotNull
    public final QuavoNixFragment newInstance(@NotNull RecipeDto recipeDto, boolean isCustomMealMenu) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(recipeDto, "recipeDto");
      QuavoNixFragment fragment = new QuavoNixFragment();
      Bundle bundle = new Bundle();
      // Keys must match those read in the constructor, trailing spaces included.
      bundle.putParcelable("key_arg_recipe_data ", (Parcelable)recipeDto);
      bundle.putBoolean("key_arg_is_custom_meal_menu ", isCustomMealMenu);
      fragment.setArguments(bundle);
      return fragment;
    }
  }
}
