/*
 * Shows one account's notification setting as a title row and a toggle, and asks for confirmation
 * before changing it. newInstance stores the account id in the arguments. The view model is
 * created lazily in the fragment's own store, through shared owner, extras and factory producers.
 * onViewCreated sets up the list and the reload button, observes three view model streams, then
 * starts a load. Loaded values fill the adapter, errors swap the list for the loading view, and
 * confirm events open a dialog. Its positive button saves the value, and its negative button puts
 * the toggle back. The binding exists only between onCreateView and onDestroyView.
 */
package app.messagebox.setting;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.logging.AnalyticsTracker;
import app.logging.AppScreen;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;

import databinding.MsgBoxAccountSettingBinding;

import util.once.SingleUseHolder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import res.Strings;

import tv.every.delishkitchen.feature_message_box.setting.MsgBoxAccountSettingViewModel;

public final class MsgBoxAccountSettingFragment extends HiltBaseFragment {
    /**
     * Static holder that gives the fragment tag and a factory method that builds the fragment with
     * its arguments.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final String getTag() {
            return MsgBoxAccountSettingFragment.getFragmentTag();
        }

        /**
         * Stores the id under the same key that AccountIdSupplier reads. A fragment built without
         * arguments throws on first id access, because requireArguments throws.
         */
        public final MsgBoxAccountSettingFragment newInstance(long accountId) {
            MsgBoxAccountSettingFragment it = new MsgBoxAccountSettingFragment();
            Bundle bundle = new Bundle();
            bundle.putLong("key_arg_message_box_account_id", accountId);
            it.setArguments(bundle);
            return it;
        }
    }

    public static final Companion companion = new Companion(null);

    /**
     * Simple class name, computed once when the class loads and returned as the fragment tag.
     */
    private static final String TAG = Reflection.getOrCreateKotlinClass(MsgBoxAccountSettingFragment.class).getSimpleName();

    /**
     * Public so that LoggerInjector can assign it during injection; getLogger throws while it is
     * still null.
     */
    public AnalyticsTracker logger;

    /**
     * Read lazily and cached after the first read, so arguments are read once, when onResume first
     * needs the id.
     */
    private final Lazy accountIdLazy = LazyKt.lazy(new AccountIdSupplier());

    private final Lazy viewModel;

    {
        // One owner lazy is shared by the store, extras and factory producers.
        FragmentProvider ownerProducer = new FragmentProvider(this);
        Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new OwnerProvider(ownerProducer));
        // Only the class and the producers are passed here. The view model is created on the first
        // getViewModel call, which onViewCreated or the adapter supplier makes after attach.
        viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(MsgBoxAccountSettingViewModel.class), new ViewModelStoreProvider(owner), new CreationExtrasProvider(null, owner), new FactoryProvider(this, owner));
    }

    /**
     * Null outside the view's lifetime; getBinding throws when it is null.
     */
    private MsgBoxAccountSettingBinding binding;

    /**
     * Created once per fragment instance and kept across view recreations, because the field
     * outlives the binding.
     */
    private final Lazy adapter = LazyKt.lazy(new AdapterSupplier());

    /**
     * Also kept across view recreations, which is why onDestroyView detaches it from the old
     * RecyclerView.
     */
    private final Lazy layoutManager = LazyKt.lazy(new LayoutManagerSupplier());

    /**
     * These static accessors let the nested handler classes and the click lambda reach the private
     * members.
     */
    public static final MsgBoxAccountSettingViewModel getViewModelFrom(MsgBoxAccountSettingFragment $this) {
        return $this.getViewModel();
    }

    public static final AccountSettingAdapter getAdapterFrom(MsgBoxAccountSettingFragment $this) {
        return $this.getAdapter();
    }

    public static final String getFragmentTag() {
        return TAG;
    }

    public static final void applyVisibility(MsgBoxAccountSettingFragment $this, boolean isShow) {
        $this.applyLoadingVisibility(isShow);
    }

    private final long getAccountId() {
        // Unboxes the cached Long; the first call reads it from the arguments.
        return ((Number) this.accountIdLazy.getValue()).longValue();
    }

    private final MsgBoxAccountSettingViewModel getViewModel() {
        return (MsgBoxAccountSettingViewModel) this.viewModel.getValue();
    }

    private final MsgBoxAccountSettingBinding getBinding() {
        MsgBoxAccountSettingBinding binding2 = this.binding;
        // Throws if called before onCreateView or after onDestroyView.
        Intrinsics.checkNotNull(binding2);
        return binding2;
    }

    private final AccountSettingAdapter getAdapter() {
        return (AccountSettingAdapter) this.adapter.getValue();
    }

    private final LinearLayoutManager getLayoutManager() {
        return (LinearLayoutManager) this.layoutManager.getValue();
    }

    /**
     * Reload button action: repeats the same load that onViewCreated starts.
     */
    private static final void onLoadClick$lambda$2(MsgBoxAccountSettingFragment this$0, View v) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.getViewModel().loadPushEnabled();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToParent is false because the fragment framework adds the returned root to the
        // container itself.
        this.binding = MsgBoxAccountSettingBinding.inflate(inflater, container, false);
        ConstraintLayout root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The layout manager is detached before the binding is dropped. A LinearLayoutManager can
        // belong to only one RecyclerView, and the same cached manager is attached again to the
        // next view.
        getBinding().recyclerView.setLayoutManager(null);
        this.binding = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logs a screen view on each resume, with the account id as text; for example, id 42 is
        // sent as "42".
        getLogger().trackScreenView(AppScreen.MESSAGE_BOX_ACCOUNT_SETTING, String.valueOf(getAccountId()));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        getBinding().recyclerView.setAdapter(getAdapter());
        getBinding().recyclerView.setLayoutManager(getLayoutManager());
        getBinding().includeLoading.reloadButton.setOnClickListener((v) -> onLoadClick$lambda$2(this, v));
        // Observers are tied to the view lifecycle, so they stop when the view is destroyed and
        // are added again for a new view.
        getViewModel().getPushEnabledState().observe(getViewLifecycleOwner(), new FunctionObserver(new PushEnabledHandler()));
        getViewModel().getErrorEvent().observe(getViewLifecycleOwner(), new FunctionObserver(new ErrorHandler()));
        getViewModel().getConfirmEvent().observe(getViewLifecycleOwner(), new FunctionObserver(new UpdateHandler()));
        // The load starts after all three observers are registered, so its result reaches
        // PushEnabledHandler.
        getViewModel().loadPushEnabled();
    }

    public final AnalyticsTracker getLogger() {
        AnalyticsTracker analyticsTracker = this.logger;
        if (analyticsTracker != null) {
            return analyticsTracker;
        }
        // Throws when injection has not run; the null return after it is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("logger");
        return null;
    }

    // Shows either the list or the included loading view.
    private final void applyLoadingVisibility(boolean isShow) {
        // With true, the loading view with its reload button replaces the list.
        getBinding().recyclerView.setVisibility(isShow ? View.GONE : View.VISIBLE);
        getBinding().includeLoading.getRoot().setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    /**
     * Handles a loaded setting: it hides the loading view and adds the title and toggle rows with
     * the loaded value.
     */
    final class PushEnabledHandler extends Lambda implements Function1 {
        PushEnabledHandler() {
            super(1);
        }

        public final void handle(SingleUseHolder holder) {
            Context ctx = MsgBoxAccountSettingFragment.this.getContext();
            // Returns early when detached, because the title string needs a context.
            if (ctx == null) {
                return;
            }
            if (holder == null) {
                return;
            }
            Boolean enabled = (Boolean) holder.takeOnce();
            // A null result from takeOnce leaves the screen unchanged.
            if (enabled != null) {
                MsgBoxAccountSettingFragment msgBoxAccountSettingFragment = MsgBoxAccountSettingFragment.this;
                boolean it = enabled.booleanValue();
                MsgBoxAccountSettingFragment.applyVisibility(msgBoxAccountSettingFragment, false);
                AccountSettingAdapter adapterFrom = MsgBoxAccountSettingFragment.getAdapterFrom(msgBoxAccountSettingFragment);
                String string = ctx.getString(Strings.groupTitleNotification);
                Intrinsics.checkNotNullExpressionValue(string, "ctx.getString(R.string.m…roupe_title_notification)");
                adapterFrom.showTitleAndSwitch(string, it);
            }
        }

        @Override
        public Object invoke(Object holder) {
            handle((SingleUseHolder) holder);
            return Unit.INSTANCE;
        }
    }

    /**
     * Handles an error event: any non-null payload shows the loading view with its reload button
     * in place of the list.
     */
    final class ErrorHandler extends Lambda implements Function1 {
        ErrorHandler() {
            super(1);
        }

        public final void handle(SingleUseHolder holder) {
            if (holder == null) {
                return;
            }
            Unit it = (Unit) holder.takeOnce();
            if (it != null) {
                MsgBoxAccountSettingFragment.applyVisibility(MsgBoxAccountSettingFragment.this, true);
            }
        }

        @Override
        public Object invoke(Object holder) {
            handle((SingleUseHolder) holder);
            return Unit.INSTANCE;
        }
    }

    /**
     * Handles a confirm event: it opens a dialog before the requested toggle value is applied.
     */
    final class UpdateHandler extends Lambda implements Function1 {
        UpdateHandler() {
            super(1);
        }

        /**
         * The positive button saves the requested value through the view model.
         */
        private static final void handle$lambda$2(MsgBoxAccountSettingFragment this$0, boolean $enabled, DialogInterface dialogInterface, int which) {
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            MsgBoxAccountSettingFragment.getViewModelFrom(this$0).updatePushEnabled($enabled);
        }

        // Cancelling the dialog puts the toggle back to its previous state.
        private static final void handle$lambda$3(MsgBoxAccountSettingFragment this$0, boolean $enabled, DialogInterface dialogInterface, int which) {
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            // Negates the requested value; for example, a request to enable (true) sets the toggle
            // back to false.
            MsgBoxAccountSettingFragment.getAdapterFrom(this$0).updateToggle(!$enabled);
        }

        public final void handle(SingleUseHolder holder) {
            if (holder == null) {
                return;
            }
            Boolean enabled = (Boolean) holder.takeOnce();
            if (enabled != null) {
                MsgBoxAccountSettingFragment msgBoxAccountSettingFragment = MsgBoxAccountSettingFragment.this;
                boolean $enabled = enabled.booleanValue();
                // The dialog cannot be cancelled, so it closes only through one of the two
                // buttons, and each button either saves or reverts.
                new com.google.android.material.dialog.MaterialAlertDialogBuilder(msgBoxAccountSettingFragment.requireContext())
                    .setCancelable(false)
                    .setMessage(Strings.confirmDialogMessage)
                    .setPositiveButton(Strings.confirmDialogPositive, (dialog, which) -> handle$lambda$2(msgBoxAccountSettingFragment, $enabled, dialog, which))
                    .setNegativeButton(Strings.confirmDialogNegative, (dialog, which) -> handle$lambda$3(msgBoxAccountSettingFragment, $enabled, dialog, which))
                    .show();
            }
        }

        @Override
        public Object invoke(Object holder) {
            handle((SingleUseHolder) holder);
            return Unit.INSTANCE;
        }
    }

    final class AccountIdSupplier extends Lambda implements Function0 {
        AccountIdSupplier() {
            super(0);
        }

        @Override
        public final Long invoke() {
            // If the arguments lack the key, getLong returns 0, the Bundle default.
            return MsgBoxAccountSettingFragment.this.requireArguments().getLong("key_arg_message_box_account_id");
        }
    }

    final class AdapterSupplier extends Lambda implements Function0 {
        AdapterSupplier() {
            super(0);
        }

        @Override
        public final AccountSettingAdapter invoke() {
            // The view model is passed as the adapter's listener, so each checkbox row is built
            // with the view model as its callback.
            return new AccountSettingAdapter(MsgBoxAccountSettingFragment.getViewModelFrom(MsgBoxAccountSettingFragment.this));
        }
    }

    final class LayoutManagerSupplier extends Lambda implements Function0 {
        LayoutManagerSupplier() {
            super(0);
        }

        @Override
        public final LinearLayoutManager invoke() {
            // Built from getContext, which returns the component-aware wrapper once the fragment
            // is attached.
            return new LinearLayoutManager(MsgBoxAccountSettingFragment.this.getContext());
        }
    }
}
