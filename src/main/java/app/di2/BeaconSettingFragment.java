/*
 * Runs the settings screen for beacon-based signage notifications: one switch turns monitoring on
 * or off, and a help link opens a web page. Turning the switch on first checks Bluetooth, then
 * asks BluetoothPermissions for the permission set that fits the Android version. That helper
 * calls back into the public enable and uncheck methods here, either at once or through
 * onRequestPermissionsResult. The Bluetooth enable prompt returns through the launcher registered
 * in onViewCreated, which re-runs the switch-on path. The binding, the launcher and the lazily
 * resolved collaborators are the shared state, and onResume re-syncs the switch with the real
 * permission state each time the screen shows.
 */
package app.di2;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import app.beacon.BeaconMonitor;
import app.core.TextLinkHelper;
import app.logging.AnalyticsTracker;
import app.logging.AppScreen;
import app.param.AppConfig;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import databinding.BeaconSettingBinding;
import navigation.AppRouter;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BeaconSettingFragment extends Fragment {
    /**
     * Holds newInstance, the way callers get a fresh fragment.
     */
    public static final Companion factory = new Companion(null);
    /**
     * Set in onCreateView. Every method that reads it throws until then, so none of them may run
     * before the view exists.
     */
    private BeaconSettingBinding binding;
    /**
     * Filled in onViewCreated; launching before that makes getStartForResult throw.
     */
    public ActivityResultLauncher<Intent> startForResult;
    /**
     * Each collaborator below is looked up in Koin on first access and then kept, and SYNCHRONIZED
     * makes concurrent first reads share one instance. This one is the BeaconSignageManager that
     * starts and stops monitoring and holds the signage flags.
     */
    private final Lazy viewModel = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new BeaconViewModelLazy(this, (org.koin.core.qualifier.Qualifier) null, (Function0) null));
    /**
     * The AnalyticsTracker used for screen and setting events.
     */
    private final Lazy pushSettings = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new PushSettingLazy(this, (org.koin.core.qualifier.Qualifier) null, (Function0) null));
    private final Lazy navigator = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new NavigatorLazy(this, (org.koin.core.qualifier.Qualifier) null, (Function0) null));
    /**
     * AppConfig, read here only for the help page URL.
     */
    private final Lazy preferences = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new PreferenceLazy(this, (org.koin.core.qualifier.Qualifier) null, (Function0) null));
    /**
     * BeaconMonitor, used here only to ask whether Bluetooth is available.
     */
    private final Lazy permissionChecker = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new PermissionCheckerLazy(this, (org.koin.core.qualifier.Qualifier) null, (Function0) null));

    /**
     * Reacts to the switch. Switching on with Bluetooth unavailable reverts the switch and asks
     * for Bluetooth first. With Bluetooth available it requests the permissions for this version,
     * and their grant callback starts monitoring. Switching off stops monitoring at once.
     */
    private final void handleToggle(boolean checked) {
        if (checked) {
            if (!getPermissionChecker().isBluetoothAvailable()) {
                BeaconSettingBinding beaconSettingBinding = this.binding;
                if (beaconSettingBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    beaconSettingBinding = null;
                }
                // Reverting here fires the listener again with false, so monitoring is stopped
                // before the Bluetooth prompt. A successful prompt later calls handleToggle(true).
                beaconSettingBinding.signageSwitch.setChecked(false);
                int sdkInt = Build.VERSION.SDK_INT;
                // From Android 12 (API 31) the enable prompt needs BLUETOOTH_CONNECT, so that
                // permission is requested first and its grant leads to requestBluetoothEnable.
                // Older versions launch the prompt directly.
                if (sdkInt >= 31) {
                    BluetoothPermissions.requestBluetoothConnect(this);
                } else {
                    getStartForResult().launch(new Intent("android.bluetooth.adapter.action.REQUEST_ENABLE"));
                }
            } else {
                int sdkInt = Build.VERSION.SDK_INT;
                // Each level asks for a different set under its own code: API 31 and up fine
                // location plus scan and connect (code 4), API 30 fine location (code 2), API 29
                // fine location (code 0), older versions coarse location (code 1). For example, on
                // API 30 with the set already held, enableBeaconSettingFine runs right away.
                if (sdkInt >= 31) {
                    BluetoothPermissions.requestBluetoothAll(this);
                } else if (sdkInt >= 30) {
                    BluetoothPermissions.requestScanLocation(this);
                } else if (sdkInt >= 29) {
                    BluetoothPermissions.requestFineLocation(this);
                } else {
                    BluetoothPermissions.requestCoarseLocation(this);
                }
                // The request above may still be pending, so this records the event only when
                // background access was already held at toggle time.
                if (hasBackgroundPermission()) {
                    getPushSettings().trackSetSignageNotification(true);
                }
            }
        } else {
            getViewModel().stopMonitoring();
            // Tracking the off state is likewise limited to users who hold background access.
            if (hasBackgroundPermission()) {
                getPushSettings().trackSetSignageNotification(false);
            }
        }
    }

    /**
     * Switch listener. The button argument is ignored and only the new checked state is passed on.
     */
    private static final void handleToggle$lambda$2(BeaconSettingFragment beaconSettingFragment, CompoundButton button, boolean checked) {
        Intrinsics.checkNotNullParameter(beaconSettingFragment, "this$0");
        beaconSettingFragment.handleToggle(checked);
    }

    /**
     * Help link click: builds the help URL from AppConfig with no extra values and opens it
     * through the web view route, leaving the third routing argument at its default.
     */
    private static final void onViewCreated$lambda$8$lambda$7(BeaconSettingFragment beaconSettingFragment, View view) {
        Intrinsics.checkNotNullParameter(beaconSettingFragment, "this$0");
        AppRouter router = beaconSettingFragment.getNavigator();
        Context context = beaconSettingFragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        AppRouter.DefaultImpls.routeToWebView$default(router, context, TextLinkHelper.INSTANCE.buildUrl(beaconSettingFragment.getPreferences().getSignageNotificationHelpUrl(), (Long) null, (String) null), (String) null, 4, (Object) null);
    }

    /**
     * Receives the result of the Bluetooth enable prompt launched through startForResult.
     */
    private static final void onViewCreated$lambda$9(BeaconSettingFragment beaconSettingFragment, ActivityResult activityResult) {
        Intrinsics.checkNotNullParameter(beaconSettingFragment, "this$0");
        Intrinsics.checkNotNullParameter(activityResult, "result");
        // The enable path re-runs only when the user switched Bluetooth on; otherwise the switch
        // stays as it was.
        if (activityResult.getResultCode() == Activity.RESULT_OK) {
            beaconSettingFragment.handleToggle(true);
        }
    }

    /**
     * Chooses the message by version: from Android 12 (S) the nearby-devices text, before that the
     * location text. Nothing is shown once getContext returns null.
     */
    private final void showPermissionDeniedDialog() {
        Context context = getContext();
        if (context != null) {
            showPermissionDialog(context, Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? R.string.permission_message_nearby_devices : R.string.permission_message_location);
        }
    }

    /**
     * Shown only when background access is missing and signage is not already active. The signage
     * is marked pending before the dialog appears, whether or not the user then opens settings.
     */
    private final void showBackgroundLocationDialog() {
        Context context = getContext();
        if (context != null) {
            int messageId = R.string.permission_message_background_location;
            if (!hasBackgroundPermission() && !getViewModel().isSignageActive()) {
                getViewModel().setPendingSignage();
                showPermissionDialog(context, messageId);
            }
        }
    }

    /**
     * Two-button dialog: the positive button opens this app's system settings page, and the
     * negative button only dismisses.
     */
    private final void showPermissionDialog(Context context, int messageId) {
        new com.google.android.material.dialog.MaterialAlertDialogBuilder(context).setMessage(messageId).setPositiveButton(R.string.dialog_positive, (dialogInterface, which) -> showPermissionDialog$lambda$0(context, this, dialogInterface, which)).setNegativeButton(R.string.dialog_negative, (DialogInterface.OnClickListener) null).show();
    }

    /**
     * Opens the app details screen for the package of the given context, where permissions can be
     * changed by hand.
     */
    private static final void showPermissionDialog$lambda$0(Context context, BeaconSettingFragment beaconSettingFragment, DialogInterface dialogInterface, int which) {
        Intrinsics.checkNotNullParameter(context, "$context");
        Intrinsics.checkNotNullParameter(beaconSettingFragment, "this$0");
        Intent intent = new Intent();
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.setData(Uri.fromParts("package", context.getPackageName(), (String) null));
        beaconSettingFragment.startActivity(intent);
    }

    /**
     * Derives the switch from current facts rather than stored state. It is on only when Bluetooth
     * is available, the view model reports signage enabled, and the permission set for this
     * version is granted. Monitoring is then started or stopped to match.
     */
    private final void refreshToggleState() {
        boolean enabled;
        boolean permissionsGranted;
        Context context = getContext();
        if (context != null) {
            if (!getPermissionChecker().isBluetoothAvailable() || !getViewModel().isSignageEnabled()) {
                enabled = false;
            } else {
                // The checks mirror the sets BluetoothPermissions requests: S and up need fine
                // location, scan and connect; R and Q need fine location; older versions need
                // coarse location. Example: on API 29 with fine location granted, Bluetooth on and
                // signage enabled, the result is true.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    permissionsGranted = ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(context, "android.permission.BLUETOOTH_SCAN") == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(context, "android.permission.BLUETOOTH_CONNECT") == PackageManager.PERMISSION_GRANTED;
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    permissionsGranted = ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED;
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    permissionsGranted = ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED;
                } else {
                    permissionsGranted = ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED;
                }
                enabled = permissionsGranted;
            }
            BeaconSettingBinding beaconSettingBinding = this.binding;
            if (beaconSettingBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                beaconSettingBinding = null;
            }
            // The listener is attached by now, so a real change here also runs handleToggle;
            // setting the same state does not.
            beaconSettingBinding.signageSwitch.setChecked(enabled);
            if (enabled) {
                getViewModel().startMonitoring();
            } else {
                getViewModel().stopMonitoring();
            }
        }
    }

    /**
     * Each getter forces its Lazy, so the first call performs the Koin lookup.
     */
    private final BeaconMonitor getPermissionChecker() {
        return (BeaconMonitor) this.permissionChecker.getValue();
    }

    private final AppConfig getPreferences() {
        return (AppConfig) this.preferences.getValue();
    }

    private final AnalyticsTracker getPushSettings() {
        return (AnalyticsTracker) this.pushSettings.getValue();
    }

    private final AppRouter getNavigator() {
        return (AppRouter) this.navigator.getValue();
    }

    private final BeaconSignageManager getViewModel() {
        return (BeaconSignageManager) this.viewModel.getValue();
    }

    /**
     * From Android 10 (Q) this is true only when both fine and background location are granted.
     * Before Q, coarse location alone counts, since background location is not a separate
     * permission there.
     */
    private final boolean hasBackgroundPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return ContextCompat.checkSelfPermission(requireContext(), "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(requireContext(), "android.permission.ACCESS_BACKGROUND_LOCATION") == PackageManager.PERMISSION_GRANTED;
        }
        if (ContextCompat.checkSelfPermission(requireContext(), "android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        return false;
    }

    /**
     * Denial callback for the full Android 12 set when no rationale is due. It reverts the switch,
     * which through the listener stops monitoring, then offers the settings dialog.
     */
    public final void disableAndShowRationale() {
        BeaconSettingBinding beaconSettingBinding = this.binding;
        if (beaconSettingBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            beaconSettingBinding = null;
        }
        beaconSettingBinding.signageSwitch.setChecked(false);
        showPermissionDeniedDialog();
    }

    /**
     * Routes every permission answer for this fragment to BluetoothPermissions, which matches it
     * by request code.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        BluetoothPermissions.handlePermissionResult(this, requestCode, grantResults);
    }

    /**
     * Grant callback for coarse location (code 1). It starts monitoring without touching the
     * switch and without the background dialog.
     */
    public final void enableAndCheckCoarseLocation() {
        getViewModel().startMonitoring();
    }

    /**
     * Grant callback for fine location (code 0). It starts monitoring, then may offer the
     * background location dialog.
     */
    public final void enableAndCheckFineLocation() {
        getViewModel().startMonitoring();
        showBackgroundLocationDialog();
    }

    /**
     * Grant callback for the full set on Android 12 and up (code 4), also called directly when the
     * set is already held. It checks the switch, starts monitoring and may offer the background
     * dialog.
     */
    public final void enableBeaconSettingCoarse() {
        BeaconSettingBinding beaconSettingBinding = this.binding;
        if (beaconSettingBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            beaconSettingBinding = null;
        }
        beaconSettingBinding.signageSwitch.setChecked(true);
        getViewModel().startMonitoring();
        showBackgroundLocationDialog();
    }

    /**
     * Same steps for the scan location set (code 2) on Android 11.
     */
    public final void enableBeaconSettingFine() {
        BeaconSettingBinding beaconSettingBinding = this.binding;
        if (beaconSettingBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            beaconSettingBinding = null;
        }
        beaconSettingBinding.signageSwitch.setChecked(true);
        getViewModel().startMonitoring();
        showBackgroundLocationDialog();
    }

    /**
     * Throws if onViewCreated has not registered the launcher yet.
     */
    public final ActivityResultLauncher<Intent> getStartForResult() {
        ActivityResultLauncher<Intent> activityResultLauncher = this.startForResult;
        if (activityResultLauncher != null) {
            return activityResultLauncher;
        }
        Intrinsics.throwUninitializedPropertyAccessException("startForResult");
        return null;
    }

    /**
     * Called once BLUETOOTH_CONNECT is granted or already held. The result comes back to
     * onViewCreated$lambda$9.
     */
    public final void requestBluetoothEnable() {
        getStartForResult().launch(new Intent("android.bluetooth.adapter.action.REQUEST_ENABLE"));
    }

    public final void setStartForResult(ActivityResultLauncher<Intent> activityResultLauncher) {
        Intrinsics.checkNotNullParameter(activityResultLauncher, "<set-?>");
        this.startForResult = activityResultLauncher;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflated without attaching to the container, because the fragment manager adds the
        // returned root itself.
        BeaconSettingBinding inflated = BeaconSettingBinding.inflate(layoutInflater, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(inflater, container, false)");
        this.binding = inflated;
        if (inflated == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflated = null;
        }
        View root = inflated.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    /**
     * Denial callback when a rationale is due: it only reverts the switch, with no dialog.
     */
    public final void uncheckToggle() {
        BeaconSettingBinding beaconSettingBinding = this.binding;
        if (beaconSettingBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            beaconSettingBinding = null;
        }
        beaconSettingBinding.signageSwitch.setChecked(false);
    }

    /**
     * Same silent revert, used for coarse location denials when a rationale is due.
     */
    public final void uncheckToggleOnBluetooth() {
        BeaconSettingBinding beaconSettingBinding = this.binding;
        if (beaconSettingBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            beaconSettingBinding = null;
        }
        beaconSettingBinding.signageSwitch.setChecked(false);
    }

    /**
     * Denial callback for fine or scan location when no rationale is due: it reverts the switch
     * and offers the settings dialog.
     */
    public final void uncheckToggleOnDenial() {
        BeaconSettingBinding beaconSettingBinding = this.binding;
        if (beaconSettingBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            beaconSettingBinding = null;
        }
        beaconSettingBinding.signageSwitch.setChecked(false);
        showPermissionDeniedDialog();
    }

    /**
     * Same revert and dialog, used for coarse location denials.
     */
    public final void uncheckToggleOnRationale() {
        BeaconSettingBinding beaconSettingBinding = this.binding;
        if (beaconSettingBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            beaconSettingBinding = null;
        }
        beaconSettingBinding.signageSwitch.setChecked(false);
        showPermissionDeniedDialog();
    }

    /**
     * Records the screen visit, then re-syncs the switch, so a permission changed in system
     * settings shows on return.
     */
    @Override
    public void onResume() {
        super.onResume();
        getPushSettings().trackViewedSignageNotificationSetting();
        getPushSettings().trackScreenView(AppScreen.SIGNAGE_PUSH_SETTING, null);
        refreshToggleState();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        BeaconSettingBinding beaconSettingBinding = this.binding;
        BeaconSettingBinding beaconSettingBinding2 = null;
        if (beaconSettingBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            beaconSettingBinding = null;
        }
        // The initial state comes from the stored flag and is set before the listener is attached,
        // so it does not trigger a permission request. onResume then corrects it against the real
        // permissions.
        beaconSettingBinding.signageSwitch.setChecked(getViewModel().isSignageEnabled());
        BeaconSettingBinding beaconSettingBinding3 = this.binding;
        if (beaconSettingBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            beaconSettingBinding3 = null;
        }
        beaconSettingBinding3.signageSwitch.setOnCheckedChangeListener((button, checked) -> handleToggle$lambda$2(this, button, checked));
        // The launcher is registered here, so any path that reaches getStartForResult must come
        // after onViewCreated.
        ActivityResultLauncher<Intent> registerForActivityResult = registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(), result -> onViewCreated$lambda$9(this, (ActivityResult) result));
        Intrinsics.checkNotNullExpressionValue(registerForActivityResult, "registerForActivityResul\u2026anged(true)\n            }");
        setStartForResult(registerForActivityResult);
        BeaconSettingBinding beaconSettingBinding4 = this.binding;
        if (beaconSettingBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            beaconSettingBinding2 = beaconSettingBinding4;
        }
        beaconSettingBinding2.helpLink.setOnClickListener(clicked -> onViewCreated$lambda$8$lambda$7(this, clicked));
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Creates a fragment with no arguments; all state is read from injected collaborators.
         */
        public final BeaconSettingFragment newInstance() {
            return new BeaconSettingFragment();
        }
    }
}
