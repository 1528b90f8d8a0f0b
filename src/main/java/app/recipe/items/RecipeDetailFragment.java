/*
 * Shows a recipe passed in the fragment arguments in two RecyclerViews: a primary list fed by
 * RecipeDetailAdapter and a secondary list fed by RecipeTabletAdapter. An optional confirm button
 * posts the recipe to RecipeFavoriteViewModel. onViewCreated binds the argument recipe at once,
 * asks RecipeDetailViewModel to load it by id, then observes that view model's LiveData. Those
 * observers rebind the lists, load cooking reports and route to web pages, links, other recipes
 * and the review list. View models, the analytics tracker and the router come from Koin and are
 * resolved lazily on first use.
 */
package app.recipe.items;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding3.ButtonDualListBinding;
import app.logging.AnalyticsTracker;
import app.logging.AppScreen;
import app.menu.ScreenName;
import app.menu.TapAction;
import app.recipe.viewmodel.RecipeFavoriteViewModel;
import app.res.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;

import androidx.navigation.NavDirections;

import org.koin.core.qualifier.Qualifier;

import java.util.ArrayList;
import java.util.List;

import org.koin.core.scope.Scope;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import navigation.AppRouter;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import androidx.lifecycle.viewmodel.CreationExtras;

import recipedetail.RecipeChangeListener;
import recipedetail.RecipeDetailDirections;
import recipedetail.RecipeDetailViewModel;
import recipedetail.SectionSpacingDecoration;

import tv.every.delishkitchen.core.model.quavonix.CookingReportsDto;
import tv.every.delishkitchen.core.model.recipe.RecipeDto;
import tv.every.delishkitchen.ui.recipe.tablet.RecipeStepPagerActivity;

import util.once.SingleUseHolder;

import kotlin.reflect.KClass;

public final class RecipeDetailFragment extends Fragment implements RecipeChangeListener {

	public static final Companion Companion = new Companion(null);

