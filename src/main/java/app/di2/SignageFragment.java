/*
 * Shows a signage screen. onCreateView inflates the binding. onViewCreated attaches the view model
 * and recipe adapter, makes actionView reload the flyer shop, observes signage data and three
 * click streams, then starts loadSignage. Signage data flows through updateSignage into
 * recipeAdapter. Each click value is a SingleUseHolder whose pair is taken once and turned into an
 * AppRouter call, with an analytics referrer added before the recipe and product routes. The view
 * model, router and tracker are created lazily on first use.
 */
package app.di2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.xwray.groupie.GroupAdapter;

import app.logging.AnalyticsTracker;
import app.menu.ScreenName;
import app.menu.TapAction;
import databinding.SignageBinding;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import navigation.AppRouter;
import tv.every.delishkitchen.core.model.flyer.FlyerProductDto;
import tv.every.delishkitchen.core.model.flyer.FlyerShopDto;
import tv.every.delishkitchen.core.model.signage.SignageDto;
import util.once.SingleUseHolder;

import java.util.Collection;
import java.util.List;

public final class SignageFragment extends Fragment {

    public static final Companion INSTANCE = new Companion(null);
    /**
     * Set only between onCreateView and onDestroyView; onViewCreated reads it without a null
     * check.
     */
    private SignageBinding binding;

    private final Lazy analyticsTracker;

    /**
     * Created once per fragment, so it outlives each view and is attached to every new
     * recyclerView in onViewCreated.
     */
    private final GroupAdapter recipeAdapter;

    private final Lazy signageActions;

