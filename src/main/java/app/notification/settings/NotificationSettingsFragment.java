/*
 * Shows the notification settings screen: a list of per-kind switches backed by
 * NotificationSettingsViewModel, a snackbar for errors, and a dialog that sends the user to the
 * system notification settings. The view model and an AnalyticsTracker are resolved from the
 * fragment's Koin scope on first use. onCreateView wires the adapter, registers three observers on
 * view model streams and then asks the view model to load configs. onResume logs the screen view
 * and passes the current notification permission to the view model. The adapter field is shared
 * between onCreateView and ListObserver, which reads it through access$getAdapter$p.
 */
package app.notification.settings;

import android.content.ComponentCallbacks;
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

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.logging.AnalyticsTracker;
import app.logging.AppScreen;

import base.BaseFragment;

import kotlin.Unit;

import com.google.android.material.snackbar.Snackbar;

import databinding.NotificationSettingsBinding;

import java.util.List;

import app.util.AddressCombiner;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import util.once.SingleUseHolder;

public final class NotificationSettingsFragment extends BaseFragment {

    public static final Companion Companion;

    /** The companion's factory, for Kotlin callers. */
    public static NotificationSettingsFragment newInstance() {
        return Companion.newInstance();
    }
    /**
     * Set in onCreateView before any observer is registered; ListObserver throws an
     * uninitialized-property error if it is still null.
     */
    private NotificationAdapter adapter;
    private NotificationSettingsBinding binding;
    private final kotlin.Lazy tracker$delegate;
    private final kotlin.Lazy viewModel$delegate;

    static {
        Companion = new NotificationSettingsFragment.Companion(null);
    }

    public NotificationSettingsFragment() {
        // SYNCHRONIZED lazies resolve each dependency at most once per fragment, even when first
        // accessed from several threads.
        final kotlin.LazyThreadSafetyMode mode = kotlin.LazyThreadSafetyMode.SYNCHRONIZED;
        // A null qualifier and null parameters ask Koin for the default
        // NotificationSettingsViewModel definition.
        final kotlin.jvm.functions.Function0 function0 = new NotificationViewModelFactory(this, null, null);
        this.viewModel$delegate = kotlin.LazyKt.lazy(mode, function0);
        final kotlin.jvm.functions.Function0 function2 = new TrackerFactory(this, null, null);
        this.tracker$delegate = kotlin.LazyKt.lazy(mode, function2);
    }

    private final NotificationSettingsViewModel getViewModel() {
        return (NotificationSettingsViewModel)this.viewModel$delegate.getValue();
    }

    private final AnalyticsTracker getTracker() {
        return (AnalyticsTracker)this.tracker$delegate.getValue();
    }

