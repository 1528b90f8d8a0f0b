/*
 * Settings screen listing a target-setting row and a profile row from HealthcareViewModel. Tapping
 * profile opens the profile settings activity; tapping target opens the target settings activity
 * only when the stored healthcare user passes hasValidBirthday, and otherwise shows a message
 * dialog whose positive action opens a help page in a web view. The view model is scoped to this
 * fragment's own ViewModelStore, while the router, config and user prefs come from Koin on first
 * use. The binding exists only between onCreateView and onDestroyView.
 */
package app.healthcare.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Lazy;
import kotlin.LazyKt;

import binding.FragmentHealthcareSettingsBinding;

import app.param.AppConfig;

import app.calendar.dialog.MessageDialogFragment;

import java.util.List;

import navigation.AppRouter;

import app.history2.CommonPrefs;

import resources.R;

import tv.every.delishkitchen.features.healthcare.ui.setting.HealthcareProfileSettingActivity;
import tv.every.delishkitchen.features.healthcare.ui.setting.HealthcareTargetSettingActivity;

public final class HealthcareSettingsFragment extends Fragment {
    public static final Companion Companion = new Companion(null);
    private FragmentHealthcareSettingsBinding binding;
    /**
     * Resolved without locking, so read it only on the main thread; the three Koin lazies below
     * use synchronized initialization and compute their value once.
     */
    private final Lazy viewModel;
    private final Lazy healthcareUseCase;
    private final Lazy userStore;
    private final Lazy healthcareStore;
    private final HealthcareItem.ItemListener itemActionListener;
    private final MessageDialogFragment.ActionListener helpListener;

    public HealthcareSettingsFragment() {
        // This fragment is its own store owner, so each fragment instance gets its own view model,
        // kept across configuration changes.
        FragmentProvider ownerProducer = new FragmentProvider(this);
        viewModel = LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new ViewModelLazy(this, null, ownerProducer, null, null));
        kotlin.LazyThreadSafetyMode mode = kotlin.LazyThreadSafetyMode.SYNCHRONIZED;
        healthcareUseCase = LazyKt.lazy(mode, new HealthcareUseCaseLazy(this, null, null));
        userStore = LazyKt.lazy(mode, new UserStoreLazy(this, null, null));
        healthcareStore = LazyKt.lazy(mode, new HealthcareStoreLazy(this, null, null));
        itemActionListener = new HealthcareItem.ItemListener() {
            @Override
            public void onProfileClick() {
                HealthcareProfileSettingActivity.Companion companion = HealthcareProfileSettingActivity.Companion;
                startActivity(companion.createIntent(requireContext()));
            }

            @Override
            public void onTargetClick() {
                // A null user fails the check just as a failing birthday does, so users with no
                // stored healthcare profile get the dialog.
                if (getViewModel().hasValidBirthday(getUserStore().getHealthcareUser())) {
                    HealthcareTargetSettingActivity.Companion companion = HealthcareTargetSettingActivity.Companion;
                    startActivity(companion.createIntent(requireContext()));
                } else {
                    MessageDialogFragment.Companion companion = MessageDialogFragment.Companion;
                    String description = getString(R.string.healthcare_support_age_description);
                    MessageDialogFragment dialogFragment = companion.newInstance(
                            description,
                            getString(R.string.healthcare_help_recommendation),
                            getString(R.string.f_close)
                    );
                    FragmentManager manager = getChildFragmentManager();
                    // helpListener is assigned after this listener in the constructor, but it is
                    // read only when a tap happens, by which time the field is set.
                    dialogFragment.show(manager, helpListener);
                }
            }
        };
        helpListener = new MessageDialogFragment.ActionListener() {
            @Override
            public void onPositiveClick() {
                // Opens the help URL from AppConfig in a web view titled with the target-setting
                // help string; the negative and dismiss actions do nothing.
                getHealthcareUseCase().routeToWebView(
                        requireContext(),
                        getHealthcareStore().getHelpUrl(),
                        getString(R.string.healthcare_help_target_setting)
                );
            }

            @Override
            public void onNegativeClick() {
            }

            @Override
            public void onDismiss() {
            }
        };
    }

    /**
     * Returns the field unchecked; it is null before onCreateView and after onDestroyView, so call
     * it only while the view exists.
     */
    private FragmentHealthcareSettingsBinding requireBinding() {
        return binding;
    }

    private CommonPrefs getUserStore() {
        return (CommonPrefs) userStore.getValue();
    }

    private AppConfig getHealthcareStore() {
        return (AppConfig) healthcareStore.getValue();
    }

    private AppRouter getHealthcareUseCase() {
        return (AppRouter) healthcareUseCase.getValue();
    }

    private HealthcareViewModel getViewModel() {
        return (HealthcareViewModel) viewModel.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentHealthcareSettingsBinding.inflate(getLayoutInflater());
        ConstraintLayout root = requireBinding().getRoot();
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fragment can outlive its view, so the binding is dropped here to stop holding the
        // destroyed view hierarchy.
        binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs once for each new view, so each RecyclerView gets exactly one adapter, layout
        // manager and divider decoration.
        setupRecyclerView();
    }

    private void setupRecyclerView() {
        RecyclerView recyclerView = requireBinding().recyclerView;
        // The view model's list holds TARGET then PROFILE, so the rows appear in that order.
        List items = getViewModel().getItems();
        recyclerView.setAdapter(new HealthcareItemAdapter(items, itemActionListener));
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        recyclerView.addItemDecoration(new ListDividerDecoration(requireContext()));
    }

    public static final class Companion {
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        public final HealthcareSettingsFragment create() {
            return new HealthcareSettingsFragment();
        }

        private Companion() {
        }
    }
}
