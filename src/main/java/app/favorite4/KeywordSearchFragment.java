/*
 * Lists stored search keywords and lets the user pick one, clear them all, or dismiss the
 * keyboard. Its own KeywordViewModel owns the keyword list and one-shot events, while a
 * SearchViewModel taken from the parent fragment receives picked keywords and reports keywords
 * back through getSecondKeywords. A row tap goes to the view model's onTextSubmit, and the
 * resulting selection event is forwarded to the shared view model. The binding exists only between
 * onCreateView and onDestroyView, and onViewCreated wires everything before triggering the first
 * load.
 */
package app.favorite4;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding3.KeywordFragmentBinding;

import navigation.ActivityNavigator;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import org.koin.core.qualifier.Qualifier;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Reflection;

import androidx.lifecycle.viewmodel.CreationExtras;

import util.once.SingleUseHolder;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;

import org.koin.androidx.viewmodel.GetViewModelKt;

public final class KeywordSearchFragment extends Fragment {

    public static final Factory Companion = new Factory();

    /**
     * Both view models are resolved lazily on first access, once the fragment is attached, not in
     * the constructor.
     */
    private final Lazy sharedViewModel;
    private final Lazy viewModel;

    /**
     * Non-null only while the view exists; onDestroyView clears it, so code running after that
     * must not touch it.
     */
    private KeywordFragmentBinding binding;

    private KeywordAdapter adapter;

