/*
 * Fetches the device location once and reports the outcome on EventRelay buses rather than to a
 * listener. showProgressDialog starts the flow with a blocking spinner and asks
 * LocationAvailability for a verdict. ProgressDialogCallback always dismisses the spinner, then
 * shows a settings or Play services error dialog, or moves on to the permission step in
 * LocationPermissionKt. A successful fetch posts a LocationBusEvent on the general bus. Failures
 * are logged and, while a context is attached, post a "SHOW_SNACKBAR" StringBusEvent on the
 * main-thread bus.
 */
package app.listing;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.view.Window;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.api2.LocationAvailability;
import app.callback3.LoadListener;
import app.config.BaseFragment;
import app.event.EventRelay;
import app.event.LocationBusEvent;
import app.event.StringBusEvent;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.Task;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import tv.every.delishkitchen.R;
import logging.ErrorLogger;

public final class LocationRequestFragment extends BaseFragment {
    public static final LocationRequestFragmentCompanion Companion = new LocationRequestFragmentCompanion(null);

    /**
     * Opens the system app-details screen for the package taken from the captured context.
     */
    private static final void onSettingsPositive(Context context, LocationRequestFragment fragment, DialogInterface dialog, int which) {
        Intrinsics.checkNotNullParameter(context, "$context");
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intent intent = new Intent();
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        fragment.startActivity(intent);
    }