	private ButtonDualListBinding binding;
	/**
	 * Read once on first access. checkNotNull throws if the fragment was created without
	 * newInstance and the key is missing.
	 */
	private final Lazy recipeDto$delegate = LazyKt.lazy(new Function0() {
		public final RecipeDto invoke() {
			Parcelable parcelable = requireArguments().getParcelable("key_arg_initial_recipe_data");
			Intrinsics.checkNotNull(parcelable);
			return (RecipeDto) parcelable;
		}
	});
	/**
	 * getBoolean returns false for a missing key, so without newInstance the confirm button stays
	 * hidden.
	 */
	private final Lazy menuConfirmBtnEnabled$delegate = LazyKt.lazy(new Function0() {
		public final Boolean invoke() {
			return requireArguments().getBoolean("key_extra_is_menu_confirm_btn_enable");
		}
	});
	/**
	 * Used as the ViewModelStoreOwner for the favorite view model. That ties it to the activity's
	 * store rather than this fragment's, so it outlives this fragment.
	 */
	private final Function0 activityProvider = new Function0() {
		public final FragmentActivity invoke() {
			FragmentActivity activity = RecipeDetailFragment.this.requireActivity();
			Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
			return activity;
		}
	};
	/**
	 * Resolves RecipeFavoriteViewModel through Koin against the activity's store. NONE mode takes
	 * no lock, so this lazy must not be first read from two threads at once.
	 */
	private final Lazy cookingViewModel$delegate = LazyKt.lazy(
		LazyThreadSafetyMode.NONE,
		new Function0() {
			public final ViewModel invoke() {
				Fragment fragment = RecipeDetailFragment.this;
				Qualifier qualifier = null;
				Function0 ownerProducer = activityProvider;
				Function0 extrasProducer = null;
				Function0 parameters = null;
				CreationExtras extras;
				Scope scope;
				KClass vmClass = Reflection.getOrCreateKotlinClass(RecipeFavoriteViewModel.class);
				ViewModelStore viewModelStore = ((ViewModelStoreOwner) ownerProducer.invoke()).getViewModelStore();

				// extrasProducer is always null here, so the fragment's default creation extras
				// are always used.
				if ((extrasProducer == null) || (extras = (CreationExtras) extrasProducer.invoke()) == null) {
					extras = fragment.getDefaultViewModelCreationExtras();
					Intrinsics.checkNotNullExpressionValue(extras, "this.defaultViewModelCreationExtras");
				}
				scope = org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(fragment);
				return org.koin.androidx.viewmodel.GetViewModelKt.resolveViewModel(vmClass, viewModelStore, null, extras, qualifier, scope, parameters);
			}
		});
	/**
	 * The one RecipeDetailViewModel instance fills all three constructor slots of the adapter.
	 */
	private final Lazy recipeAdapter$delegate = LazyKt.lazy(new Function0() {
		public final RecipeDetailAdapter invoke() {
			return new RecipeDetailAdapter(getRecipeViewModel(), getRecipeViewModel(), getRecipeViewModel());
		}
	});
	/**
	 * Built eagerly as a field, so one instance serves every view this fragment creates. Its video
	 * flag is switched off in onPause and back on in onResume.
	 */
	private final RecipeTabletAdapter sideAdapter = new RecipeTabletAdapter(this);
	/**
	 * SYNCHRONIZED, unlike the view-model lazies, so concurrent first reads get a single tracker
	 * from the fragment's Koin scope.
	 */
	private final Lazy analytics$delegate = LazyKt.lazy(
		LazyThreadSafetyMode.SYNCHRONIZED,
		new Function0() {
			public final Object invoke() {
				final RecipeDetailFragment recipeDetailFragment = RecipeDetailFragment.this;
				Qualifier qualifier = null;
				Function0 parametersProducer = null;
				return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(recipeDetailFragment).get(Reflection.getOrCreateKotlinClass(AnalyticsTracker.class), qualifier, parametersProducer);
			}
		});
	private final Lazy shareHelper$delegate = LazyKt.lazy(
		LazyThreadSafetyMode.SYNCHRONIZED,
		new Function0() {
			public final Object invoke() {
				final RecipeDetailFragment recipeDetailFragment = RecipeDetailFragment.this;
				Qualifier qualifier = null;
				Function0 parametersProducer = null;
				return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(recipeDetailFragment).get(Reflection.getOrCreateKotlinClass(AppRouter.class), qualifier, parametersProducer);
			}
		});

	/**
	 * Owner producer for recipeViewModel. It scopes that view model to this fragment's own
	 * ViewModelStore, not the activity's.
	 */
	private final Function0 fragmentProvider = new Function0() {
		public final Fragment invoke() {
			return RecipeDetailFragment.this;
		}
	};

	private final Lazy recipeViewModel$delegate = LazyKt.lazy(
		LazyThreadSafetyMode.NONE,
		new Function0() {
			public final ViewModel invoke() {
				Fragment fragment = RecipeDetailFragment.this;
				Qualifier qualifier = null;
				Function0 ownerProducer = fragmentProvider;
				Function0 extrasProducer = null;
				Function0 parameters = null;
				CreationExtras extras;
				Scope scope;
				KClass vmClass = Reflection.getOrCreateKotlinClass(RecipeDetailViewModel.class);
				ViewModelStore viewModelStore = ((ViewModelStoreOwner) ownerProducer.invoke()).getViewModelStore();

				if ((extrasProducer == null) || (extras = (CreationExtras) extrasProducer.invoke()) == null) {
					extras = fragment.getDefaultViewModelCreationExtras();
					Intrinsics.checkNotNullExpressionValue(extras, "this.defaultViewModelCreationExtras");
				}
				scope = org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(fragment);
				return org.koin.androidx.viewmodel.GetViewModelKt.resolveViewModel(vmClass, viewModelStore, null, extras, qualifier, scope, parameters);
			}
		});

	public static final class Companion {
		private Companion() {}

		/**
		 * Both keys must match the ones read by the lazy fields above.
		 */
		public final RecipeDetailFragment newInstance(RecipeDto recipe, boolean menuConfirmBtnEnabled) {
			Intrinsics.checkNotNullParameter(recipe, "recipe");
			RecipeDetailFragment fragment = new RecipeDetailFragment();
			Bundle args = new Bundle();
			args.putParcelable("key_arg_initial_recipe_data", recipe);
			args.putBoolean("key_extra_is_menu_confirm_btn_enable", menuConfirmBtnEnabled);
			fragment.setArguments(args);
			return fragment;
		}