    public KeywordSearchFragment() {
        // Supplies this fragment as the ViewModelStoreOwner, so KeywordViewModel is scoped to this
        // fragment and survives configuration changes with it.
        Function0<Fragment> fragmentSupplier = new Function0<Fragment>() {

            @Override
            public final Fragment invoke() {
                return KeywordSearchFragment.this;
            }
        };
        // NONE skips locking, so this value must only be read from one thread, here the main
        // thread in lifecycle callbacks.
        this.viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new Function0<ViewModel>() {

            @Override
            public final ViewModel invoke() {
                Fragment this_inject = KeywordSearchFragment.this;
                Qualifier qualifier = null;
                Function0 ownerProducer = fragmentSupplier;
                Function0 extrasProducer = null;
                Function0 parameters = null;
                ViewModelStore viewModelStore = ((ViewModelStoreOwner) ownerProducer.invoke()).getViewModelStore();
                CreationExtras creationExtras;
                if (extrasProducer == null || (creationExtras = (CreationExtras) extrasProducer.invoke()) == null) {
                    creationExtras = this_inject.getDefaultViewModelCreationExtras();
                }
                // Koin builds or returns the KeywordViewModel held in this fragment's store, using
                // the fragment's Koin scope with no qualifier or parameters.
                return GetViewModelKt.resolveViewModel(
                        Reflection.getOrCreateKotlinClass(KeywordViewModel.class),
                        viewModelStore,
                        null,
                        creationExtras,
                        qualifier,
                        AndroidKoinScopeExtKt.getKoinScope(this_inject),
                        parameters
                );
            }
        });
        // The search view model is shared with the parent fragment
        this.sharedViewModel = LazyKt.lazy(new Function0<SearchViewModel>() {

            @Override
            public final SearchViewModel invoke() {
                // requireParentFragment throws when there is no parent, so this fragment must be
                // hosted inside another fragment before the shared view model is first read.
                Fragment this_inject = requireParentFragment();
                ViewModelStore viewModelStore = ((ViewModelStoreOwner) new Function0<Fragment>() {
                    @Override
                    public final Fragment invoke() {
                        return this_inject;
                    }
                }.invoke()).getViewModelStore();
                return (SearchViewModel) GetViewModelKt.resolveViewModel(
                        Reflection.getOrCreateKotlinClass(SearchViewModel.class),
                        viewModelStore,
                        null,
                        this_inject.getDefaultViewModelCreationExtras(),
                        null,
                        AndroidKoinScopeExtKt.getKoinScope(this_inject),
                        null
                );
            }
        });
    }

    private SearchViewModel getSharedViewModel() {
        return (SearchViewModel) this.sharedViewModel.getValue();
    }

    private KeywordViewModel getViewModel() {
        return (KeywordViewModel) this.viewModel.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        KeywordFragmentBinding inflate = KeywordFragmentBinding.inflate(getLayoutInflater(), container, false);
        this.binding = inflate;
        return inflate.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the binding so the destroyed view hierarchy is not held while the fragment itself
        // stays alive, for example on the back stack.
        this.binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Context context = getContext();
        // Without a context nothing is wired: no adapter, listeners, observers or initial load for
        // this view.
        if (context == null) return;

        // The view model is the adapter's SearchInputListener, so a row tap reaches onTextSubmit
        // and returns as a keywordSelected event.
        this.adapter = new KeywordAdapter(context, getViewModel());
        this.binding.recyclerView.setAdapter(this.adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        this.binding.recyclerView.setLayoutManager(layoutManager);
        this.binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Hide the keyboard once the user starts dragging the list
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    FragmentActivity activity = getActivity();
                    if (activity != null) {
                        ActivityNavigator.hideKeyboard(activity);
                    }
                }
            }
        });

        this.binding.closeButton.setOnClickListener(it -> {
            FragmentActivity activity = getActivity();
            if (activity != null)
                ActivityNavigator.hideKeyboard(activity);
        });

        // Clearing goes through the view model, which empties the store and then signals
        // clearEvent, observed below.
        this.binding.clearButton.setOnClickListener(it -> getViewModel().onClear());

        // Observers use the view lifecycle owner so they detach at onDestroyView and are
        // registered afresh on the next onViewCreated instead of piling up for the fragment's
        // lifetime.
        getViewModel().getKeywordsLiveData().observe(getViewLifecycleOwner(),
                new FunctionObserver(new Function1<List, Unit>() {
            public final void onKeywords(List list) {
                // A null value is ignored; otherwise the list replaces the adapter's contents and
                // decides which view shows, e.g. an empty list shows only emptyView.
                if (list == null) return;
                KeywordAdapter adapter = KeywordSearchFragment.this.adapter;
                if (adapter != null) {
                    adapter.setKeywords(list);
                }
                updateEmptyState(list);
            }

            @Override
            public Unit invoke(List list) {
                onKeywords(list);
                return Unit.INSTANCE;
            }
        }));

        getViewModel().getKeywordSelected().observe(getViewLifecycleOwner(),
                new FunctionObserver(new Function1<SingleUseHolder, Unit>() {
            public final void onKeywordSelected(SingleUseHolder holder) {
                if (holder == null) return;
                // The holder wraps the keyword; only a non-null value taken from it is forwarded
                // to the shared view model for the parent.
                String keyword = (String) holder.takeOnce();
                if (keyword != null) {
                    KeywordSearchFragment.this.getSharedViewModel().postKeyword(keyword);
                }
            }

            @Override
            public Unit invoke(SingleUseHolder holder) {
                onKeywordSelected(holder);
                return Unit.INSTANCE;
            }
        }));

        getViewModel().getClearEvent().observe(getViewLifecycleOwner(),
                new FunctionObserver(new Function1<SingleUseHolder, Unit>() {
            public final void onClearEvent(SingleUseHolder holder) {
                if (holder == null) return;
                // The event carries Unit; when a value is taken the adapter is emptied directly
                // rather than through a reload, and the empty view is shown.
                if (((Unit) holder.takeOnce()) != null) {
                    KeywordAdapter adapter = KeywordSearchFragment.this.adapter;
                    if (adapter != null) {
                        adapter.clearKeywords();
                    }
                    KeywordSearchFragment.this.updateEmptyState(CollectionsKt.emptyList());
                }
            }

            @Override
            public Unit invoke(SingleUseHolder holder) {
                onClearEvent(holder);
                return Unit.INSTANCE;
            }
        }));

        getSharedViewModel().getSecondKeywords().observe(getViewLifecycleOwner(),
                new FunctionObserver(new Function1<String, Unit>() {
            public final void onRemovedKeyword(String keyword) {
                // A keyword reported by the shared view model goes to onKeywordRemoved, which
                // updates the store and reloads, so the list observer above refreshes the rows.
                if (keyword == null) return;
                getViewModel().onKeywordRemoved(keyword);
            }

            @Override
            public Unit invoke(String keyword) {
                onRemovedKeyword(keyword);
                return Unit.INSTANCE;
            }
        }));

        // Runs after every observer is registered; postValue delivers the stored keywords on the
        // main thread, filling the list on first display.
        getViewModel().reloadKeywords();
    }

    private void updateEmptyState(List<String> keywords) {
        // Shows exactly one of emptyView and recyclerView; it reads the binding, so it must only
        // run while the view exists.
        boolean empty = keywords.isEmpty();
        if (empty) {
            this.binding.emptyView.setVisibility(View.VISIBLE);
            this.binding.recyclerView.setVisibility(View.GONE);
        } else {
            this.binding.emptyView.setVisibility(View.GONE);
            this.binding.recyclerView.setVisibility(View.VISIBLE);
        }
    }

    public static final class Factory {
        private Factory() {
        }

        public final KeywordSearchFragment create() {
            return new KeywordSearchFragment();
        }
    }

}
