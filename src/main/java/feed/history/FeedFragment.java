/*
 * Shows entries from ExpirationDatesViewModel in a RecyclerView backed by PointHistoryListAdapter
 * and keeps the list in step with that view model's LiveData. onCreateView must run first to
 * create the PointListBinding. onViewCreated then wires the adapter, a load-more scroll listener
 * and observers for the loading flag, the list and error messages, and only after that calls
 * loadExpirationDates(1). One view model instance is resolved lazily from Koin on the first
 * getViewModel call and is shared by the binding, the listener and every observer.
 * FunctionObserver wraps the Kotlin lambda classes so they can be registered as LiveData observers
 * tied to the view lifecycle.
 */
package feed.history;

import android.content.ComponentCallbacks;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseFragment;
import app.databinding2.PointListBinding;
import java.util.List;
import kotlin.Function;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import app.curation2.LoadMoreScrollListener;
import util.once.SingleUseHolder;

import com.google.android.material.snackbar.Snackbar;

public final class FeedFragment extends BaseFragment {

    /**
     * The value is created on the first getValue and kept for the fragment's lifetime.
     * SYNCHRONIZED makes concurrent first calls share one Koin lookup. The null qualifier and null
     * parameters ask for the unqualified definition with no parameters.
     */
    private final Lazy viewModelLazy = LazyKt.lazy(
            LazyThreadSafetyMode.SYNCHRONIZED,
            new FeedFragment.ViewModelInitializer(this, (org.koin.core.qualifier.Qualifier)null, (Function0)null));
    /**
     * Set only by onCreateView. onViewCreated reads it and throws
     * UninitializedPropertyAccessException if it was never set.
     */
    private PointListBinding binding;

    private final ExpirationDatesViewModel getViewModel() {
        return (ExpirationDatesViewModel)this.viewModelLazy.getValue();
    }

    @Override
    @Nullable
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment adds the returned root to container itself.
        // Attaching it here as well would give the view a parent twice.
        PointListBinding it = PointListBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(it, "inflate(inflater, container, false)");
        this.binding = it;
        if (it == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        return it.getRoot();
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        PointListBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        // The same manager instance goes to both the RecyclerView and the scroll listener, so the
        // listener works with the manager that actually lays out this list.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.getContext());
        Context context = this.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        // requireContext throws IllegalStateException when the fragment has no host. It has one
        // here, since its view is being set up.
        final PointHistoryListAdapter adapter = new PointHistoryListAdapter(context);
        // Lets binding expressions observe the view model's LiveData fields and update with this
        // view lifecycle.
        binding.setLifecycleOwner(this.getViewLifecycleOwner());
        binding.setViewModel(this.getViewModel());
        RecyclerView recyclerView = binding.recyclerView;
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);
        // The anonymous listener reaches the private view model through viewModelOf each time
        // onLoadMore fires.
        binding.recyclerView.addOnScrollListener(new LoadMoreScrollListener(layoutManager) {
            @Override
            public void onLoadMore() {
                // Both int arguments take their defaults.
                FeedFragment.viewModelOf(FeedFragment.this).loadExpirationDates();
            }
        });
        // Observers use the view lifecycle owner, so LiveData removes them when the view is
        // destroyed. A recreated view then registers one fresh set rather than stacking
        // duplicates.
        this.getViewModel().getLoadingState().observe(this.getViewLifecycleOwner(), new FeedFragment.FunctionObserver((Function1)(new FeedFragment.FlagObserver(adapter))));
        // ListObserver casts each value to List and ignores null, so this LiveData must carry
        // lists.
        this.getViewModel().getExpirationDates().observe(this.getViewLifecycleOwner(), new FeedFragment.FunctionObserver((Function1)(new FeedFragment.ListObserver(adapter))));

        // Shows each error message once in a Snackbar
        final class ErrorObserver extends Lambda implements Function1 {
            /**
             * super(1) records an arity of one for the Kotlin Lambda base, matching invoke's
             * single argument.
             */
            ErrorObserver() {
                super(1);
            }

            public final void handleError(@Nullable SingleUseHolder singleUseHolder) {
                if (singleUseHolder == null) {
                    return;
                }

                // The holder's content is cast to String, so a holder carrying another type throws
                // ClassCastException here.
                String message = (String)singleUseHolder.takeOnce();
                if (message == null) {
                    return;
                }

                // This only runs while the view lifecycle is active, so requireView has a view
                // to return.
                Snackbar.make(FeedFragment.this.requireView(), message, Snackbar.LENGTH_SHORT).show();
            }