		public Companion(DefaultConstructorMarker marker) {
			this();
		}
	}

	/**
	 * Valid only after onCreateView has set binding and before onDestroyView clears it. Calls outside that window hit a
	 * null binding.
	 */
	private final ButtonDualListBinding getBinding() {
		ButtonDualListBinding current = this.binding;
		Intrinsics.checkNotNull(current);
		return current;
	}

	private final RecipeDetailAdapter getRecipeAdapter() {
		return (RecipeDetailAdapter) recipeAdapter$delegate.getValue();
	}

	private final AnalyticsTracker getAnalytics() {
		return (AnalyticsTracker) analytics$delegate.getValue();
	}

	private final RecipeDto getRecipeDto() {
		return (RecipeDto) recipeDto$delegate.getValue();
	}

	private final AppRouter getShareHelper() {
		return (AppRouter) shareHelper$delegate.getValue();
	}

	private final RecipeFavoriteViewModel getCookingViewModel() {
		return (RecipeFavoriteViewModel) cookingViewModel$delegate.getValue();
	}

	private final RecipeDetailViewModel getRecipeViewModel() {
		return (RecipeDetailViewModel) recipeViewModel$delegate.getValue();
	}

	private final boolean isMenuConfirmBtnEnabled() {
		return (Boolean) menuConfirmBtnEnabled$delegate.getValue();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
		Intrinsics.checkNotNullParameter(inflater, "inflater");
		// Inflates with the fragment's own getLayoutInflater instead of the inflater passed in,
		// and gives no parent, so no layout params come from viewGroup.
		this.binding = ButtonDualListBinding.inflate(getLayoutInflater());
		ConstraintLayout root = getBinding().getRoot();
		Intrinsics.checkNotNullExpressionValue(root, "binding.root");
		return root;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Dropped here so the fragment keeps no view references after onDestroyView. getBinding must not be
		// called after this point.
		this.binding = null;
	}

	@Override
	public void onPause() {
		super.onPause();
		// Video in the secondary list is disabled whenever the fragment is paused. onResume is the
		// only place it is enabled again.
		this.sideAdapter.setVideoEnabled(false);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Runs on every resume, so each return to this screen logs another screen view and saves
		// the argument recipe to view history again.
		getAnalytics().trackScreenView(AppScreen.CUSTOM_MEAL_MENU_RECIPE_DETAIL, null);
		this.sideAdapter.setVideoEnabled(true);
		RecipeDetailViewModel viewModel = getRecipeViewModel();
		RecipeDto recipe = getRecipeDto();
		Intrinsics.checkNotNullExpressionValue(recipe, "recipeDto");
		viewModel.saveViewHistory(recipe);
	}

	/**
	 * Click handler for the confirm button. It posts the latest loaded recipe from the view model,
	 * not the argument copy, and does nothing until a recipe has loaded.
	 */
	private static void confirmMenuRecipe(RecipeDetailFragment fragment, View view) {
		Intrinsics.checkNotNullParameter(fragment, "this$0");
		final RecipeDto recipe = (RecipeDto) fragment.getRecipeViewModel().getRecipeLiveData()
			.getValue();
		if (recipe == null) {
			return;
		}
		fragment.getCookingViewModel().postFavorite(recipe);
	}

