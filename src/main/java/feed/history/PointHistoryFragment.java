/*
 * Shows the point-history screen: a total from a PointDto and a tabbed ViewPager of nested
 * fragments. Callers build it with newInstance, which stores the PointDto in the arguments.
 * getPointDto reads it back lazily, and the analytics tracker is also resolved lazily from the
 * Koin scope. onCreateView must run before onViewCreated, because onViewCreated reads the binding
 * field that onCreateView stores. Each resume reports a screen view, so returning to the screen
 * logs it again.
 */
package feed.history;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import app.config.BaseFragment;
import app.databinding2.PointTabsBinding;
import app.logging.AnalyticsTracker;
import app.logging.AppScreen;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.core.qualifier.Qualifier;

import tv.every.delishkitchen.core.model.point.PointDto;

public final class PointHistoryFragment extends BaseFragment {
    private PointTabsBinding binding;
    /**
     * SYNCHRONIZED mode makes concurrent first reads resolve AnalyticsTracker from Koin only once.
     */
    private final Lazy tracker$delegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new Function0() {
        @Override
        public final AnalyticsTracker invoke() {
            return (AnalyticsTracker) AndroidKoinScopeExtKt.getKoinScope(PointHistoryFragment.this).get(Reflection.getOrCreateKotlinClass(AnalyticsTracker.class), (Qualifier) null, (Function0) null);
        }
    });
    private final Lazy pointDto$delegate = LazyKt.lazy(new Function0() {
        @Override
        public final PointDto invoke() {
            // requireArguments throws if the fragment was created without arguments, so construct
            // it through newInstance. A missing key gives a null PointDto instead.
            Bundle arguments = PointHistoryFragment.this.requireArguments();
            return (PointDto) arguments.getParcelable("POINT_DTO_ARG");
        }
    });
    public static final PointHistoryFragment.Companion Companion = new PointHistoryFragment.Companion((DefaultConstructorMarker) null);

    private final AnalyticsTracker getTracker() {
        return (AnalyticsTracker) this.tracker$delegate.getValue();
    }

    private final PointDto getPointDto() {
        return (PointDto) this.pointDto$delegate.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        PointTabsBinding binding = PointTabsBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, container, false)");
        this.binding = binding;
        if (this.binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The mask 2 marks the argument after the screen as omitted, so its default applies.
        AnalyticsTracker.trackScreenView$default(getTracker(), AppScreen.POINT_HISTORY, null, 2, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        PointTabsBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }

        // Setting a lifecycle owner lets the binding observe LiveData in its expressions while
        // this fragment is active.
        binding.setLifecycleOwner(this);
        binding.setPoint(this.getPointDto());
        String[] pointHistoryTabs = this.getResources().getStringArray(ArrayIds.pointHistoryTabs);
        Intrinsics.checkNotNullExpressionValue(pointHistoryTabs, "resources.getStringArray…array.point_history_tabs)");
        ViewPager pager = binding.pager;
        // The child fragment manager owns the page fragments, so they live and are restored with
        // this fragment rather than with the activity.
        FragmentManager manager = this.getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(manager, "childFragmentManager");
        pager.setAdapter(new PointHistoryPagerAdapter(manager, pointHistoryTabs));
        // This is called after the adapter is set, so the tabs are created from the adapter's page
        // titles, one per entry of the string array.
        binding.tabs.setupWithViewPager(binding.pager);
    }

    /** Companion.newInstance for Kotlin callers. */
    public static PointHistoryFragment newInstance(PointDto point) {
        return Companion.newInstance(point);
    }

    public static final class Companion {
        public final PointHistoryFragment newInstance(PointDto point) {
            PointHistoryFragment fragment = new PointHistoryFragment();
            // The key must match the one getPointDto reads. Fragment arguments survive recreation,
            // unlike constructor parameters.
            Bundle bundle = new Bundle();
            bundle.putParcelable("POINT_DTO_ARG", point);
            fragment.setArguments(bundle);
            return fragment;
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
