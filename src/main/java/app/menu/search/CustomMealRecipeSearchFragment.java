/*
 * Fragment that shows a fixed list of recipes, passed in through its arguments, in a vertical
 * RecyclerView and opens a recipe search activity when one is tapped. Factory.newInstance packs
 * the recipes into the argument bundle. The fragment lazily reads them back, builds a
 * RecipeSearchAdapter whose click listener is a Koin-resolved RecipeSearchViewModel, and fills the
 * adapter once. Clicks go from the items to the view model, which publishes a SingleUseHolder; the
 * fragment observes it with its view lifecycle and starts the activity with the whole list and the
 * tapped index.
 */
package app.menu.search;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.LinearLayoutManager;


import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;

import app.binding3.RecyclerListBinding;
import app.res.ViewIds;

import util.once.SingleUseHolder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import androidx.lifecycle.viewmodel.CreationExtras;

import java.util.ArrayList;
import java.util.List;

import tv.every.delishkitchen.core.model.recipe.RecipeDto;
import tv.every.delishkitchen.feature_menu.ui.recipesearch.CustomMealMenuRecipeSearchActivity;

import kotlin.reflect.KClass;

public final class CustomMealRecipeSearchFragment extends Fragment {

    /**
     * Shared entry point for creating instances; use it rather than the no-arg constructor so the
     * required recipe argument is present.
     */
    public static final Factory factory = new Factory();

    /**
     * Non-null only between onCreateView and onDestroyView; getBinding asserts this and throws if
     * it is called outside that window.
     */
    private RecyclerListBinding binding;

    //region Properties
    private RecyclerListBinding getBinding() {
        RecyclerListBinding recyclerListBinding = this.binding;
        Intrinsics.checkNotNull(recyclerListBinding);
        return recyclerListBinding;
    }

    /**
     * Created on first access and kept for the fragment's lifetime, across view recreation; the
     * view model is the click listener each RecipeItem receives.
     */
    private final Lazy adapterArg = LazyKt.lazy(() -> new RecipeSearchAdapter(viewModelOf(CustomMealRecipeSearchFragment.this)));
    private RecipeSearchAdapter getAdapter() {
        return (RecipeSearchAdapter) this.adapterArg.getValue();
    }

    /**
     * The adapter outlives the view, so without this flag a recreated view would add every recipe
     * a second time.
     */
    private boolean recipesAdded;

    /**
     * One layout manager is reused across view recreations; its context is taken on first access,
     * which happens in onViewCreated.
     */
    private final Lazy layoutManagerArg = LazyKt.lazy(() -> new LinearLayoutManager(CustomMealRecipeSearchFragment.this.getContext()));
    private LinearLayoutManager getLayoutManager() {
        return (LinearLayoutManager) this.layoutManagerArg.getValue();
    }

    /**
     * Requires the bundle written by Factory.newInstance; without arguments, or without the list
     * under this key, first access throws.
     */
    private final Lazy recipesArg = LazyKt.lazy(() -> {
        ArrayList parcelableArrayList = requireArguments().getParcelableArrayList("key_arg_recipes");
        Intrinsics.checkNotNull(parcelableArrayList);
        return parcelableArrayList;
    });
    private ArrayList getRecipes() {
        return (ArrayList) this.recipesArg.getValue();
    }

