/*
 * Shows a list built from TargetSettingViewModel data and rebuilds it whenever the view model's
 * update event fires. The view model is resolved lazily through Koin against the host activity's
 * ViewModelStore, so this fragment shares it with anything else using that store. onViewCreated
 * registers the observer and then calls fetchUser. Each delivered event creates a fresh
 * ItemListAdapter, installs it with a new layout manager, and fills it with weights, items and
 * header notes.
 */
package app.healthcare.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import binding.HealthcareGuideBinding;

import app.util.AddressCombiner;

public final class HealthcareGuideFragment extends Fragment {
    public static final Companion Companion = new Companion(null);
    private HealthcareGuideBinding binding;
    /**
     * Resolved on the first getViewModel call with mode NONE, which takes no lock, so touch it
     * only from the main thread.
     */
    private final Lazy viewModel;
    private final SelectionListener selectionListener;

    public static final class Companion {
        public final HealthcareGuideFragment newInstance() {
            return new HealthcareGuideFragment();
        }

        private Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }

    private TargetSettingViewModel getViewModel() {
        return (TargetSettingViewModel) viewModel.getValue();
    }

    private HealthcareGuideBinding requireBinding() {
        return this.binding;
    }

    private void observeItems() {
        LiveData updateEvent = getViewModel().getUpdateEvent();
        // The view lifecycle owner exists only after onCreateView has returned a view, so this
        // must run from onViewCreated or later.
        LifecycleOwner owner = getViewLifecycleOwner();
        // Runs on every update event and replaces the adapter instead of changing the old one, so
        // the list always shows the view model's current summary, items and header.
        final class UpdateObserver extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
            UpdateObserver() {
                super(1);
            }

            public final void onUpdate(Unit unit) {
                ItemListAdapter adapter = new ItemListAdapter(HealthcareGuideFragment.this.selectionListener);
                HealthcareGuideFragment.this.requireBinding().recyclerView.setAdapter(adapter);
                HealthcareGuideFragment.this.requireBinding().recyclerView.setLayoutManager(new LinearLayoutManager(HealthcareGuideFragment.this.getContext()));
                WeightHolder.WeightData summary = HealthcareGuideFragment.this.getViewModel().getSummary();
                // With a null summary only the weight step is skipped; items and notes are still
                // set.
                if (summary != null) {
                    adapter.setWeights(summary);
                }
                adapter.setItems(HealthcareGuideFragment.this.getViewModel().getItems());
                adapter.setNotes(HealthcareGuideFragment.this.getViewModel().getHeader());
            }

            @Override
            public Object invoke(Object o) {
                onUpdate((Unit) o);
                return Unit.INSTANCE;
            }
        }
        // Registration goes through AddressCombiner.observe with the view lifecycle owner rather
        // than the fragment itself.
        AddressCombiner.observe(updateEvent, owner, new UpdateObserver());
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // Uses the fragment's own layout inflater and ignores the container argument; the root of
        // this layout is the RecyclerView.
        this.binding = HealthcareGuideBinding.inflate(getLayoutInflater());
        RecyclerView root = this.requireBinding().getRoot();
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.observeItems();
        this.getViewModel().fetchUser();
    }

    public HealthcareGuideFragment() {
        // The activity, not this fragment, supplies the ViewModelStore; requireActivity is not
        // called until getViewModel is first used, after attachment.
        ActivityProvider ownerProducer = new ActivityProvider(this);
        this.viewModel = LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new TargetSettingViewModelLazy(this, null, ownerProducer, null, null));
        this.selectionListener = new SelectionListener();
    }
}