            @Override
            public Object invoke(Object o) {
                // FunctionObserver.onChanged calls this method. The cast requires the error
                // LiveData to emit SingleUseHolder values.
                handleError((SingleUseHolder)o);
                return Unit.INSTANCE;
            }
        }
        this.getViewModel().getErrorMessage().observe(this.getViewLifecycleOwner(), new FeedFragment.FunctionObserver((Function1)(new ErrorObserver())));
        // Initial load, run after every observer is attached; the second argument keeps its
        // default.
        this.getViewModel().loadExpirationDates(1);
    }

    /**
     * Static accessor used by the anonymous scroll listener. If nothing has asked for the view
     * model yet, this call also triggers the lazy Koin lookup.
     */
    public static final ExpirationDatesViewModel viewModelOf(FeedFragment fragment) {
        return fragment.getViewModel();
    }

    /**
     * Supplies viewModelLazy's value. It keeps the fragment as ComponentCallbacks, plus the
     * qualifier and parameter function (both null here), until invoke runs once.
     */
    public static final class ViewModelInitializer extends Lambda implements Function0 {
        final ComponentCallbacks callbacks;
        final org.koin.core.qualifier.Qualifier qualifier;
        final Function0 defaultParams;

        public ViewModelInitializer(ComponentCallbacks callbacks, org.koin.core.qualifier.Qualifier qualifier,
                Function0 defaultParams) {

            super(0);
            this.callbacks = callbacks;
            this.qualifier = qualifier;
            this.defaultParams = defaultParams;
        }

        @Override
        public final Object invoke() {
            ComponentCallbacks callbacks = this.callbacks;
            org.koin.core.qualifier.Qualifier qualifier = this.qualifier;
            Function0 defaultParams = this.defaultParams;
            // Asks the Koin scope tied to the callbacks object for an ExpirationDatesViewModel,
            // passing the stored qualifier and parameters unchanged.
            return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(callbacks).get(Reflection.getOrCreateKotlinClass(ExpirationDatesViewModel.class), qualifier, defaultParams);
        }
    }

    /**
     * Adapts a Kotlin Function1 to LiveData's Observer, so the ListObserver, FlagObserver and
     * ErrorObserver instances can be passed to observe.
     */
    private static final class FunctionObserver implements Observer, FunctionAdapter {
        @NotNull
        private final Function1 function;

        public FunctionObserver(@NotNull Function1 function) {
            Intrinsics.checkNotNullParameter(function, "function");
            this.function = function;
        }

        @Override
        @NotNull
        public final Function getFunctionDelegate() {
            return this.function;
        }

        @Override
        public final void onChanged(Object value) {
            // Every delivered value, null included, is forwarded unchanged; the wrapped function
            // decides what to skip.
            this.function.invoke(value);
        }

        @Override
        public final boolean equals(@Nullable Object other) {
            boolean result = false;
            if (other instanceof Observer && other instanceof FunctionAdapter) {
                // Two wrappers around the same ListObserver instance compare equal. Compared with
                // any Observer that is not also a FunctionAdapter, the result is false.
                result = Intrinsics.areEqual(this.getFunctionDelegate(), ((FunctionAdapter)other).getFunctionDelegate());
            }

            return result;
        }

        @Override
        public final int hashCode() {
            // Hashes the wrapped function, consistent with equals, so equal wrappers hash alike.
            return this.getFunctionDelegate().hashCode();
        }

    }

    /**
     * Passes each non-null list to the adapter's setItems. A null value returns early and the
     * adapter is not touched.
     */
    static final class ListObserver extends Lambda implements Function1 {

        final PointHistoryListAdapter adapter;

        ListObserver(PointHistoryListAdapter adapter) {
            super(1);
            this.adapter = adapter;
        }

        public final void handleList(@Nullable List list) {
            if (list == null) {
                return;
            }

            this.adapter.setItems(list);
        }

        @Override
        public Object invoke(Object o) {
            handleList((List)o);
            return Unit.INSTANCE;
        }
    }

    /**
     * Calls rebuildList on every non-null loading value. True and false are handled the same way,
     * and the flag itself is not passed on.
     */
    static final class FlagObserver extends Lambda implements Function1 {

        final PointHistoryListAdapter adapter;

        FlagObserver(PointHistoryListAdapter adapter) {
            super(1);
            this.adapter = adapter;
        }

        public final void handleFlag(@Nullable Boolean flag) {
            if (flag == null) {
                return;
            }

            boolean isLoading = flag;
            this.adapter.rebuildList();
        }

        @Override
        public Object invoke(Object o) {
            handleFlag((Boolean)o);
            return Unit.INSTANCE;
        }
    }
}
