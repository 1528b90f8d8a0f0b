/*
 * Shows one saved menu as a list, with a progress indicator and an error snackbar, all driven by
 * ObviVioMenuViewModel2. The view model is resolved through Koin against the host activity's
 * ViewModelStore. onViewCreated attaches the observers, then asks the view model to load the menu;
 * each emitted menu rebuilds the adapter. The edit action launches the edit activity through a
 * result launcher, and an OK result stores the returned menu id and reloads. The delete action
 * opens a confirmation dialog in the child fragment manager.
 */
package app.obvivio.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.LinearLayoutManager;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.androidx.viewmodel.GetViewModelKt;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

import app.binding6.ProgressRecyclerGridBinding;
import app.calendar.dialog.MessageDialogFragment;
import app.contract.IntentPassthroughContract;
import app.resources.TextIds;
import app.util.AddressCombiner;
import app.util.ViewUtils;

import tv.every.delishkitchen.core.model.mealrecordmenucandidate.UserObviVioMenu;
import tv.every.delishkitchen.features.healthcare.ui.record.HealthcareObviVioEditMyMenuSettingActivity;

public final class ObviVioMenuFragment2 extends Fragment {

    /**
     * Entry point for creating the fragment with its arguments; Factory's constructor is private,
     * so this is the only instance.
     */
    public static final Factory Companion = new Factory();

    /**
     * Created with LazyThreadSafetyMode.NONE, so it has no locking; the fragment reads it only
     * from its lifecycle callbacks and listeners.
     */
    private final Lazy viewModel;
    private final MenuActionListener menuListener = new MenuActionListener() {
        @Override
        public void onEditClicked() {
            ActivityResultLauncher<Intent> resultLauncher = ObviVioMenuFragment2.this.resultLauncher;
            HealthcareObviVioEditMyMenuSettingActivity.IntentFactory intentFactory = HealthcareObviVioEditMyMenuSettingActivity.Companion;
            Context requireContext = ObviVioMenuFragment2.this.requireContext();
            // Uses the view model's current menu id, so once an edit result has set a new id, the
            // next edit opens that menu.
            resultLauncher.launch(intentFactory.newIntent(requireContext, ObviVioMenuFragment2.this.requireViewModel().getMenuId()));
        }

        @Override
        public void onDeleteClicked() {
            MessageDialogFragment.Companion companion = MessageDialogFragment.Companion;
            String string = ObviVioMenuFragment2.this.requireContext().getString(TextIds.menu_confirm_description);
            MessageDialogFragment newInstance = companion.newInstance(string, ObviVioMenuFragment2.this.requireContext().getString(TextIds.menu_confirm_positive), ObviVioMenuFragment2.this.requireContext().getString(TextIds.menu_confirm_negative));
            FragmentManager childFragmentManager = ObviVioMenuFragment2.this.getChildFragmentManager();
            // Shown in the child fragment manager so the dialog belongs to this fragment; its
            // button callbacks go to confirmListener.
            newInstance.show(childFragmentManager, ObviVioMenuFragment2.this.confirmListener);
        }
    };
    private final MessageDialogFragment.ActionListener confirmListener = new MessageDialogFragment.ActionListener() {
        @Override
        public void onPositiveClick() {
        }

        @Override
        public void onNegativeClick() {
            ObviVioMenuFragment2.this.requireViewModel().loadMenuList();
        }

        @Override
        public void onDismiss() {
        }
    };
    private final ActivityResultLauncher<Intent> resultLauncher;
    /**
     * Set in onCreateView and null before that.
     */
    private ProgressRecyclerGridBinding binding;

