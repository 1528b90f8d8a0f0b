/*
 * Drives a one-shot location fetch for a host that implements LocationListener, which gets loading
 * state, messages and the result. startLocationCheck stores the listener and asks
 * LocationAvailability for a verdict. LocationSettingsCallback then either shows a
 * location-settings or Play services error dialog, or hands off to LocationPermissionsKt.
 * LocationPermissionsKt requests the fine-location permission, or calls requestLocation directly
 * if it is already held. Every callback reads the shared listener field, so startLocationCheck
 * must run before any of them fires, or a Kotlin uninitialized-property exception is thrown.
 */
package app.listing;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import app.api2.LocationAvailability;
import app.callback3.LoadListener;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.Task;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import android.app.Dialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import tv.every.delishkitchen.R;

public final class LocationFragment extends Fragment {
    public static final LocationFragmentCompanion Companion = new LocationFragmentCompanion(null);
    /**
     * Set only by startLocationCheck. It stays null until then, and each reader throws on null
     * rather than skipping.
     */
    private LocationListener listener;

    // Accessor used by the location result callback.
    public static final LocationListener getListener(LocationFragment fragment) {
        return fragment.listener;
    }

    /**
     * Clears loading even when the fragment is detached. The message is shown only while the
     * fragment is added, because getString needs an attached context.
     */
    private static final void onLocationFailure(LocationFragment fragment, Exception it) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(it, "it");
        LocationListener current = fragment.listener;
        LocationListener target = null;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("listener");
            current = null;
        }
        current.setLoading(false);
        if (!fragment.isAdded()) {
            return;
        }
        LocationListener current2 = fragment.listener;
        if (current2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("listener");
        } else {
            target = current2;
        }
        String message = fragment.getString(tv.every.delishkitchen.R.string.location_failed);
        Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.location_failed)");
        target.showMessage(message);
    }

    /**
     * Bridges a Play services success listener to a Kotlin Function1, passing the task result
     * through unchanged.
     */
    private static final void invokeCallback(Function1 function, Object result) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(result);
    }

    /**
     * Opens the system app-details screen for this app, built from a "package:" URI of the host's
     * package name.
     */
    private static final void onSettingsPositive(LocationFragment fragment, DialogInterface dialog, int which) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intent intent = new Intent();
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.setData(Uri.fromParts("package", fragment.requireContext().getPackageName(), null));
        fragment.startActivity(intent);
    }

    /**
     * Runs on every dismissal of the permission-settings dialog, including after the settings
     * button is pressed, so the message is shown in both cases.
     */
    private static final void onLocationSettingsDenied(LocationFragment fragment, DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        LocationListener current = fragment.listener;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("listener");
            current = null;
        }
        current.showMessage(fragment.getString(tv.every.delishkitchen.R.string.location_setting_message));
    }

    /**
     * Dismiss handler for the rationale dialog. It posts the same message as the settings-dialog
     * path.
     */
    private static final void onLocationSettingsCancel(LocationFragment fragment, DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        LocationListener current = fragment.listener;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("listener");
            current = null;
        }
        current.showMessage(fragment.getString(tv.every.delishkitchen.R.string.location_setting_message));
    }

    public static final class LocationFragmentCompanion {
        public LocationFragmentCompanion(DefaultConstructorMarker marker) {
            this();
        }

        public final LocationFragment newInstance() {
            return new LocationFragment();
        }

        private LocationFragmentCompanion() {
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 0 is acted on; LocationPermissionsKt ignores any other code.
        LocationPermissionsKt.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Receives the outcome of LocationAvailability.checkAvailability. Only onLoadEnd continues the
     * flow; the other two branches end it after clearing loading.
     */
    public static final class LocationSettingsCallback implements LoadListener {
        final LocationListener listener;
        final LocationFragment fragment;

        LocationSettingsCallback(LocationListener listener, LocationFragment fragment) {
            this.listener = listener;
            this.fragment = fragment;
        }

        /**
         * Opens the system location-source settings screen through the fragment's context.
         */
        private static final void onSettingsClick(LocationFragment fragment, DialogInterface dialog, int which) {
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            fragment.requireContext().startActivity(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
        }

        @Override
        public void onLoadStart() {
            listener.setLoading(false);
            listener.showMessage(fragment.getString(R.string.location_setting_message));
            new MaterialAlertDialogBuilder(fragment.requireContext()).setMessage(R.string.location_setting_message)
                    .setPositiveButton(R.string.to_setting, (dialog, which) -> onSettingsClick(fragment, dialog, which))
                    .setNegativeButton(R.string.cancel, null).show();
        }

        @Override
        public void onLoadProgress(int errorCode) {
            listener.setLoading(false);
            listener.showMessage(fragment.getString(R.string.location_failed));
            Dialog errorDialog = GoogleApiAvailability.getInstance().getErrorDialog(fragment.requireActivity(), errorCode, 1001);
            if (errorDialog != null) {
                errorDialog.show();
            }
        }

        @Override
        public void onLoadEnd() {
            LocationPermissionsKt.requestLocationPermission(fragment);
        }
    }

    public final void requestLocation() {
        // Returns silently, without touching the listener, only when neither fine nor coarse
        // location is granted. Either one alone is enough to proceed.
        if (ContextCompat.checkSelfPermission(requireContext(), "android.permission.ACCESS_FINE_LOCATION") != 0 &&
            ContextCompat.checkSelfPermission(requireContext(), "android.permission.ACCESS_COARSE_LOCATION") != 0) {
            return;
        }
        LocationFragment fragment = this;
        // getCurrentLocation with priority code 102 and no cancellation token. The failure
        // listener is attached in the same chain as the request, and the success listener further
        // down.
        Task task = LocationServices.getFusedLocationProviderClient(requireContext()).getCurrentLocation(102, null)
                .addOnFailureListener(e -> onLocationFailure(fragment, e));
        final class LocationHandler extends Lambda implements Function1 {
            LocationHandler() {
                super(1);
            }

            /**
             * Always clears loading first. A null location is reported as a failure message, gated
             * on isAdded like onLocationFailure. A non-null location goes to onLocationReceived
             * with no isAdded check.
             */
            public final void handleLocation(Location location) {
                LocationListener listener = LocationFragment.getListener(LocationFragment.this);
                LocationListener target = null;
                if (listener == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("listener");
                    listener = null;
                }
                listener.setLoading(false);
                if (location == null) {
                    if (!LocationFragment.this.isAdded()) {
                        return;
                    }
                    LocationListener other = LocationFragment.getListener(LocationFragment.this);
                    if (other == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("listener");
                    } else {
                        target = other;
                    }
                    String message = LocationFragment.this.getString(tv.every.delishkitchen.R.string.location_failed);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.location_failed)");
                    target.showMessage(message);
                } else {
                    LocationListener other = LocationFragment.getListener(LocationFragment.this);
                    if (other == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("listener");
                    } else {
                        other.onLocationReceived(location);
                    }
                }
            }

            @Override
            public Object invoke(Object location) {
                handleLocation((Location) location);
                return Unit.INSTANCE;
            }
        }
        Function1 callback = new LocationHandler();
        // The handler is wrapped in a Function1 and invoked through invokeCallback, so the raw
        // task result is cast to Location there.
        task.addOnSuccessListener(o -> invokeCallback(callback, o));
    }

    /**
     * Entry point of the whole flow. It must be called before requestLocation or any dialog
     * callback, since they all read the listener stored here.
     */
    public final void startLocationCheck(LocationListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
        // Loading is switched on here and off by whichever terminal callback runs: a settings or
        // error dialog, a location failure, or a location result.
        listener.setLoading(true);
        LocationAvailability availability = new LocationAvailability();
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        availability.checkAvailability(context, new LocationSettingsCallback(listener, this));
    }

    /**
     * Shown after a denial when no rationale should be offered. Its positive button opens this
     * app's settings page.
     */
    public final void showPermissionSettingsDialog() {
        LocationFragment fragment = this;
        new MaterialAlertDialogBuilder(requireContext()).setMessage(R.string.permission_setting)
                .setPositiveButton(R.string.to_setting, (dialog, which) -> onSettingsPositive(fragment, dialog, which))
                .setNegativeButton(R.string.close, null).setOnDismissListener(dialog -> onLocationSettingsDenied(fragment, dialog)).show();
    }

    /**
     * Has only a close button; dismissing it reports the location-setting message through the
     * listener.
     */
    public final void showPermissionRationaleDialog() {
        LocationFragment fragment = this;
        new MaterialAlertDialogBuilder(requireContext()).setMessage(R.string.permission_setting)
                .setNegativeButton(R.string.close, null).setOnDismissListener(dialog -> onLocationSettingsCancel(fragment, dialog)).show();
    }

    /**
     * Implemented by the host. showMessage receives already-resolved strings, and
     * onLocationReceived is called only with a non-null Location.
     */
    public interface LocationListener {
        void showMessage(String message);

        void setLoading(boolean isLoading);

        void onLocationReceived(Location location);
    }
}
