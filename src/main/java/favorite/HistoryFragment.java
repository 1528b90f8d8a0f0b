/*
 * Screen that lists keywords from the search history store and links them to the main view model's
 * keyword filter. It uses a fragment-scoped HistoryViewModel and an activity-scoped
 * FavoriteGroupViewModel2, binds the history model to the layout, and feeds its keyword list into
 * a GroupNameAdapter. Four observers tied to the view lifecycle carry events between them. History
 * lists fill the adapter, submitted keywords go to filterByKeyword, clear events empty the list,
 * and filter keywords from the main model are saved through selectKeyword. Dragging the list or
 * pressing the close button calls ActivityKt.close on the host activity.
 */
package favorite;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import databinding.FragmentHistoryBinding;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ui.ActivityKt;

import util.once.SingleUseHolder;

public final class HistoryFragment extends Fragment {
    /**
     * Creates plain instances; the fragment reads no arguments.
     */
    public static final HistoryFragmentFactory FACTORY = new HistoryFragmentFactory(null);

    /**
     * Resolved on first use with the activity as store owner, so the model lives in the activity's
     * ViewModelStore rather than this fragment's. NONE skips locking, so first access must come
     * from a single thread, the main thread here.
     */
    private final Lazy mainViewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE,
            new MainViewModelInitializer(this, null, new ActivityProvider(this), null, null));
    /**
     * Resolved with the fragment itself as store owner, so the model belongs to this fragment's
     * ViewModelStore.
     */
    private final Lazy historyViewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE,
            new HistoryViewModelInitializer(this, null, new FragmentProvider(this), null, null));
    /**
     * Null until onViewCreated runs with a context; every use checks for null.
     */
    private GroupNameAdapter adapter;
    /**
     * Set in onCreateView; any read before that throws UninitializedPropertyAccessException
     * through the checks below.
     */
    private FragmentHistoryBinding binding;

    public static final class HistoryFragmentFactory {
        public HistoryFragmentFactory(DefaultConstructorMarker marker) {
            this();
        }

        private HistoryFragmentFactory() {
        }

        public final HistoryFragment newInstance() {
            return new HistoryFragment();
        }
    }

    private FavoriteGroupViewModel2 getMainViewModel() {
        return (FavoriteGroupViewModel2) this.mainViewModel.getValue();
    }

    private HistoryViewModel getHistoryViewModel() {
        return (HistoryViewModel) this.historyViewModel.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        ViewDataBinding e = FragmentHistoryBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(e, "inflate(inflater, R.layo\u2026istory, container, false)");
        this.binding = (FragmentHistoryBinding) e;
        FragmentHistoryBinding fragmentHistoryBinding = this.binding;
        if (fragmentHistoryBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            fragmentHistoryBinding = null;
        }
        View view = fragmentHistoryBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(view, "binding.root");
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Context context;
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        context = getContext();
        if (context == null) {
            return;
        }
        FragmentHistoryBinding fragmentHistoryBinding = this.binding;
        FragmentHistoryBinding binding = null;
        if (fragmentHistoryBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            fragmentHistoryBinding = null;
        }
        fragmentHistoryBinding.setViewModel(getHistoryViewModel());
        // The adapter is given the same history view model that the observers below read from.
        this.adapter = new GroupNameAdapter(context, getHistoryViewModel());
        FragmentHistoryBinding fragmentHistoryBinding2 = this.binding;
        if (fragmentHistoryBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            fragmentHistoryBinding2 = null;
        }
        fragmentHistoryBinding2.recyclerView.setAdapter(this.adapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        FragmentHistoryBinding fragmentHistoryBinding3 = this.binding;
        if (fragmentHistoryBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            fragmentHistoryBinding3 = null;
        }
        fragmentHistoryBinding3.recyclerView.setLayoutManager(linearLayoutManager);
        FragmentHistoryBinding fragmentHistoryBinding4 = this.binding;
        if (fragmentHistoryBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            fragmentHistoryBinding4 = null;
        }
        // Starting a drag dismisses the screen through ActivityKt.close, the same call the close
        // button makes; the other scroll states do nothing.
        fragmentHistoryBinding4.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                super.onScrollStateChanged(recyclerView, newState);
                // 1 = dragging
                if (newState == 1) {
                    FragmentActivity activity = HistoryFragment.this.getActivity();
                    if (activity != null) {
                        ActivityKt.close(activity);
                    }
                }
            }
        });
        FragmentHistoryBinding fragmentHistoryBinding5 = this.binding;
        if (fragmentHistoryBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            binding = fragmentHistoryBinding5;
        }
        binding.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View clickedView) {
                HistoryFragment.onCloseButtonClicked(HistoryFragment.this, clickedView);
            }
        });

        // Each observer is bound to the view's lifecycle owner, so it is removed when the view is
        // destroyed and a fresh set is added on the next onViewCreated.
        LiveData historyItems = getHistoryViewModel().getHistoryItems();
        LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
        final class HistoryItemsCallback extends Lambda implements Function1 {
            HistoryItemsCallback() {
                super(1);
            }

            /**
             * A null list is ignored. Otherwise the adapter gets the list and the empty view is
             * switched to match; for example, an empty list hides the recycler view.
             */
            public final void handle(List items) {
                if (items == null) {
                    return;
                }
                GroupNameAdapter groupNameAdapter = HistoryFragment.this.adapter;
                if (groupNameAdapter != null) {
                    groupNameAdapter.submitList(items);
                }
                HistoryFragment.this.updateEmptyVisibility(items);
            }

            @Override
            public Object invoke(Object o) {
                handle((List) o);
                return Unit.INSTANCE;
            }
        }
        final HistoryItemsCallback historyItemsCallback = new HistoryItemsCallback();
        historyItems.observe(lifecycleOwner, new FunctionObserver(historyItemsCallback));

        LiveData keywordEvents = getHistoryViewModel().getKeywordEvents();
        LifecycleOwner lifecycleOwner2 = getViewLifecycleOwner();
        final class KeywordEventCallback extends Lambda implements Function1 {
            KeywordEventCallback() {
                super(1);
            }

            /**
             * Text submitted through onTextSubmit arrives here. A null from takeOnce means there
             * is nothing to act on; otherwise the keyword filters the main view model.
             */
            public final void handle(SingleUseHolder holder) {
                if (holder == null) {
                    return;
                }
                String keyword = (String) holder.takeOnce();
                if (keyword != null) {
                    HistoryFragment.this.getMainViewModel().filterByKeyword(keyword);
                }
            }

            @Override
            public Object invoke(Object o) {
                handle((SingleUseHolder) o);
                return Unit.INSTANCE;
            }
        }
        final KeywordEventCallback keywordEventCallback = new KeywordEventCallback();
        keywordEvents.observe(lifecycleOwner2, new FunctionObserver(keywordEventCallback));

        LiveData clearEvents = getHistoryViewModel().getClearEvents();
        LifecycleOwner lifecycleOwner3 = getViewLifecycleOwner();
        final class ClearEventCallback extends Lambda implements Function1 {
            ClearEventCallback() {
                super(1);
            }

            public final void handle(SingleUseHolder holder) {
                if (holder == null) {
                    return;
                }
                // The clear event carries Unit. When takeOnce yields it, the adapter drops its
                // items and the empty view is shown without waiting for a new history list.
                if ((Unit) holder.takeOnce() != null) {
                    HistoryFragment fragment = HistoryFragment.this;
                    GroupNameAdapter groupNameAdapter = fragment.adapter;
                    if (groupNameAdapter != null) {
                        groupNameAdapter.clearItems();
                    }
                    fragment.updateEmptyVisibility(CollectionsKt.emptyList());
                }
            }

            @Override
            public Object invoke(Object o) {
                handle((SingleUseHolder) o);
                return Unit.INSTANCE;
            }
        }
        final ClearEventCallback clearEventCallback = new ClearEventCallback();
        clearEvents.observe(lifecycleOwner3, new FunctionObserver(clearEventCallback));

        LiveData filterKeyword = getMainViewModel().getFilterKeyword();
        LifecycleOwner lifecycleOwner4 = getViewLifecycleOwner();
        final class FilterKeywordCallback extends Lambda implements Function1 {
            FilterKeywordCallback() {
                super(1);
            }

            /**
             * Keywords set on the main view model are written to history through selectKeyword,
             * which also reposts the list, so the history observer fires again.
             */
            public final void handle(SingleUseHolder holder) {
                if (holder != null) {
                    String keyword = (String) holder.takeOnce();
                    if (keyword != null) {
                        HistoryFragment.this.getHistoryViewModel().selectKeyword(keyword);
                    }
                }
            }

            @Override
            public Object invoke(Object o) {
                handle((SingleUseHolder) o);
                return Unit.INSTANCE;
            }
        }
        final FilterKeywordCallback filterKeywordCallback = new FilterKeywordCallback();
        filterKeyword.observe(lifecycleOwner4, new FunctionObserver(filterKeywordCallback));
        // Runs after every observer is registered; postValue delivers later on the main thread,
        // and the history observer then fills the adapter.
        getHistoryViewModel().refreshHistory();
    }

    /**
     * Does nothing when the fragment has no activity.
     */
    private static final void onCloseButtonClicked(HistoryFragment this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        FragmentActivity activity = this$0.getActivity();
        if (activity != null) {
            ActivityKt.close(activity);
        }
    }

    /**
     * An empty list shows only emptyView, and anything else shows only the recycler view.
     */
    private final void updateEmptyVisibility(List items) {
        if (items.isEmpty()) {
            FragmentHistoryBinding fragmentHistoryBinding = this.binding;
            FragmentHistoryBinding fragmentHistoryBinding2 = null;
            if (fragmentHistoryBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                fragmentHistoryBinding = null;
            }
            fragmentHistoryBinding.emptyView.setVisibility(View.VISIBLE);
            FragmentHistoryBinding fragmentHistoryBinding3 = this.binding;
            if (fragmentHistoryBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            } else {
                fragmentHistoryBinding2 = fragmentHistoryBinding3;
            }
            fragmentHistoryBinding2.recyclerView.setVisibility(View.GONE);
            return;
        }
        FragmentHistoryBinding fragmentHistoryBinding4 = this.binding;
        FragmentHistoryBinding fragmentHistoryBinding5 = null;
        if (fragmentHistoryBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            fragmentHistoryBinding4 = null;
        }
        fragmentHistoryBinding4.emptyView.setVisibility(View.GONE);
        FragmentHistoryBinding fragmentHistoryBinding6 = this.binding;
        if (fragmentHistoryBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            fragmentHistoryBinding5 = fragmentHistoryBinding6;
        }
        fragmentHistoryBinding5.recyclerView.setVisibility(View.VISIBLE);
    }
}
