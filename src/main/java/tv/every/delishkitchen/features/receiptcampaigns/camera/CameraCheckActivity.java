/*
 * Previews a captured receipt image and returns the upload result to the caller. createIntent
 * packs the image uri and campaign id as extras. The activity reads them lazily, places
 * ReceiptPreviewFragment in the container and observes the view model's campaigns LiveData. When a
 * holder yields a dto, the activity puts it into its own Intent under key_activity_result_camera,
 * returns that Intent with RESULT_OK and finishes.
 */
package tv.every.delishkitchen.features.receiptcampaigns.camera;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LiveData;

import util.once.SingleUseHolder;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import navigation.ActivityNavigator;

import receipt.ContainerViewIds;
import receipt.StringRes;
import app.binding7.ToolbarFrameBinding;
import app.file.ReceiptPreviewFragment;
import app.file.ReceiptUploadViewModel;

import tv.every.delishkitchen.core.model.receiptcampaigns.WelreZaDataDto;

/**
 * Shows ReceiptPreviewFragment for the given uri and campaign id. It finishes with the
 * WelreZaDataDto that ReceiptUploadViewModel delivers.
 */
public final class CameraCheckActivity extends AppCompatActivity {

    /**
     * NONE means no synchronization, so this must be read from one thread only, as onCreate does.
     * On first access it resolves ReceiptUploadViewModel with no qualifier, extras producer or
     * parameters.
     */
    private final Lazy viewModelLazy$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new CameraCheckActivity$ViewModelInitializer(this, null, null, null));

    private final Lazy uriLazy$delegate = LazyKt.lazy( new Function0() {

        @Override
        public final Uri invoke() {
            // A missing or non-Uri extra yields null, which is passed unchanged to the fragment.
            Parcelable extra = CameraCheckActivity.this.getIntent().getParcelableExtra("key_extra_uri");
            return extra instanceof Uri ? (Uri)extra : null;
        }
    });

    private final Lazy receiptCampaignsIdLazy$delegate = LazyKt.lazy( new Function0< Integer >() {

        @Override
        public final Integer invoke() {
            // Same key as createIntent; a missing extra gives -1.
            return CameraCheckActivity.this.getIntent().getIntExtra("key_extra_receipt_campaigns_id", -1);
        }
    });

    private ToolbarFrameBinding binding;

    public static final CameraCheckActivity.Companion Companion = new CameraCheckActivity.Companion((DefaultConstructorMarker)null);

    private final ReceiptUploadViewModel getViewModel() {
        Lazy delegate = this.viewModelLazy$delegate;
        return (ReceiptUploadViewModel)delegate.getValue();
    }

    private final Uri getUri() {
        Lazy delegate = this.uriLazy$delegate;
        return (Uri)delegate.getValue();
    }

    private final int getReceiptCampaignsId() {
        Lazy delegate = this.receiptCampaignsIdLazy$delegate;
        return ((Number)delegate.getValue()).intValue();
    }

    private final void setupToolbar() {
        ToolbarFrameBinding frameBinding = this.binding;
        // Raises the uninitialized error only if called before onCreate stores the binding.
        if (frameBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            frameBinding = null;
        }

        this.setSupportActionBar(frameBinding.toolbar);
        ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            // The title is set only when an action bar exists.
            this.setTitle(this.getString(StringRes.plus_app_name));
        }

    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ToolbarFrameBinding frameBinding = ToolbarFrameBinding.inflate(this.getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(frameBinding, "inflate(layoutInflater)");
        this.binding = frameBinding;
        if (frameBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            frameBinding = null;
        }

        this.setContentView(frameBinding.getRoot());
        ReceiptPreviewFragment.Companion previewCompanion = ReceiptPreviewFragment.Companion;
        // The fragment is placed before the toolbar is set up and before observing, with the uri
        // and id read from the Intent on first access.
        ActivityNavigator.replaceFragment(this, ContainerViewIds.container, previewCompanion.newInstance(this.getUri(), this.getReceiptCampaignsId()));
        this.setupToolbar();
        // Observing with this activity as owner delivers values only while it is at least started,
        // and removes the observer when it is destroyed.
        LiveData campaigns = this.getViewModel().getCampaigns();
        Function1 onCampaignResult =  new Function1() {

            public final void handleResult(SingleUseHolder result) {
                // A null holder is ignored.
                if (result == null) {
                    return;
                }

                // When takeOnce gives null, nothing happens, so only a holder that yields a dto
                // ends the activity.
                WelreZaDataDto dto = (WelreZaDataDto)result.takeOnce();
                if (dto != null) {
                    CameraCheckActivity activity = CameraCheckActivity.this;
                    // The dto is written into the launching Intent itself, which is then returned
                    // as result data. The result therefore also carries the uri and campaign-id
                    // extras.
                    activity.getIntent().putExtra("key_activity_result_camera", (Parcelable)dto);
                    activity.setResult(Activity.RESULT_OK, activity.getIntent());
                    activity.finish();
                }

            }

            @Override
            public Object invoke(Object value) {
                handleResult((SingleUseHolder)value);
                return Unit.INSTANCE;
            }
        };
        // The wrapper lets the Kotlin function act as an Observer.
        campaigns.observe(this,  new CameraCheckActivity$FunctionObserver(onCampaignResult));
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        if (item.getItemId() == android.R.id.home) {
            this.finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    public static final class Companion {
        /**
         * uri may be null; it is stored as a Parcelable extra and read back by the uri lazy.
         */
        public final Intent createIntent(Context context, Uri uri, int receiptCampaignsId) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intent intent = new Intent(context, CameraCheckActivity.class);
            intent.putExtra("key_extra_uri", (Parcelable)uri);
            intent.putExtra("key_extra_receipt_campaigns_id", receiptCampaignsId);
            return intent;
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