    private static final void invokeCallback(Function1 function, Object result) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(result);
    }

    /**
     * Logs before the context check, so a detached fragment still records the error but posts
     * nothing.
     */
    private static final void onLocationFailure(LocationRequestFragment fragment, Exception it) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(it, "it");
        ErrorLogger.INSTANCE.log("getFusedLocationProviderClient#getLastLocation Failed:" + it);
        Context context = fragment.getContext();
        if (context == null) {
            return;
        }
        EventRelay.MainThreadEventBus mainThreadBus = EventRelay.INSTANCE.getMainThreadBus();
        String string = context.getResources().getString(R.string.location_failed);
        Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.string.location_failed)");
        mainThreadBus.post(new StringBusEvent("SHOW_SNACKBAR", string));
    }

    public static final class LocationRequestFragmentCompanion {
        public LocationRequestFragmentCompanion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final LocationRequestFragment newInstance() {
            return new LocationRequestFragment();
        }

        private LocationRequestFragmentCompanion() {
        }
    }

    /**
     * Holds the spinner dialog and the activity, context and fragment captured when the check
     * started. Each of the three branches dismisses the spinner first.
     */
    public static final class ProgressDialogCallback implements LoadListener {
        final Dialog dialog;
        final FragmentActivity activity;
        final Context context;
        final LocationRequestFragment fragment;

        ProgressDialogCallback(Dialog dialog, FragmentActivity activity, Context context, LocationRequestFragment fragment) {
            this.dialog = dialog;
            this.activity = activity;
            this.context = context;
            this.fragment = fragment;
        }

        private static final void onSettingsClick(LocationRequestFragment fragment, DialogInterface dialog, int which) {
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            fragment.startActivity(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
        }

        /**
         * Follows up with a dialog offering the location-source settings screen or cancel.
         */
        @Override
        public void onLoadStart() {
            dialog.dismiss();
            new MaterialAlertDialogBuilder(context).setMessage(R.string.location_setting_message)
                    .setPositiveButton(R.string.to_setting, (dialogInterface, which) -> onSettingsClick(fragment, dialogInterface, which))
                    .setNegativeButton(R.string.cancel, null).show();
        }

        @Override
        public void onLoadProgress(int requestCode) {
            dialog.dismiss();
            Dialog errorDialog = GoogleApiAvailability.getInstance().getErrorDialog(activity, requestCode, 1001);
            if (errorDialog != null) {
                errorDialog.show();
            }
        }

        @Override
        public void onLoadEnd() {
            dialog.dismiss();
            LocationPermissionKt.requestLocationPermission(fragment);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        LocationPermissionKt.onLocationPermissionResult(this, requestCode, grantResults);
    }

    /**
     * Does nothing when detached. It also returns without posting any event when neither fine nor
     * coarse location is granted.
     */
    public final void requestLocation() {
        Context context = getContext();
        if (context == null) {
            return;
        }
        if (ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") != 0 &&
            ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_COARSE_LOCATION") != 0) {
            return;
        }
        FusedLocationProviderClient locationProvider = LocationServices.getFusedLocationProviderClient(context);
        // Priority code 102 with no cancellation token.
        Task task = locationProvider.getCurrentLocation(102, null);
        Intrinsics.checkNotNullExpressionValue(task, "getFusedLocationProvider\u2026CED_POWER_ACCURACY, null)");
        final class LastLocationHandler extends Lambda implements Function1 {
            LastLocationHandler() {
                super(1);
            }

            /**
             * result doubles as a null check: it is Unit only after a success event is posted, so
             * a null location falls through to the failure branch.
             */
            public final void handleLocation(Location location) {
                Unit result;
                if (location != null) {
                    EventRelay.INSTANCE.getBus().post(new LocationBusEvent("SUCCESS_GET_LOCATION", location));
                    result = Unit.INSTANCE;
                } else {
                    result = null;
                }
                if (result == null) {
                    Fragment fragment = LocationRequestFragment.this;
                    ErrorLogger.INSTANCE.log("getFusedLocationProviderClient#getLastLocation is Null");
                    Context context = fragment.getContext();
                    // When the fragment is detached, the null result is only logged.
                    if (context == null) {
                        return;
                    }
                    EventRelay.MainThreadEventBus mainThreadBus = EventRelay.INSTANCE.getMainThreadBus();
                    String string = context.getResources().getString(R.string.location_failed);
                    Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.string.location_failed)");
                    mainThreadBus.post(new StringBusEvent("SHOW_SNACKBAR", string));
                }
            }

            @Override
            public Object invoke(Object location) {
                handleLocation((Location) location);
                return Unit.INSTANCE;
            }
        }
        Function1 callback = new LastLocationHandler();
        // Success and failure listeners are attached separately to the same task; each outcome
        // triggers exactly one of them.
        task.addOnSuccessListener(o -> invokeCallback(callback, o));
        LocationRequestFragment fragment = this;
        task.addOnFailureListener(e -> onLocationFailure(fragment, e));
    }

    public final void showPermissionSettingsDialog() {
        Context context = getContext();
        if (context == null) {
            return;
        }
        LocationRequestFragment fragment = this;
        new MaterialAlertDialogBuilder(context).setMessage(R.string.permission_setting)
                .setPositiveButton(R.string.to_setting, (dialog, which) -> onSettingsPositive(context, fragment, dialog, which))
                .setNegativeButton(R.string.close, null).show();
    }

    public final void showPermissionRationaleDialog() {
        Context context = getContext();
        if (context == null) {
            return;
        }
        new MaterialAlertDialogBuilder(context).setMessage(R.string.permission_setting)
                .setNegativeButton(R.string.close, null).show();
    }

    /**
     * Needs both an activity for the dialog and a context for the availability check; it silently
     * returns if either is missing.
     */
    public final void showProgressDialog() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        Context context = getContext();
        if (context == null) {
            return;
        }
        Dialog dialog = new Dialog(activity);
        // Not cancelable, so the spinner stays until a ProgressDialogCallback branch dismisses it.
        dialog.setCancelable(false);
        // Feature 1 is Window.FEATURE_NO_TITLE, and it must be requested before setContentView.
        dialog.requestWindowFeature(1);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(R.color.background_transparent);
        }
        dialog.setContentView(dialog.getLayoutInflater().inflate(R.layout.view_progress_spinner_trans, null));
        dialog.show();
        // The spinner is shown before the check starts, so the callback can always dismiss it.
        new LocationAvailability().checkAvailability(context, new ProgressDialogCallback(dialog, activity, context, this));
    }
}
