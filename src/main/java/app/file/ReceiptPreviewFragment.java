/*
 * Shows a receipt image from its URI argument and lets the user dismiss it or upload it. The top
 * panel finishes the host activity. The bottom panel logs the tap and sends the file at the URI's
 * path to the activity-scoped upload view model. That model's loading flag toggles the progress
 * view, and its error messages appear as snackbars. All lookups are lazy, so arguments and Koin
 * are touched only on first use.
 */
package app.file;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.binding7.ProgressPanelBinding;
import app.logging.AnalyticsTracker;
import app.logging.AppScreen;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import java.io.File;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ReceiptPreviewFragment extends Fragment {
    public static final Companion Companion = new Companion(null);

    /**
     * Set in onCreateView and cleared in onDestroyView, so getBinding fails outside that window.
     */
    private ProgressPanelBinding binding;
    private final Lazy receiptViewModel$delegate;
    private final Lazy previewViewModel$delegate;
    private final Lazy uriArg$delegate;
    private final Lazy campaignsId$delegate;

    public ReceiptPreviewFragment() {
        uriArg$delegate = LazyKt.lazy(new Function0<Uri>() {
            @Override
            public Uri invoke() {
                // Null when the argument is absent or is not a Uri; callers then skip the upload.
                Parcelable parcelableExtra = requireArguments().getParcelable("key_arg_uri");
                Uri uri = parcelableExtra instanceof Uri ? (Uri) parcelableExtra : null;
                return uri;
            }
        });
        campaignsId$delegate = LazyKt.lazy(new Function0<Integer>() {
            @Override
            public Integer invoke() {
                // Returns -1 when the campaigns id argument was never set.
                return Integer.valueOf(requireArguments().getInt("key_arg_receipt_campaigns_id", -1));
            }
        });
        // SYNCHRONIZED makes the tracker lookup happen once even if threads race on first access.
        receiptViewModel$delegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ReceiptViewModelProvider(this, null, null));

        final ActivityProvider activityProvider = new ActivityProvider(this);
        // NONE skips locking, so this view model must be first read on one thread. The activity
        // supplier scopes it to the host activity's store.
        previewViewModel$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new PreviewViewModelFactory(this, null, activityProvider, null, null));
    }

    private final ProgressPanelBinding getBinding() {
        ProgressPanelBinding progressPanelBinding = binding;
        // Throws NullPointerException when called before onCreateView or after onDestroyView.
        Intrinsics.checkNotNull(progressPanelBinding);
        return progressPanelBinding;
    }

    private final ReceiptUploadViewModel getPreviewViewModel() {
        return (ReceiptUploadViewModel) previewViewModel$delegate.getValue();
    }

    private final AnalyticsTracker getReceiptViewModel() {
        return (AnalyticsTracker) receiptViewModel$delegate.getValue();
    }

    private final Uri getUri() {
        return (Uri)uriArg$delegate.getValue();
    }

    private final int getCampaignsId() {
        return ((Number)campaignsId$delegate.getValue()).intValue();
    }

    private static final void dismissActivity(FragmentActivity activity, View it) {
        Intrinsics.checkNotNullParameter(activity, "$activity");
        activity.finish();
    }

    private static final void onSendClick(ReceiptPreviewFragment this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // The tap is tracked before the URI checks, so it is logged even when nothing is uploaded.
        this$0.getReceiptViewModel().trackTappedWelreZaCameraUpload(this$0.getCampaignsId());
        Uri uri = this$0.getUri();
        if (uri == null) {
            return;
        }
        String path = uri.getPath();
        if (path == null) {
            return;
        }
        // Example: a URI whose path is /cache/r.jpg uploads new File("/cache/r.jpg"). The
        // campaigns id goes along unchanged, or -1 if it was never set.
        this$0.getPreviewViewModel().uploadReceiptPhoto(new File(path),this$0.getCampaignsId());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        binding = ProgressPanelBinding.inflate(getLayoutInflater());
        ConstraintLayout root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding lets the view hierarchy be freed while the fragment itself is kept.
        this.binding = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning to this screen logs another view.
        AnalyticsTracker.trackScreenView$default(getReceiptViewModel(), AppScreen.RECEIPT_PREVIEW, null, 2, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        final FragmentActivity activity = getActivity();
        // Without a host activity, no listeners or observers are attached and the view stays
        // inert.
        if (activity == null) {
            return;
        }
        ProgressPanelBinding viewBinding = getBinding();
        viewBinding.image.setImageURI(getUri());
        viewBinding.topPanel.setOnClickListener((view2) -> { dismissActivity(activity, view2); });
        viewBinding.bottomPanel.setOnClickListener((view2) -> { onSendClick(this, view2); });
        // Observing with the view lifecycle owner removes these observers when the view is
        // destroyed, so a recreated view does not stack duplicates.
        getPreviewViewModel().getLoading().observe(getViewLifecycleOwner(), new FunctionObserver(new VisibilityObserver(viewBinding)));
        getPreviewViewModel().getErrorMessage().observe(getViewLifecycleOwner(), new FunctionObserver(new SnackbarObserver(view)));
    }

    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public ReceiptPreviewFragment newInstance(Uri uri, int campaignsId) {
            final ReceiptPreviewFragment fragment = new ReceiptPreviewFragment();
            final Bundle bundle = new Bundle();
            // These keys must match the ones read by the lazy argument getters.
            bundle.putParcelable("key_arg_uri", uri);
            bundle.putInt("key_arg_receipt_campaigns_id", campaignsId);
            fragment.setArguments(bundle);
            return fragment;
        }
    }
}
