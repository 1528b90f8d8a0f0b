/*
 * Runs the check-in campaign settings screen, where the user turns beacon scanning on, grants
 * Bluetooth or location permissions and enters a mail address to submit. A DeviceAdapter list
 * reports scan requests, address edits and toggle changes back here, and each change recomputes
 * whether the complete button is enabled, which needs a selected device and a non-blank address.
 * The complete button checks the address against the platform email pattern and hands it to
 * CheckinCampaignApplyViewModel. Its loading, error and completion flows drive the progress bar, a
 * retry dialog, and returning the address with RESULT_OK. onResume and Bluetooth state broadcasts
 * both call refreshScanState, which starts or stops signage monitoring based on Bluetooth, signage
 * and permission state.
 */
package tv.every.delishkitchen.features.checkin_campaign.setting;

import kotlin.text.StringsKt;

import checkincampaign.Drawables;
import checkincampaign.Strings;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Patterns;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;

import kotlin.LazyKt;
import kotlin.Lazy;
import kotlin.Unit;

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;

import androidx.core.content.ContextCompat;

import app.beacon.BeaconMonitor;
import app.di2.BeaconSignageManager;
import app.livechat.KeyboardWatcher;

import ui.ViewUtils;

import util.FlowObserverKt;


import checkincampaignbinding.CheckinCampaignApplySettingBinding;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class CheckinCampaignApplySettingActivity extends SettingBaseActivity {

    public static final CheckinCampaignApplySettingActivity.Companion Companion = new CheckinCampaignApplySettingActivity.Companion(null);

    /**
     * Null when the launching intent has no campaign id extra; the 0 default never applies because
     * hasExtra is checked first.
     */
    private final Lazy campaignId = LazyKt.lazy(new Function0<Integer>() {
        @Override
        public final Integer invoke() {
            return getIntent().hasExtra("key_extra_campaign_id") ? Integer.valueOf(getIntent().getIntExtra("key_extra_campaign_id", 0)) : null;
        }
    });

    /**
     * False when the launching intent lacks this extra.
     */
    private final Lazy isShowMailAddressOverwrite = LazyKt.lazy(new Function0<Boolean>() {
        @Override
        public final Boolean invoke() {
            return getIntent().getBooleanExtra("key_extra_is_show_mail_address_overwrite", false);
        }
    });

    /**
     * Current address. It is seeded from the intent in readIntentExtras and replaced on each edit
     * in the list, then read when validating, submitting and returning the result. It may be null.
     */
    private String mailAddress;
    private final Lazy binding = LazyKt.lazy(new Function0<CheckinCampaignApplySettingBinding>() {
        @Override
        public final CheckinCampaignApplySettingBinding invoke() {
            return CheckinCampaignApplySettingBinding.inflate(getLayoutInflater());
        }
    });

    public BeaconSignageManager signageNotificationManager;

    public BeaconMonitor beaconMonitorManager;

    /**
     * Started in setupRecyclerView with callbacks that hide and show the complete button, and
     * stopped in onDestroy.
     */
    private final KeyboardWatcher permissionController = new KeyboardWatcher();
    /**
     * Resolved on first getViewModel call from the activity's store with the default factory and
     * extras; later calls return the same instance.
     */
    private final Lazy viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(CheckinCampaignApplyViewModel.class), new CheckinCampaignApplySettingActivity$ViewModelStoreProvider(this), new CheckinCampaignApplySettingActivity$DefaultViewModelFactoryProvider(this), new CheckinCampaignApplySettingActivity$ViewModelCreationExtrasProvider(null, this));
    /**
     * Registered for Bluetooth adapter state broadcasts in readIntentExtras and unregistered in
     * onDestroy; its listener calls refreshScanState.
     */
    private final BluetoothStateReceiver bluetoothStateReceiver = new BluetoothStateReceiver();
    private final AnalyticsTracker preferences = AnalyticsTracker.Companion.getInstance();
    /**
     * Registered as a field initializer, so registration happens during construction, before the
     * activity is started, as the activity result API requires.
     */
    private final ActivityResultLauncher bluetoothEnableLauncher = registerForActivityResult(
            new StartActivityForResult(),
            result ->  onBluetoothEnableResult(this, (ActivityResult) result)
    );
    private static final void onBluetoothEnableResult(CheckinCampaignApplySettingActivity this$0, ActivityResult result) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");

        // Only RESULT_OK re-runs the toggle-on path, now with Bluetooth on, so it goes on to the
        // permission requests; any other result leaves the list marked off by
        // handleBluetoothToggle.
        if (result.getResultCode() == Activity.RESULT_OK) {
            this$0.handleBluetoothToggle(true);
        }
    }

    private final void unregisterBluetoothReceiver() {
        unregisterReceiver(this.bluetoothStateReceiver);
    }

    /**
     * Pushes the scan state into the list when its adapter is a DeviceAdapter, then recomputes the
     * complete button from the adapter's selection and the current address.
     */
    private final void updateDeviceAdapter(boolean isEnabled) {
        RecyclerView.Adapter adapter = getBinding().recyclerView.getAdapter();
        DeviceAdapter deviceAdapter = null;
        if (adapter instanceof DeviceAdapter) {
            deviceAdapter = (DeviceAdapter) adapter;
        }
        if (deviceAdapter != null) {
            deviceAdapter.setBluetoothEnabled(isEnabled);
        }
        updateCompleteButtonState();
    }

    /**
     * Ready only when Bluetooth is available, signage is enabled and every permission for the
     * running OS level is granted. For example, on API 31 with fine location and BLUETOOTH_SCAN
     * granted but BLUETOOTH_CONNECT denied, scanReady stays false, the list shows scanning off and
     * monitoring is stopped.
     */
    private final void refreshScanState() {
        boolean scanReady = false;
        boolean isEnabled = getBeaconMonitorManager().isBluetoothAvailable()
                && getSignageNotificationManager().isSignageEnabled();
        if (isEnabled) {
            // The permissions needed for beacon scanning depend on the OS version
            int sdkInt = Build.VERSION.SDK_INT;
            // Android 12 and later needs fine location plus both Bluetooth scan and connect.
            // Android 10 and 11 need fine location, and older versions need coarse location.
            if (sdkInt >= Build.VERSION_CODES.S) {
                if (ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(this, "android.permission.BLUETOOTH_SCAN") == PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(this, "android.permission.BLUETOOTH_CONNECT") == PackageManager.PERMISSION_GRANTED) {
                    scanReady = true;
                }
            } else if (sdkInt >= Build.VERSION_CODES.R) {
                if (ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
                    scanReady = true;
                }
            } else if (sdkInt >= Build.VERSION_CODES.Q) {
                if (ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
                    scanReady = true;
                }
            } else if (ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
                scanReady = true;
            }
        }
        updateDeviceAdapter(scanReady);
        // Monitoring follows the same flag, so it stops whenever any requirement is missing on
        // resume, such as a permission withdrawn in system settings.
        if (scanReady) {
            getSignageNotificationManager().startMonitoring();
        } else {
            getSignageNotificationManager().stopMonitoring();
        }
    }


    /**
     * Shows the given message with a button that opens this app's system settings page, where
     * denied permissions can be granted; the cancel button only dismisses.
     */
    private final void showSettingsDialog(int messageResId) {
        final CheckinCampaignApplySettingActivity activity = this;
        new MaterialAlertDialogBuilder(this)
                .setMessage(messageResId)
                .setPositiveButton(Strings.settingsButton, (dialog, which) -> {
                    openAppSettings(activity, dialog, which);
                })
                .setNegativeButton(Strings.cancelButton, null)
                .show();
    }

    private static final void openAppSettings(
            CheckinCampaignApplySettingActivity this$0,
            DialogInterface dialog,
            int id
    ) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intent settingsIntent = new Intent();
        settingsIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        // The package URI picks this app's details page for the settings action.
        settingsIntent.setData(Uri.fromParts("package", this$0.getPackageName(), null));
        this$0.startActivity(settingsIntent);
    }

    private final CheckinCampaignApplySettingBinding getBinding() {
        return (CheckinCampaignApplySettingBinding) binding.getValue();
    }

    private final int getCampaignId() {
        return ((Number) campaignId.getValue()).intValue();
    }

    private final CheckinCampaignApplyViewModel getViewModel() {
        return (CheckinCampaignApplyViewModel) viewModel.getValue();
    }


    /**
     * Checks only the location permission for the OS level, fine from API 29 and coarse before;
     * the Bluetooth scan and connect permissions are not part of this check.
     */
    private final boolean hasLocationPermission() {
        int result;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            result = ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION");
        } else {
            result = ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_COARSE_LOCATION");
        }

        if (result == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        return false;
    }


    private final boolean isMailAddressOverwriteShown() {
        return ((Boolean) isShowMailAddressOverwrite.getValue()).booleanValue();
    }

    /**
     * Collects three view model flows with this activity as owner: loading toggles the progress
     * bar, a submit error shows a retry dialog, and completion returns the address and finishes.
     */
    private final void observeViewModel() {
        final class ProgressObserver extends Lambda implements Function1 {
            ProgressObserver() {
                super(1);
            }

            public final void setProgressVisible(boolean isVisible) {
                View progressBar = getBinding().progressBar;
                Intrinsics.checkNotNullExpressionValue(progressBar, "progressBar");
                // GONE rather than INVISIBLE, so the hidden bar takes no layout space.
                progressBar.setVisibility(isVisible ? View.VISIBLE : View.GONE);
            }
            // Function1
            public Object invoke(Object arg) {
                setProgressVisible(((Boolean) arg).booleanValue());
                return Unit.INSTANCE;
            }
        }
        FlowObserverKt.observe(getViewModel().getLoadingState(), this, new ProgressObserver());
        final class SubmitErrorObserver extends Lambda implements Function1 {
            SubmitErrorObserver() {
                super(1);
            }

            public final void showSubmitError(Unit it) {
                Intrinsics.checkNotNullParameter(it, "it");
                // Re-enables the button that validateAndSubmitMailAddress disabled before
                // submitting, so the user can try again.
                getBinding().completeButton.setEnabled(true);
                // Not cancelable, so the user must choose retry, which validates and submits the
                // current address again, or dismiss.
                new MaterialAlertDialogBuilder(CheckinCampaignApplySettingActivity.this)
                        .setCancelable(false)
                        .setMessage(Strings.submitErrorMessage)
                        .setPositiveButton(Strings.retryButton, (dialog, which) -> validateAndSubmitMailAddress())
                        .setNegativeButton(Strings.dismissButton, (dialog, which) -> {
                        })
                        .show();
            }
            // Function1
            public Object invoke(Object arg) {
                showSubmitError((Unit) arg);
                return Unit.INSTANCE;
            }
        }
        FlowObserverKt.observe(getViewModel().getSubmitErrorEvent(), this, new SubmitErrorObserver());
        final class CompleteObserver extends Lambda implements Function1 {
            CompleteObserver() {
                super(1);
            }

            public final void onComplete(Unit it) {
                Intrinsics.checkNotNullParameter(it, "it");
                Activity activity = CheckinCampaignApplySettingActivity.this;
                Intent intent = new Intent();
                // Returns the latest mailAddress under the same key the incoming intent uses.
                intent.putExtra("key_extra_mail_address", mailAddress);
                Unit unit = Unit.INSTANCE;
                activity.setResult(Activity.RESULT_OK, intent);
                CheckinCampaignApplySettingActivity.this.finish();
            }
            // Function1
            public Object invoke(Object arg) {
                onComplete((Unit) arg);
                return Unit.INSTANCE;
            }
        }
        FlowObserverKt.observe(getViewModel().getCompleteEvent(), this, new CompleteObserver());
    }

    /**
     * Starts monitoring, then prompts with the settings dialog only if location permission is
     * missing and signage is not active.
     */
    public final void onLocationEnabled() {
        getSignageNotificationManager().startMonitoring();
        startBeaconScanOrPrompt();
    }

    public final void onBeaconScanRequested() {
        getSignageNotificationManager().startMonitoring();
    }

    /**
     * Turning on with Bluetooth available requests the permission set for the OS level. Turning on
     * with Bluetooth off marks the list off and asks to enable Bluetooth, through
     * BluetoothPermissions on API 31+ or the system enable dialog below that. Turning off stops
     * monitoring and reports the off state to the view model only when location permission is
     * held.
     */
    private final void handleBluetoothToggle(boolean isOn) {
        if (isOn) {
            if (getBeaconMonitorManager().isBluetoothAvailable()) {
                int sdkInt = Build.VERSION.SDK_INT;
                if (sdkInt >= Build.VERSION_CODES.S) {
                    BluetoothPermissions.requestBluetoothScanPermissions(this);
                } else if (sdkInt >= Build.VERSION_CODES.R) {
                    BluetoothPermissions.requestFineLocationApi30(this);
                } else if (sdkInt >= Build.VERSION_CODES.Q) {
                    BluetoothPermissions.requestFineLocation(this);
                } else {
                    BluetoothPermissions.requestCoarseLocation(this);
                }
                // Permission requests complete later, so this sees only permissions granted before
                // this call; a grant from the request arrives in onRequestPermissionsResult.
                if (hasLocationPermission()) {
                    getViewModel().updateBeaconScanState(true);
                }
                return;
            } else {
                updateDeviceAdapter(false);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    BluetoothPermissions.requestBluetoothEnable(this);
                } else {
                    launchBluetoothEnable();
                }
                return;
            }
        } else {
            getSignageNotificationManager().stopMonitoring();
            if (hasLocationPermission()) {
                getViewModel().updateBeaconScanState(false);
            }
        }
    }

    /**
     * Does nothing while no address is set. The validity result goes to the view model with the
     * campaign id in both cases. A valid address disables the complete button until the error
     * observer re-enables it or completion finishes the activity; an invalid one is flagged in the
     * list.
     */
    private final void validateAndSubmitMailAddress() {
        String mailAddress = this.mailAddress;
        if (mailAddress != null) {
            // The platform pattern needs a dotted domain after the @, so an address ending at a
            // bare host name with no dot fails and is shown as an error.
            boolean isValid = Patterns.EMAIL_ADDRESS.matcher(mailAddress).matches();
            getViewModel().setMailAddressValid(getCampaignId(), isValid);
            if (isValid) {
                getBinding().completeButton.setEnabled(false);
                getViewModel().submitMailAddress(getCampaignId(), mailAddress);
            } else {
                RecyclerView.Adapter adapter = getBinding().recyclerView.getAdapter();
                DeviceAdapter deviceAdapter = null;
                if (adapter instanceof DeviceAdapter) {
                    deviceAdapter = (DeviceAdapter) adapter;
                }
                if (deviceAdapter != null) {
                    deviceAdapter.setMailAddressError(mailAddress);
                }
            }

        }
    }
    private final void registerBluetoothReceiver() {
        IntentFilter filter = new IntentFilter();
        // Only adapter state changes are filtered, so the receiver hears Bluetooth being turned on
        // or off.
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        registerReceiver(this.bluetoothStateReceiver, filter);
    }

    private final void registerBeaconListener() {
        this.bluetoothStateReceiver.addListener(new BluetoothStateReceiver.OnStateChangedListener() {
            @Override
            public void onStateChanged(boolean enabled) {
                // The enabled flag is ignored because refreshScanState re-reads Bluetooth, signage
                // and permission state itself.
                refreshScanState();
            }
        });
    }

    public final void launchBluetoothEnable() {
        Intent enableBtIntent = new Intent("android.bluetooth.adapter.action.REQUEST_ENABLE");
        // The answer comes back to onBluetoothEnableResult.
        bluetoothEnableLauncher.launch(enableBtIntent);
    }

    /**
     * This handler, onNotificationDenied and onNotificationRejected all mark scanning off in the
     * list and show the settings dialog with the Bluetooth or location message.
     */
    public final void onPermissionDenied() {
        updateDeviceAdapter(false);
        showLocationSettingsDialog();
    }

    /**
     * Marks scanning on before starting monitoring, then prompts only if location permission is
     * still missing.
     */
    public final void onBeaconResumed() {
        updateDeviceAdapter(true);
        getSignageNotificationManager().startMonitoring();
        startBeaconScanOrPrompt();
    }

    public final void onBeaconLost() {
        updateDeviceAdapter(false);
    }

    public final void onBeaconDisconnected() {
        updateDeviceAdapter(false);
    }

    /**
     * Enabled only with a selected device and a non-null, non-blank address. For example, a
     * selected device with the address " " gives false, and a list without a DeviceAdapter gives
     * false whatever the address is.
     */
    private final void updateCompleteButtonState() {
        RecyclerView.Adapter adapter = getBinding().recyclerView.getAdapter();
        DeviceAdapter deviceAdapter = null;
        if (adapter instanceof DeviceAdapter) {
            deviceAdapter = (DeviceAdapter) adapter;
        }
        boolean hasSelectedDevice = false;
        if (deviceAdapter != null) {
            hasSelectedDevice = deviceAdapter.hasSelectedDevice();
        }

        View completeButton = getBinding().completeButton;
        boolean shouldEnable = hasSelectedDevice;
        if (hasSelectedDevice) {
            String mailAddress = this.mailAddress;
            boolean isMailAddressValid = (mailAddress == null || StringsKt.isBlank(mailAddress)) == false;
            shouldEnable = hasSelectedDevice && isMailAddressValid;
        }

        completeButton.setEnabled(shouldEnable);
    }

    /**
     * Content is set before anything reads views, and readIntentExtras seeds mailAddress before
     * setupRecyclerView hands it to the adapter. The button state computed in readIntentExtras
     * finds no adapter yet, so the button starts disabled.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getBinding().getRoot());
        readIntentExtras();
        setupToolbar();
        setupRecyclerView();
        registerBeaconListener();
        observeViewModel();
        setupCompleteButton();
    }

    /**
     * Stops the watcher and unregisters the receiver before the superclass teardown, pairing the
     * registrations made in onCreate.
     */
    protected void onDestroy() {
        permissionController.stopWatching(this);
        unregisterBluetoothReceiver();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        boolean handled;
        if (item.getItemId() == android.R.id.home) {
            finish();
            handled = true;
        } else {
            handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }

    /**
     * After BluetoothPermissions handles the result, a location grant is recorded in
     * AnalyticsTracker only when the first permission is the location one for this OS level and
     * its result is 0 (PERMISSION_GRANTED). For example, a result whose first entry is
     * BLUETOOTH_SCAN records nothing here.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        BluetoothPermissions.handlePermissionResult(this, requestCode, grantResults);
        // Empty arrays, which an interrupted request can deliver, are skipped.
        if (permissions.length != 0 && grantResults.length != 0) {
            int sdkInt = Build.VERSION.SDK_INT;
            boolean granted;
            if (sdkInt >= Build.VERSION_CODES.Q) {
                granted = Intrinsics.areEqual(permissions[0], "android.permission.ACCESS_FINE_LOCATION") && grantResults[0] == 0;
            } else {
                granted = Intrinsics.areEqual(permissions[0], "android.permission.ACCESS_COARSE_LOCATION") && grantResults[0] == 0;
            }
            if (granted) {
                this.preferences.setLocationPermissionGranted(true);
            }
        }
    }

    protected void onResume() {
        super.onResume();
        // Re-checked on each resume, since Bluetooth or permissions may have changed in system
        // settings while this screen was in the background.
        refreshScanState();
    }

    public final void onNotificationDenied() {
        updateDeviceAdapter(false);
        showLocationSettingsDialog();
    }

        /**
         * Clicks go through ViewUtils.setOnClickAction to validateAndSubmitMailAddress.
         */
        private final void setupCompleteButton() {
            MaterialCardView completeButton = getBinding().completeButton;
            Intrinsics.checkNotNullExpressionValue(completeButton, "complete");
            final class ComplaceBinding extends Lambda implements Function1 {
                ComplaceBinding() {
                    super(1);
                }

                public final void onClick(View it) {
                    Intrinsics.checkNotNullParameter(it, "it");
                    validateAndSubmitMailAddress();
                }
                // Function1
                public Object invoke(Object arg) {
                    onClick((View) arg);
                    return Unit.INSTANCE;
                }
            }
            ViewUtils.setOnClickAction(completeButton, new ComplaceBinding());
        }

        private final void setupToolbar() {
            setSupportActionBar(getBinding().toolbar);
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setHomeAsUpIndicator(Drawables.backArrow);
                actionBar.setTitle(Strings.settingsTitle);
            }
        }

        /**
         * Also registers the Bluetooth receiver. It runs before setupRecyclerView, so the address
         * from the intent reaches the adapter.
         */
        private final void readIntentExtras() {
            registerBluetoothReceiver();
            mailAddress = getIntent().getStringExtra("key_extra_mail_address");
            updateCompleteButtonState();
        }

    private final void setupRecyclerView() {
        RecyclerView recyclerView = getBinding().recyclerView;
        // A scan request goes to the view model, an address edit replaces mailAddress, and a
        // toggle runs handleBluetoothToggle; the last two then recompute the complete button.
        DeviceAdapter adapter = new DeviceAdapter(new DeviceAdapter.Listener() {
            public void onScanRequested() {
                getViewModel().startBeaconScan(CheckinCampaignApplySettingActivity.this);
            }
            public void onMailAddressChanged(String address) {
                mailAddress = address;
                updateCompleteButtonState();
            }

            public void onBluetoothToggled(boolean enabled) {
                handleBluetoothToggle(enabled);
                updateCompleteButtonState();
            }

        });
        // Starts with scanning shown off; refreshScanState in onResume then sets the actual state.
        adapter.setItems(false, this.mailAddress, this.isMailAddressOverwriteShown());
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), 1, false));
        final class HideCompleteButton extends Lambda implements Function1 {
            HideCompleteButton() {
                super(1);
            }

            public final void hide(View it) {
                Intrinsics.checkNotNullParameter(it, "it");
                View view = getBinding().completeButton;
                Intrinsics.checkNotNullExpressionValue(view, "complete");
                view.setVisibility(View.GONE);
            }
            // Function1
            public Object invoke(Object arg) {
                hide((View) arg);
                return Unit.INSTANCE;
            }
        }
        final class ShowCompleteButton extends Lambda implements Function1 {
            ShowCompleteButton() {
                super(1);
            }

            public final void show(View it) {
                Intrinsics.checkNotNullParameter(it, "it");
                View view = getBinding().completeButton;
                Intrinsics.checkNotNullExpressionValue(view, "complete");
                view.setVisibility(View.VISIBLE);
                updateCompleteButtonState();
            }
            // Function1
            public Object invoke(Object arg) {
                show((View) arg);
                return Unit.INSTANCE;
            }
        }
        // The first callback hides the complete button. The second shows it and recomputes its
        // enabled state, which may have changed while it was hidden.
        this.permissionController.startWatching(this, new HideCompleteButton(), new ShowCompleteButton());
    }

    private final void showLocationSettingsDialog() {
        // API 31 and later gets the Bluetooth permission message, matching the scan and connect
        // permissions that refreshScanState requires there.
        showSettingsDialog(Build.VERSION.SDK_INT >= 31 ? Strings.bluetoothPermissionMessage : Strings.locationPermissionMessage);
    }

    public final void onNotificationRejected() {
        updateDeviceAdapter(false);
        showLocationSettingsDialog();
    }

    /**
     * Returns without prompting when location permission is held or signage is already active;
     * otherwise marks signage pending and shows the settings dialog with the beacon message.
     */
    private final void startBeaconScanOrPrompt() {
        int message = Strings.beaconPermissionMessage;

        if (hasLocationPermission()) {
            return;
        }
        if (getSignageNotificationManager().isSignageActive()) {
            return;
        }
        getSignageNotificationManager().setPendingSignage();
        showSettingsDialog(message);

        }

    /**
     * Not assigned anywhere in this class. Reading it while null goes through Intrinsics.throwUninitializedPropertyAccessException with
     * the field name.
     */
    public final BeaconSignageManager getSignageNotificationManager() {
        BeaconSignageManager signageNotificationManager = this.signageNotificationManager;
        if (signageNotificationManager != null) {
            return signageNotificationManager;
        }
        Intrinsics.throwUninitializedPropertyAccessException("signageNotificationManager");
        return null;
    }

    public final BeaconMonitor getBeaconMonitorManager() {
        BeaconMonitor beaconMonitorManager = this.beaconMonitorManager;
        if (beaconMonitorManager != null) {
            return beaconMonitorManager;
        }
        Intrinsics.throwUninitializedPropertyAccessException("beaconMonitorManager");
        return null;
    }


    /**
     * Same steps as onBeaconResumed.
     */
    public final void onBeaconEnabled() {
        updateDeviceAdapter(true);
        getSignageNotificationManager().startMonitoring();
        startBeaconScanOrPrompt();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * These keys must match the ones this activity reads and the one the complete observer
         * writes. mailAddress may be null; it is read back as a null extra. Static, so that Kotlin
         * callers reach it through the nested class.
         */
        public static final Intent createIntent(
                Context context,
                int campaignId,
                String mailAddress,
                boolean isShowMailAddressOverwrite) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intent intent = new Intent(context, (Class<?>) CheckinCampaignApplySettingActivity.class);
            intent.putExtra("key_extra_campaign_id", campaignId);
            intent.putExtra("key_extra_mail_address", mailAddress);
            intent.putExtra("key_extra_is_show_mail_address_overwrite", isShowMailAddressOverwrite);
            return intent;
        }
    }

}
