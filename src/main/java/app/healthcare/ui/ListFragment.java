/*
 * Hosts the healthcare list screen. It inflates a ListBinding, gets HealthcareInfoViewModel from
 * the activity's store through Koin, starts observing the model's update event, and then asks the
 * model to fetch the user. Each update event builds a fresh ItemListAdapter with a vertical
 * LinearLayoutManager and fills it with the model's current items. A click on an item's info icon
 * goes back to the model as selectItem with that item's index.
 */
package app.healthcare.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

import app.binding3.ListBinding;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;

import app.util.AddressCombiner;

import kotlin.jvm.internal.Reflection;

import androidx.lifecycle.viewmodel.CreationExtras;

import org.koin.androidx.viewmodel.GetViewModelKt;

public final class ListFragment extends Fragment {
    public static final Companion Companion = new Companion();

    private ListBinding _binding;

    // View model shared with the hosting activity
    private final Lazy<HealthcareInfoViewModel> viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> {
        // Resolved on first getValue with no synchronisation (NONE mode). requireActivity throws
        // if this first access happens while the fragment is not attached.
        ViewModelStore viewModelStore = requireActivity().getViewModelStore();
        CreationExtras extras = getDefaultViewModelCreationExtras();
        return (HealthcareInfoViewModel) GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(HealthcareInfoViewModel.class),
                viewModelStore, null, extras, null, AndroidKoinScopeExtKt.getKoinScope(this), null);
    });

    private final ItemHolder.ItemClickListener itemListener = new ItemHolder.ItemClickListener() {
        @Override
        public void onItemClick(int index) {
            // index is the constructor index of the clicked ItemHolder, so it lines up with the
            // list returned by getItems.
            getViewModel().selectItem(index);
        }
    };

    private ListBinding getBinding() {
        // Throws NullPointerException if the binding is read before onCreateView has assigned
        // _binding.
        return Objects.requireNonNull(_binding);
    }

    private HealthcareInfoViewModel getViewModel() {
        return viewModel.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with the fragment's own inflater and no parent; the inflater and container
        // parameters are not used.
        _binding = ListBinding.inflate(getLayoutInflater());
        View root = getBinding().getRoot();
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The observer is registered first, and the fetch is triggered after it.
        observeItems();

        getViewModel().fetchUser();
    }

    private void observeItems() {
        // Tied to the view lifecycle owner rather than the fragment. The lambda returns Unit
        // because the callback is a Kotlin function type.
        AddressCombiner.observe(getViewModel().getUpdateEvent(), getViewLifecycleOwner(), it -> {
            // Each event builds a new adapter and layout manager and reattaches them, so the whole
            // list is rebuilt instead of updated in place.
            ItemListAdapter adapter = new ItemListAdapter(itemListener);

            getBinding().recyclerView.setAdapter(adapter);
            getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

            adapter.setItems(getViewModel().getItems());
            return Unit.INSTANCE;
        });
    }

    public static final class Companion {
        private Companion() {
        }

        public ListFragment newInstance() {
            return new ListFragment();
        }
    }
}