	@Override
	public void onViewCreated(View view, Bundle bundle) {
		Intrinsics.checkNotNullParameter(view, "view");
		super.onViewCreated(view, bundle);
		RecyclerView primaryList = getBinding().primaryList;
		Context context = requireContext();
		primaryList.setLayoutManager(new LinearLayoutManager(context));
		context = requireContext();
		Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
		primaryList.addItemDecoration(new SectionSpacingDecoration(context));
		primaryList.setAdapter(getRecipeAdapter());
		// Pad the list bottom so its last items stay clear of the confirm button.
		primaryList.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
				@Override
				public void onGlobalLayout() {
					// Removing the listener first makes the padding run once, after the first
					// layout pass, when the button height is known. Example: a button 120 px tall
					// with a 24 px margin gives 120 + 24 × 2 = 168 px of bottom padding.
					primaryList.getViewTreeObserver().removeOnGlobalLayoutListener(this);
					int height = getBinding().actionButton.getHeight();
					float padding;
					// A height of 0 means the button is GONE or not laid out, so the fixed
					// item_list_bottom_padding is used instead.
					if (height == 0) {
						padding = primaryList.getContext().getResources().getDimension(R.dimen.item_list_bottom_padding);
					} else {
						padding = height + primaryList.getContext().getResources().getDimension(R.dimen.action_button_margin) * 2.0F;
					}

					primaryList.setPadding(0, 0, 0, (int) padding);
				}
			});
		RecyclerView secondaryList = getBinding().secondaryList;
		Context secondaryContext = secondaryList.getContext();
		secondaryList.setLayoutManager(new LinearLayoutManager(secondaryContext));
		secondaryList.setAdapter(this.sideAdapter);
		// Same one-shot padding as for the primary list, measured against the same action button.
		secondaryList.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
				@Override
				public void onGlobalLayout() {
					secondaryList.getViewTreeObserver().removeOnGlobalLayoutListener(this);
					int height = getBinding().actionButton.getHeight();
					float padding;
					if (height == 0) {
						padding = secondaryList.getContext().getResources().getDimension(R.dimen.item_list_bottom_padding);
					} else {
						padding = height + secondaryList.getContext().getResources().getDimension(R.dimen.action_button_margin) * 2.0F;
					}

					secondaryList.setPadding(0, 0, 0, (int) padding);
				}
			});
		// A hidden button is GONE, so its height is 0 and both layout listeners fall back to
		// item_list_bottom_padding.
		if (this.isMenuConfirmBtnEnabled()) {
			getBinding().actionButton.setVisibility(View.VISIBLE);
			getBinding().actionButton.setOnClickListener(view1 -> confirmMenuRecipe(this, view1));
		} else {
			getBinding().actionButton.setVisibility(View.GONE);
		}

		// Fills both lists from the argument recipe right away, so they have content before
		// loadRecipe delivers. The recipe observer below replaces it.
		this.getRecipeAdapter().bindRecipe(this.getRecipeDto());
		RecipeTabletAdapter adapter = this.sideAdapter;
		RecipeDto initialRecipe = this.getRecipeDto();
		Intrinsics.checkNotNullExpressionValue(initialRecipe, "recipeDto");
		adapter.setRecipe(initialRecipe);
		this.getRecipeViewModel().loadRecipe(this.getRecipeDto().getId());
		LiveData liveData = this.getRecipeViewModel().getRecipeLiveData();
		// Every observer uses the view lifecycle owner, so each stops at onDestroyView, before
		// binding is cleared, and each view gets a fresh set.
		LifecycleOwner owner = this.getViewLifecycleOwner();
		Function1 handler = new Function1() {
			public Object invoke(Object value) {
				RecipeDto recipe = (RecipeDto) value;
				// A null value is ignored. Each non-null recipe rebinds both lists, scrolls both
				// back to the top, then requests cooking reports for that recipe.
				if (recipe != null) {
					getRecipeAdapter().bindRecipe(recipe);
					sideAdapter.setRecipe(recipe);
					getBinding().primaryList.scrollToPosition(0);
					getBinding().secondaryList.scrollToPosition(0);
					getRecipeViewModel().loadCookingReports(recipe);
				}
				return Unit.INSTANCE;
			}
		};
		liveData.observe(owner, new FunctionObserver(handler));
		liveData = this.getRecipeViewModel().getCookingReports();
		owner = this.getViewLifecycleOwner();
		handler = new Function1() {
			public Object invoke(Object value) {
				CookingReportsDto reports = (CookingReportsDto) value;
				if (reports != null) {
					// Reports are combined with the current recipe value. Reports that arrive
					// while no recipe is set are dropped.
					RecipeDto recipe = (RecipeDto) getRecipeViewModel().getRecipeLiveData().getValue();
					if (recipe != null) {
						getRecipeAdapter().bindQuavoNix(recipe, reports);
					}
				}
				return Unit.INSTANCE;
			}
		};
		liveData.observe(owner, new FunctionObserver(handler));
		liveData = this.getRecipeViewModel().getCookingNoteUrl();
		owner = this.getViewLifecycleOwner();
		handler = new Function1() {
			public Object invoke(Object value) {
				String url = (String) value;
				if (url != null) {
					Context currentContext = getContext();
					// getContext can be null once detached, in which case the URL is dropped
					// instead of routed.
					if (currentContext != null) {
						AppRouter router = getShareHelper();
						String title = getResources().getString(R.string.menu_recipe_cooking_note);
						Intrinsics.checkNotNullExpressionValue(title, "resources.getString(R.st\u2026menu_recipe_cooking_note)");
						router.routeToWebView(currentContext, url, title);
					}
				}
				return Unit.INSTANCE;
			}
		};
		liveData.observe(owner, new FunctionObserver(handler));
		liveData = this.getRecipeViewModel().getLinkRecipe();
		owner = this.getViewLifecycleOwner();
		handler = new Function1() {
			public Object invoke(Object value) {
				SingleUseHolder event = (SingleUseHolder) value;
				if (event != null) {
					// The holder is unwrapped with takeOnce rather than read directly. A null
					// result ends the handler without navigating.
					RecipeDto recipe = (RecipeDto) event.takeOnce();
					if (recipe != null) {
						// Navigates to a fresh detail destination with a one-element array holding
						// the linked recipe at position 0.
						NavDirections directions = RecipeDetailDirections.Companion.createDefault(RecipeDetailDirections.Companion, new RecipeDto[]{recipe}, 0, false, null, null, 28, null);
						androidx.navigation.fragment.NavHostFragment.findNavController(RecipeDetailFragment.this).navigate(directions);
					}
				}
				return Unit.INSTANCE;
			}
		};
		liveData.observe(owner, new FunctionObserver(handler));
		liveData = this.getRecipeViewModel().getLinkUrl();
		owner = this.getViewLifecycleOwner();
		handler = new Function1() {
			public Object invoke(Object value) {
				SingleUseHolder event = (SingleUseHolder) value;
				if (event != null) {
					String url = (String) event.takeOnce();
					if (url != null) {
						AppRouter router = getShareHelper();
						Context currentContext = requireContext();
						Intrinsics.checkNotNullExpressionValue(currentContext, "requireContext()");
						// Uses the $default form: the mask 4 marks the third declared parameter,
						// passed as null, to take its declared default.
						AppRouter.DefaultImpls.openWithScheme$default(router, currentContext, url, null, 4, null);
					}
				}
				return Unit.INSTANCE;
			}
		};
		liveData.observe(owner, new FunctionObserver(handler));
		liveData = this.getRecipeViewModel().getReloadSignal();
		owner = this.getViewLifecycleOwner();
		handler = new Function1() {
			public Object invoke(Object value) {
				RecipeDto recipe = (RecipeDto) value;
				if (recipe != null) {
					Context currentContext = getContext();
					if (currentContext != null) {
						// Adds a referrer for this screen, then logs the review tap with the
						// recipe id, then opens the review list for that recipe.
						getAnalytics().addReferrer(new AnalyticsTracker.Referrer(ScreenName.CUSTOM_MEAL_MENU_RECIPE_DETAIL, "", TapAction.NONE, ""));
						getAnalytics().trackTappedReviewDetail(recipe.getId(), null);
						getShareHelper().routeToReviewList(currentContext, recipe, true);
					}
				}
				return Unit.INSTANCE;
			}
		};
		liveData.observe(owner, new FunctionObserver(handler));
	}

	@Override
	public void onRecipesChanged(List steps, int position) {
		Intrinsics.checkNotNullParameter(steps, "steps");
		final RecipeStepPagerActivity.Companion companion = RecipeStepPagerActivity.Companion;
		Context context = this.requireContext();
		Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
		// Casts steps to ArrayList, so a list of any other List type throws ClassCastException
		// here.
		this.startActivity(companion.createIntent(context, (ArrayList) steps, position));
	}


}