    /**
     * This Lazy is unsynchronized, so it relies on single-thread access from the lifecycle
     * callbacks. Its first access needs the fragment attached, because ActivityProvider calls
     * requireActivity.
     */
    private final Lazy viewModel;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final SignageFragment createFragment() {
            return new SignageFragment();
        }
    }

    public SignageFragment() {
        ActivityProvider activityProvider = new ActivityProvider(this);
        // With ActivityProvider as the store producer, the view model sits in the host activity's
        // store, so it lives as long as the activity rather than this fragment.
        this.viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelProvider(this, null, activityProvider, null, null));
        LazyThreadSafetyMode lazyThreadSafetyMode = LazyThreadSafetyMode.SYNCHRONIZED;
        // The router and tracker share the SYNCHRONIZED mode and are fetched from Koin only when
        // first used.
        this.signageActions = LazyKt.lazy(lazyThreadSafetyMode, new SignageActionsProvider(this, null, null));
        this.analyticsTracker = LazyKt.lazy(lazyThreadSafetyMode, new AnalyticsTrackerProvider(this, null, null));
        this.recipeAdapter = new GroupAdapter();
    }

    private static final void onViewCreated$lambda$6$lambda$2(SignageFragment signageFragment, View view) {
        signageFragment.getViewModel().loadFlyerShop();
    }

    public static final Unit onViewCreated$lambda$6$lambda$3(SignageFragment signageFragment, SignageDto signageDto) {
        signageFragment.updateSignage(signageDto);
        return Unit.INSTANCE;
    }

    public static final Unit onViewCreated$lambda$6$lambda$5(SignageFragment signageFragment, SingleUseHolder singleUseHolder) {
        Pair pair;
        // takeOnce runs before the activity check, so when the fragment has no activity the event
        // is used up and dropped. A null holder or a null takeOnce result does nothing.
        if (singleUseHolder != null && (pair = (Pair) singleUseHolder.takeOnce()) != null) {
            FragmentActivity activity = signageFragment.getActivity();
            if (activity != null) {
                signageFragment.getAnalyticsTracker().addReferrer(new AnalyticsTracker.Referrer(ScreenName.SIGNAGE, "", TapAction.TAP_RECIPE, ""));
                // The pair carries the recipe list and the tapped index, which is read as a Number
                // and narrowed to int.
                signageFragment.getSignageActions().routeToRecipes(activity, (List) pair.getFirst(), ((Number) pair.getSecond()).intValue(), false);
            }
        }
        return Unit.INSTANCE;
    }

    public static final Unit onViewCreated$lambda$6$lambda$7(SignageFragment signageFragment, SingleUseHolder singleUseHolder) {
        Pair pair;
        if (singleUseHolder != null && (pair = (Pair) singleUseHolder.takeOnce()) != null) {
            FragmentActivity activity = signageFragment.getActivity();
            if (activity != null) {
                signageFragment.getAnalyticsTracker().addReferrer(new AnalyticsTracker.Referrer(ScreenName.SIGNAGE, "", TapAction.ZENVERA_TAP_PRODUCT, ""));
                // Mask 8 marks the fourth argument as defaulted, so AppRouter's default replaces
                // the false beside it. The pair carries the product first and then the shop.
                AppRouter.DefaultImpls.routeToFlyerProduct$default(signageFragment.getSignageActions(), activity, (FlyerProductDto) pair.getFirst(), (FlyerShopDto) pair.getSecond(), false, 8, null);
            }
        }
        return Unit.INSTANCE;
    }

    public static final Unit onViewCreated$lambda$6$lambda$9(SignageFragment signageFragment, SingleUseHolder singleUseHolder) {
        Pair pair;
        if (singleUseHolder != null && (pair = (Pair) singleUseHolder.takeOnce()) != null) {
            FragmentActivity activity = signageFragment.getActivity();
            if (activity != null) {
                // Flyer clicks route to the recipe ranking with the pair's list and index; unlike
                // the other two streams, they add no referrer.
                signageFragment.getSignageActions().routeToRecipeRanking(activity, (List) pair.getFirst(), ((Number) pair.getSecond()).intValue(), false);
            }
        }
        return Unit.INSTANCE;
    }

    private final AnalyticsTracker getAnalyticsTracker() {
        return (AnalyticsTracker) this.analyticsTracker.getValue();
    }

    private final AppRouter getSignageActions() {
        return (AppRouter) this.signageActions.getValue();
    }

    private final SignageViewModel getViewModel() {
        return (SignageViewModel) this.viewModel.getValue();
    }

    private final void updateSignage(SignageDto signage) {
        // A null signage leaves both the loading flag and the list untouched.
        if (signage == null) {
            return;
        }
        getViewModel().getInitialLoading().setValue(signage.getShop().isFollowed());
        // update replaces the adapter's whole item list with what buildItems derives from the
        // recipes and shop.
        this.recipeAdapter.update((Collection) getViewModel().buildItems(signage.getRecipes(), signage.getShop()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        SignageBinding signageBinding = SignageBinding.inflate(inflater, container, false);
        this.binding = signageBinding;
        return signageBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding lets the old view be collected while the fragment and recipeAdapter
        // stay alive.
        this.binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SignageBinding signageBinding = this.binding;
        // The view lifecycle owner lets data binding expressions follow the view model's LiveData
        // while this view exists.
        signageBinding.setLifecycleOwner(getViewLifecycleOwner());
        signageBinding.setViewModel(getViewModel());
        signageBinding.recyclerView.setAdapter(this.recipeAdapter);
        signageBinding.actionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clicked) {
                SignageFragment.onViewCreated$lambda$6$lambda$2(SignageFragment.this, clicked);
            }
        });
        // Observers tied to the view lifecycle are removed when the view is destroyed, so a
        // rebuilt view registers a fresh set instead of stacking them.
        getViewModel().getSignageData().observe(getViewLifecycleOwner(), new LiveDataObserver(new Function1() {
            @Override
            public Object invoke(Object value) {
                return SignageFragment.onViewCreated$lambda$6$lambda$3(SignageFragment.this, (SignageDto) value);
            }
        }));
        getViewModel().getRecipeClicks().observe(getViewLifecycleOwner(), new LiveDataObserver(new Function1() {
            @Override
            public Object invoke(Object value) {
                return SignageFragment.onViewCreated$lambda$6$lambda$5(SignageFragment.this, (SingleUseHolder) value);
            }
        }));
        getViewModel().getProductClicks().observe(getViewLifecycleOwner(), new LiveDataObserver(new Function1() {
            @Override
            public Object invoke(Object value) {
                return SignageFragment.onViewCreated$lambda$6$lambda$7(SignageFragment.this, (SingleUseHolder) value);
            }
        }));
        getViewModel().getFlyerClicks().observe(getViewLifecycleOwner(), new LiveDataObserver(new Function1() {
            @Override
            public Object invoke(Object value) {
                return SignageFragment.onViewCreated$lambda$6$lambda$9(SignageFragment.this, (SingleUseHolder) value);
            }
        }));
        // Called last, after every observer is attached.
        getViewModel().loadSignage();
    }
}