    /**
     * Resolves the view model through Koin against this fragment's ViewModelStore, so it survives
     * configuration changes and the adapter and observer share one instance. NONE skips locking,
     * so first access must come from a single thread, here the one running lifecycle callbacks.
     */
    private final Lazy viewModelArg = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> {
        Fragment fragment = CustomMealRecipeSearchFragment.this;
        final Function0<ViewModelStoreOwner> fragmentProvider = () -> CustomMealRecipeSearchFragment.this;
        final Class<RecipeSearchViewModel> viewModel = RecipeSearchViewModel.class;
        final Function0 extras = null;
        final org.koin.core.qualifier.Qualifier qualifier = null;
        final Function0 instanceProvider = null;
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) fragmentProvider.invoke()).getViewModelStore();
        CreationExtras creationExtras;
        // extras is always null here, so the fragment's default creation extras are used.
        if (extras == null || (creationExtras = (CreationExtras) extras.invoke()) == null) {
            creationExtras = fragment.getDefaultViewModelCreationExtras();
            Intrinsics.checkNotNullExpressionValue(creationExtras, "this.defaultViewModelCreationExtras");
        }
        org.koin.core.scope.Scope scope2 = org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(fragment);
        KClass kClass = Reflection.getOrCreateKotlinClass(viewModel);
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
        // With no qualifier and no instance provider, Koin uses its unqualified definition for
        // RecipeSearchViewModel.
        return org.koin.androidx.viewmodel.GetViewModelKt.resolveViewModel(kClass, viewModelStore, null, creationExtras, qualifier, scope2, instanceProvider);
    });
    private RecipeSearchViewModel getViewModel() {
        return (RecipeSearchViewModel) this.viewModelArg.getValue();
    }

    /**
     * Static accessor the click observer uses to reach the lazily read list, which is the same
     * list the adapter was filled from.
     */
    public static final ArrayList recipesOf(CustomMealRecipeSearchFragment fragment) {
        return fragment.getRecipes();
    }

    public static final RecipeSearchViewModel viewModelOf(CustomMealRecipeSearchFragment fragment) {
        return fragment.getViewModel();
    }
    //endregion

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Uses the fragment's own inflater and no parent, so the root comes back unattached, as
        // onCreateView requires.
        this.binding = RecyclerListBinding.inflate(getLayoutInflater());
        ConstraintLayout rootView = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(rootView, "binding.root");
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A layout manager can be attached to only one RecyclerView, so it is detached before the
        // binding is dropped so the retained instance can go to the next view.
        getBinding().recyclerView.setLayoutManager(null);
        this.binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Both come from the lazy fields, so the same instances are attached again after the view
        // is recreated.
        getBinding().recyclerView.setAdapter(getAdapter());
        getBinding().recyclerView.setLayoutManager(getLayoutManager());

        RecipeSearchAdapter adapter = getAdapter();
        ArrayList recipes = getRecipes();
        Intrinsics.checkNotNullExpressionValue(recipes, "recipes");
        // Example: after a back-stack return, onViewCreated runs again with the flag already true,
        // and the adapter keeps its one copy of the list.
        if (!this.recipesAdded) {
            adapter.addRecipes(recipes);
            this.recipesAdded = true;
        }

        LiveData<SingleUseHolder<RecipeDto>> results = getViewModel().getResults();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        // LiveData re-delivers its last value to a new observer, for example after view
        // recreation, so a null from takeOnce is what lets an old click be skipped instead of
        // reopening the activity.
        Function1<SingleUseHolder<RecipeDto>, Unit> observer = holder -> {
            if (holder != null) {
                RecipeDto recipe = holder.takeOnce();
                if (recipe != null) {
                    Context requireContext = requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                    // Passes the full list and the tapped recipe's position in it; indexOf uses
                    // equals and returns the first match or -1. Example: tapping the third of five
                    // recipes gives index 2.
                    startActivity(CustomMealMenuRecipeSearchActivity.Companion.createIntent(requireContext,
                            ViewIds.customMealMenuRecipeSearch, recipesOf(CustomMealRecipeSearchFragment.this),
                            recipesOf(CustomMealRecipeSearchFragment.this).indexOf(recipe), false, "", false));
                }
            }
            return Unit.INSTANCE;
        };
        // Observing with the view lifecycle owner removes the observer when the view is destroyed,
        // so each recreated view registers exactly one observer.
        results.observe(viewLifecycleOwner, new FunctionObserver(observer));
    }

    //region CustomMealRecipeSearchFragment.Factory
    public static final class Factory {
        public /* synthetic */ Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Factory() {
        }

        public final CustomMealRecipeSearchFragment newInstance(List<? extends RecipeDto> recipes) {
            Intrinsics.checkNotNullParameter(recipes, "recipes");
            CustomMealRecipeSearchFragment instance = new CustomMealRecipeSearchFragment();
            Bundle bundle = new Bundle();
            // Copies into a new ArrayList, as the bundle requires one; later changes to the
            // caller's list do not reach the fragment.
            bundle.putParcelableArrayList("key_arg_recipes", new ArrayList<>(recipes));
            instance.setArguments(bundle);
            return instance;
        }
    }
    //endregion

}
