/*
 * Edits one date's weight and fat percentage in a list whose content is rebuilt from a
 * HealthcareViewModel held in the host activity's store. The target date comes from the argument
 * Factory.newInstance writes. onViewCreated starts observing the form state on the view lifecycle
 * and then asks the view model to load the record for that date; each form state emission sets a
 * fresh WelreZaSection as the list adapter. Edits flow back the other way through the listener,
 * which hands each value to the matching view model setter.
 */
package app.graph;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding6.RecyclerPagerBinding;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.util.AddressCombiner;

public final class RecordEditFragment extends Fragment {
    public static final Factory factory = new Factory(null);
    private final WeightInputItem.ValueChangeListener listener;
    private final Lazy viewModel;
    private final Lazy targetDateString;
    private RecyclerPagerBinding binding;

    public RecordEditFragment() {
        super();
        EditActivityProvider activityProvider = new EditActivityProvider(this);
        // Resolved lazily through EditViewModelLazyInit with the activity as store owner; NONE
        // means no locking, so first access must happen on the thread that uses it.
        this.viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new EditViewModelLazyInit(this, null, activityProvider, null, null));
        final class TargetDateSupplier extends Lambda implements Function0 {
            TargetDateSupplier() {
                super(0);
            }

            @Override
            public final String invoke() {
                // Throws through checkNotNull when the argument is missing, so the fragment must
                // be made by Factory.newInstance.
                String string = RecordEditFragment.this.requireArguments().getString("key_arg_target_date_string");
                Intrinsics.checkNotNull(string);
                return string;
            }
        }
        targetDateString = LazyKt.lazy(new TargetDateSupplier());
        // Created once per fragment and handed to every section built from form state; a null
        // value is forwarded to the view model as is.
        listener = new WeightInputItem.ValueChangeListener() {
            @Override
            public void onFatPercentageChanged(Float newValue) {
                getViewModelOf(RecordEditFragment.this).setFatPercentage(newValue);
            }

            @Override
            public void onWeightChanged(Float newValue) {
                getViewModelOf(RecordEditFragment.this).setWeight(newValue);
            }
        };
    }

    public static final class Factory {
        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        private Factory() {
        }

        public final RecordEditFragment newInstance(String targetDateString) {
            RecordEditFragment fragment = new RecordEditFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("key_arg_target_date_string", targetDateString);
            fragment.setArguments(bundle);
            return fragment;
        }
    }

    private final RecyclerPagerBinding getBinding() {
        RecyclerPagerBinding recyclerPagerBinding = this.binding;
        // Valid only between onCreateView and onDestroyView, which sets the binding back to null.
        Intrinsics.checkNotNull(recyclerPagerBinding);
        return recyclerPagerBinding;
    }

    private final HealthcareViewModel getViewModel() {
        return (HealthcareViewModel) this.viewModel.getValue();
    }

    private final String getTargetDateString() {
        return (String) this.targetDateString.getValue();
    }

    private final void observeUserData() {
        // Observed with the view lifecycle owner, so the observer ends with the view and
        // getBindingOf stays valid while it runs.
        LiveData<WeightInputItem.UserData> formState = getViewModel().getFormState();
        LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
        final class FormStateObserver extends Lambda implements Function1 {
            FormStateObserver() {
                super(1);
            }

            public final void accept(WeightInputItem.UserData userData) {
                // Each emission replaces the whole adapter with a new WelreZaSection built
                // from the current items and state. Rows are rebuilt, not updated.
                WelreZaSection welreZaSection = new WelreZaSection(getViewModelOf(RecordEditFragment.this).getItems(), userData, getListenerOf(RecordEditFragment.this));
                getBindingOf(RecordEditFragment.this).list.setAdapter(welreZaSection);
                // A new LinearLayoutManager is set on every emission along with the new adapter.
                getBindingOf(RecordEditFragment.this).list.setLayoutManager(new LinearLayoutManager(getContext()));
            }

            @Override
            public Object invoke(Object p1) {
                accept((WeightInputItem.UserData) p1);
                return Unit.INSTANCE;
            }
        }
        AddressCombiner.observe(formState, lifecycleOwner, new FormStateObserver());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup contents, Bundle bundle) {
        // Inflates without a parent using the fragment's own inflater; the passed inflater and
        // container go unused.
        this.binding = RecyclerPagerBinding.inflate(getLayoutInflater());
        RecyclerView root = getBinding().getRoot();
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the binding after super.onDestroyView makes any later getBinding call fail at
        // checkNotNull.
        this.binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Observation is set up before loadRecord so the form state it produces finds the
        // observer.
        observeUserData();
        HealthcareViewModel viewModel = getViewModel();
        String targetDateString = getTargetDateString();
        viewModel.loadRecord(targetDateString);
    }

    /**
     * Static accessors give the local observer and listener classes access to private members.
     */
    public static final RecyclerPagerBinding getBindingOf(RecordEditFragment arg) {
        return arg.getBinding();
    }

    public static final WeightInputItem.ValueChangeListener getListenerOf(RecordEditFragment arg) {
        return arg.listener;
    }

    public static final HealthcareViewModel getViewModelOf(RecordEditFragment arg) {
        return arg.getViewModel();
    }
}