    @Override
    public View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToParent is false because the fragment manager adds the returned root view itself.
        final NotificationSettingsBinding inflated = NotificationSettingsBinding.inflate(layoutInflater, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflated, "this");
        this.binding = inflated;
        final NotificationSettingsBinding binding = this.binding;
        // The view model doubles as the adapter's NotificationListener, so switch taps and
        // permission denials go straight to it.
        final NotificationAdapter adapter = this.adapter = new NotificationAdapter(this.getViewModel());
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext()));
        final LiveData entities = this.getViewModel().getEntities();
        final LifecycleOwner viewLifecycleOwner = this.getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
        AddressCombiner.observe(entities, viewLifecycleOwner, new ListObserver());
        final MutableLiveData errorEvent = this.getViewModel().getErrorEvent();
        final LifecycleOwner viewLifecycleOwner2 = this.getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner2, "viewLifecycleOwner");
        AddressCombiner.observe(errorEvent, viewLifecycleOwner2, new ErrorMessageObserver());
        final LiveData clearEvent = this.getViewModel().getClearEvent();
        final LifecycleOwner viewLifecycleOwner3 = this.getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner3, "viewLifecycleOwner");
        AddressCombiner.observe(clearEvent, viewLifecycleOwner3, new PermissionDialogObserver());
        // Loading is requested only after the adapter and all three observers are in place, so
        // results that arrive from it find ListObserver and ErrorMessageObserver ready.
        this.getViewModel().loadConfigs();
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The null argument together with the mask 2 makes trackScreenView$default use the
        // declared default for its second argument.
        AnalyticsTracker.trackScreenView$default(getTracker(), AppScreen.PUSH_SETTING, null, 2, null);
        // Running here means the permission is read again on every resume, including when the user
        // comes back from the system settings screen that the dialog opens.
        this.updatePermissionState();
    }

    // Below API 33 no runtime grant is needed to post notifications.
    private final void updatePermissionState() {
        int n = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // requireContext throws if the fragment is detached; during onResume the fragment is
            // attached.
            final Context context = this.requireContext();
            // Any result other than granted passes false to setAllEnabled.
            n = ((androidx.core.content.ContextCompat.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS") == PackageManager.PERMISSION_GRANTED) ? 1 : 0);
        }
        else {
            n = 1;
        }
        // The flag goes to the view model on every resume, even when it is unchanged since the
        // last one.
        this.getViewModel().setAllEnabled(n != 0);
    }

    /**
     * Static accessor that lets ListObserver read the private adapter field; it returns null
     * before onCreateView has run.
     */
    public static final NotificationAdapter access$getAdapter$p(final NotificationSettingsFragment notificationSettingsFragment) {
        return notificationSettingsFragment.adapter;
    }

    public static final class Companion {

        public Companion(final DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        /**
         * Builds a plain fragment with no arguments Bundle set.
         */
        public final NotificationSettingsFragment newInstance() {
            return new NotificationSettingsFragment();
        }
    }

    /**
     * Function0 handed to the lazy delegate: on first access it looks up
     * NotificationSettingsViewModel in the Koin scope of the stored fragment, using the stored
     * qualifier and parameters.
     */
    private static final class NotificationViewModelFactory extends Lambda implements kotlin.jvm.functions.Function0 {

        final ComponentCallbacks this$0;
        final org.koin.core.qualifier.Qualifier qualifier;
        final kotlin.jvm.functions.Function0 parameters;

        public NotificationViewModelFactory(ComponentCallbacks componentCallbacks, org.koin.core.qualifier.Qualifier qualifier, kotlin.jvm.functions.Function0 parameters) {
            super(0);
            this.this$0 = componentCallbacks;
            this.qualifier = qualifier;
            this.parameters = parameters;
        }

        @Override
        public final Object invoke() {
            final ComponentCallbacks this$0 = this.this$0;
            final org.koin.core.qualifier.Qualifier qualifier = this.qualifier;
            final kotlin.jvm.functions.Function0 parameters = this.parameters;
            return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(this$0).get(Reflection.getOrCreateKotlinClass(NotificationSettingsViewModel.class), qualifier, parameters);
        }
    }

    /**
     * Performs the same lookup as NotificationViewModelFactory, but for the AnalyticsTracker used
     * in onResume.
     */
    private static final class TrackerFactory extends Lambda implements kotlin.jvm.functions.Function0 {

        final ComponentCallbacks this$0;
        final org.koin.core.qualifier.Qualifier qualifier;
        final kotlin.jvm.functions.Function0 parameters;

        public TrackerFactory(ComponentCallbacks componentCallbacks, org.koin.core.qualifier.Qualifier qualifier, kotlin.jvm.functions.Function0 parameters) {
            super(0);
            this.this$0 = componentCallbacks;
            this.qualifier = qualifier;
            this.parameters = parameters;
        }

        @Override
        public final Object invoke() {
            final ComponentCallbacks this$0 = this.this$0;
            final org.koin.core.qualifier.Qualifier qualifier = this.qualifier;
            final kotlin.jvm.functions.Function0 parameters = this.parameters;
            return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(this$0).get(Reflection.getOrCreateKotlinClass(AnalyticsTracker.class), qualifier, parameters);
        }
    }
    /**
     * Receives each list from the view model's entities stream and submits it to the adapter for
     * diffing.
     */
    private final class ListObserver extends Lambda implements kotlin.jvm.functions.Function1 {
        ListObserver() {
            super(1);
        }

        public final void onSubmit(List it) {
            Intrinsics.checkNotNullParameter(it, "it");
            // An empty list is ignored, so the adapter keeps showing whatever it last received
            // instead of being cleared.
            if (!it.isEmpty()) {
                NotificationAdapter adapter;
                if ((adapter = NotificationSettingsFragment.access$getAdapter$p(NotificationSettingsFragment.this)) == null) {
                    // This call throws, so the null assignment below is never reached.
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    adapter = null;
                }

                adapter.submitList(it);
            }
        }

        @Override
        public Object invoke(Object list) {
            onSubmit((List) list);
            return Unit.INSTANCE;
        }
    }

    /**
     * Shows each error event as a short snackbar on the fragment's root view.
     */
    private final class ErrorMessageObserver extends Lambda implements kotlin.jvm.functions.Function1 {
        ErrorMessageObserver() {
            super(1);
        }

        /**
         * Casts the held value to String; requireView throws if this runs while the fragment has
         * no view.
         */
        public final void showMessage(SingleUseHolder singleUseHolder) {
            String message = (String) singleUseHolder.takeOnce();

            if (message != null) {
                Snackbar.make(NotificationSettingsFragment.this.requireView(), message , Snackbar.LENGTH_SHORT).show();
            }
        }

        @Override
        public Object invoke(Object singleUseHolder) {
            showMessage((SingleUseHolder) singleUseHolder);
            return Unit.INSTANCE;
        }
    }

    /**
     * Reacts to the view model's clearEvent stream by asking the user to open the system
     * notification settings.
     */
    private final class PermissionDialogObserver extends Lambda implements kotlin.jvm.functions.Function1 {
        PermissionDialogObserver() {
            super(1);
        }

        // Opens the system notification settings for this app.
        private static final void invoke$lambda$0(Context context, NotificationSettingsFragment notificationSettingsFragment, DialogInterface dialogInterface, int which) {
            Intrinsics.checkNotNullParameter(context, "$context");
            NotificationSettingsFragment this$0 = notificationSettingsFragment;
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            // Dismisses the dialog before the settings activity starts, so it does not stay open
            // behind it.
            dialogInterface.dismiss();
            Intent intent;
            // API 26 and later open the app's notification page directly, addressed by package
            // name in an extra; older versions fall back to the app details page, addressed by a
            // package URI.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                intent = new Intent("android.settings.APP_NOTIFICATION_SETTINGS");
                intent.putExtra("android.provider.extra.APP_PACKAGE", context.getPackageName());
            } else {
                intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.fromParts("package", context.getPackageName(), null));
            }
            this$0.startActivity(intent);
        }

        public final void showPermissionDialog(SingleUseHolder singleUseHolder) {
            Intrinsics.checkNotNullParameter(singleUseHolder, "it");
            // Only a non-null Unit from takeOnce shows the dialog; the Unit value itself carries
            // no data.
            if (((Unit) singleUseHolder.takeOnce()) != null) {
                final NotificationSettingsFragment fragment = NotificationSettingsFragment.this;
                Context context = fragment.getContext();
                // A detached fragment has no context, and in that case no dialog is shown.
                if (context != null) {
                    Intrinsics.checkNotNullExpressionValue(context, "context ?: return@let");
                    // The dialog is not cancelable, so back presses and outside taps cannot
                    // dismiss it; the user must pick ok, which opens settings, or close.
                    AlertDialog.Builder materialAlertDialogBuilder = new com.google.android.material.dialog.MaterialAlertDialogBuilder(context).setCancelable(false).setMessage(NotificationStringIds.message).setPositiveButton(NotificationStringIds.ok, (dialog, which) -> invoke$lambda$0(context, fragment, dialog, which));
                    // A null listener leaves the default dismissal as the close button's only
                    // effect.
                    AlertDialog.Builder builder = materialAlertDialogBuilder.setNegativeButton(NotificationStringIds.close, null);
                    Intrinsics.checkNotNullExpressionValue(builder, "MaterialAlertDialogBuild…ton(R.string.close, null)");
                    builder.show();
                }
            }
        }

        @Override
        public Object invoke(Object singleUseHolder) {
            showPermissionDialog((SingleUseHolder) singleUseHolder);
            return Unit.INSTANCE;
        }
    }

}