    public ObviVioMenuFragment2() {
        ObviVioMenuFragment2 obviVioMenuFragment2 = this;
        // The store owner producer returns the host activity, so the view model lives in the
        // activity's ViewModelStore rather than the fragment's. Resolution waits until the first
        // requireViewModel call.
        this.viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelCreator(obviVioMenuFragment2, null, new FragmentActivityProvider(obviVioMenuFragment2), null, null));
        // Registered in the constructor because the Activity Result API requires registration
        // before the fragment is created; registering later throws an IllegalStateException.
        ActivityResultLauncher<Intent> resultLauncher = registerForActivityResult(new IntentPassthroughContract(), result -> onMenuEditResult(this, result));
        this.resultLauncher = resultLauncher;
    }

    private final ProgressRecyclerGridBinding requireBinding() {
        ProgressRecyclerGridBinding progressRecyclerGridBinding = this.binding;
        // Throws if called before onCreateView has set the binding.
        Intrinsics.checkNotNull(progressRecyclerGridBinding);
        return progressRecyclerGridBinding;
    }

    private final ObviVioMenuViewModel2 requireViewModel() {
        return (ObviVioMenuViewModel2) this.viewModel.getValue();
    }

    private final void setupViews() {
    }

    private final void observeViewModel() {
        // Each emitted menu replaces the whole list with a new adapter and layout manager instead
        // of updating the existing ones. Every observer is paired with the view lifecycle owner
        // rather than the fragment itself.
        AddressCombiner.observe(requireViewModel().getMenuData(), getViewLifecycleOwner(), new Function1<UserObviVioMenu, Unit>() {
            @Override
            public Unit invoke(UserObviVioMenu userObviVioMenu) {
                ObviVioMenuAdapter obviVioMenuAdapter = new ObviVioMenuAdapter(userObviVioMenu, menuListener);
                requireBinding().recyclerView.setAdapter(obviVioMenuAdapter);
                requireBinding().recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                return Unit.INSTANCE;
            }
        });
        AddressCombiner.observe(requireViewModel().getErrorMessage(), getViewLifecycleOwner(), new Function1<String, Unit>() {
            @Override
            public Unit invoke(String message) {
                ConstraintLayout root = requireBinding().getRoot();
                ViewUtils.showSnackbar(root, message);
                return Unit.INSTANCE;
            }
        });
        AddressCombiner.observe(requireViewModel().getIsLoading(), getViewLifecycleOwner(), new Function1<Boolean, Unit>() {
            @Override
            public Unit invoke(Boolean isLoading) {
                View view = requireBinding().progress;
                // 0 and 8 are View.VISIBLE and View.GONE.
                view.setVisibility(isLoading ? 0 : 8);
                return Unit.INSTANCE;
            }
        });
    }

    private static void onMenuEditResult(ObviVioMenuFragment2 fragment, ActivityResult result) {
        // -1 is Activity.RESULT_OK; any other result code, such as a cancel, leaves the current
        // menu in place without reloading.
        if (result.getResultCode() == -1) {
            Intent data = result.getData();
            // If the result has no intent or lacks the extra, the id falls back to 0 before the
            // reload. For example, an OK result with null data sets menu id 0.
            fragment.requireViewModel().setMenuId(data != null ? data.getLongExtra("key_extra_my_menu_id", 0L) : 0L);
            fragment.requireViewModel().loadMenu();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup owner, Bundle bundle) {
        this.binding = ProgressRecyclerGridBinding.inflate(getLayoutInflater());
        ConstraintLayout root = requireBinding().getRoot();
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        setupViews();
        // observeViewModel uses the binding created in onCreateView, and loadMenu then starts the
        // fetch whose results those observers render.
        observeViewModel();
        requireViewModel().loadMenu();
    }

    public static final class Factory {
        private Factory() {
        }

        /**
         * Stores the id in the arguments bundle under key_arg_my_menu_id; arguments are restored
         * when the system recreates the fragment.
         */
        public final ObviVioMenuFragment2 newInstance(long menuId) {
            ObviVioMenuFragment2 obviVioMenuFragment2 = new ObviVioMenuFragment2();
            Bundle bundle = new Bundle();
            bundle.putLong("key_arg_my_menu_id", menuId);
            obviVioMenuFragment2.setArguments(bundle);
            return obviVioMenuFragment2;
        }
    }

    /**
     * Supplies the host activity as the ViewModelStoreOwner. requireActivity throws if the
     * fragment is not attached, which is why this only runs lazily on first view model access.
     */
    public static final class FragmentActivityProvider extends Lambda<FragmentActivity> implements Function0<FragmentActivity> {
        private final Fragment fragment;

        public FragmentActivityProvider(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public final FragmentActivity invoke() {
            FragmentActivity requireActivity = fragment.requireActivity();
            return requireActivity;
        }
    }

    // Resolves the view model through Koin against the store of the given owner.
    public static final class ViewModelCreator extends Lambda<ViewModel> implements Function0<ViewModel> {
        private final Fragment fragment;
        private final Qualifier qualifier;
        private final Function0 storeOwnerProducer;
        private final Function0 extrasProducer;
        private final Function0 parameters;

        public ViewModelCreator(Fragment fragment, Qualifier qualifier, Function0 storeOwnerProducer, Function0 extrasProducer, Function0 parameters) {
            super(0);
            this.fragment = fragment;
            this.qualifier = qualifier;
            this.storeOwnerProducer = storeOwnerProducer;
            this.extrasProducer = extrasProducer;
            this.parameters = parameters;
        }

        @Override
        public final ViewModel invoke() {
            // The store owner is produced at call time, here the activity. Extras come from
            // extrasProducer when it is set and returns non-null, otherwise from the fragment's
            // default creation extras. This fragment passes null for extrasProducer, qualifier and
            // parameters, so the defaults are used.
            ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.storeOwnerProducer.invoke()).getViewModelStore();
            CreationExtras extras;
            if (this.extrasProducer == null || (extras = (CreationExtras) this.extrasProducer.invoke()) == null) {
                extras = this.fragment.getDefaultViewModelCreationExtras();
            }
            Scope koinScope = AndroidKoinScopeExtKt.getKoinScope(this.fragment);
            KClass viewModelClass = Reflection.getOrCreateKotlinClass(ObviVioMenuViewModel2.class);
            return GetViewModelKt.resolveViewModel(viewModelClass, viewModelStore, null, extras, this.qualifier, koinScope, this.parameters);
        }
    }
}
