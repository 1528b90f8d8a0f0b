/*
 * Dialog that shows a remotely loaded popup image with a button and a close icon, driven by a
 * PointContext. The window stays hidden until Glide delivers the image, and a failed load
 * dismisses it. Every dismissal stores the popup's version through CommonPrefs, which is resolved
 * lazily from Koin's root scope by PointPopupDialogLazy. On focus changes the image or the window
 * is resized, depending on whether the device is a tablet.
 */
package app.point;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import org.koin.core.Koin;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import org.koin.core.component.KoinComponent;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.GlideException;

import app.binding.PointInfoDialogBinding;

import com.bumptech.glide.load.DataSource;

import org.koin.mp.KoinPlatformTools;
import util.ScreenUtils;

import kotlin.jvm.internal.Intrinsics;

import tv.every.delishkitchen.R;
import tv.every.delishkitchen.core.model.PointContext;

import app.history2.CommonPrefs;

import com.bumptech.glide.request.RequestListener;

import com.bumptech.glide.request.target.Target;

public final class PointPopupDialog extends Dialog implements KoinComponent {

    /**
     * Supplies the image URL, button text and version; the version is what dismiss records.
     */
    private final PointContext pointContext;
    /**
     * Resolved on first use with Koin's default lazy thread-safety mode, so no Koin lookup happens
     * until dismiss runs.
     */
    private final Lazy viewModel;
    /**
     * Assigned in onCreate; onWindowFocusChanged also reads it, so it relies on onCreate having
     * run first.
     */
    private PointInfoDialogBinding binding;

    public PointPopupDialog(final Context context, final PointContext pointContext) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(pointContext, "pointContext");

        this.pointContext = pointContext;
        // Outside taps also go through the overridden dismiss, so they record the version too.
        setCanceledOnTouchOutside(true);

        LazyThreadSafetyMode lazyMode = KoinPlatformTools.INSTANCE.defaultLazyMode();
        // This dialog acts as the KoinComponent; no qualifier and no parameters are passed.
        PointPopupDialogLazy pointPopupDialogLazy = new PointPopupDialogLazy(this, null, null);
        this.viewModel = LazyKt.lazy(lazyMode, pointPopupDialogLazy);

    }

    private final CommonPrefs getViewModel() {
        return (CommonPrefs) this.viewModel.getValue();
    }

    /**
     * Both the button and the close icon only dismiss, and the overridden dismiss does the version
     * bookkeeping.
     */
    private static final void onPrimaryClick(PointPopupDialog pointPopupDialog, View view) {
        Intrinsics.checkNotNullParameter(pointPopupDialog, "this$0");
        pointPopupDialog.dismiss();
    }

    private static final void onSecondaryClick(PointPopupDialog pointPopupDialog, View view) {
        Intrinsics.checkNotNullParameter(pointPopupDialog, "this$0");
        pointPopupDialog.dismiss();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // This runs after the dialog closes on every path: button, close icon, outside touch,
        // cancel, or image load failure. So the version is stored even when the image never
        // appeared.
        getViewModel().setPointPopupCloseVersion(this.pointContext.getPopupVersion());
    }

    @Override
    public Koin getKoin() {
        // Uses the default Koin instance that KoinComponent provides.
        return KoinComponent.DefaultImpls.getKoin(this);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // Window features must be requested before setContentView, so this has to stay ahead of
        // the inflation below.
        requestWindowFeature(1);
        Window window = getWindow();
        if (window != null) {
            // Flags and mask are the same value, so only the fullscreen bit changes.
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        PointInfoDialogBinding inflate = PointInfoDialogBinding.inflate(this.getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");
        this.binding = inflate;
        if (inflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflate = null;
        }
        setContentView(inflate.getRoot());
        Window window2 = getWindow();
        View decorView = null;
        if (window2 != null) {
            decorView = window2.getDecorView();
        }
        // keep the dialog hidden until the popup image has loaded
        if (decorView != null) {
            decorView.setVisibility(View.GONE);
        }

        // The listener decides whether the dialog ever becomes visible; fitCenter scales the image
        // to fit inside the ImageView bounds.
        RequestBuilder requestBuilder = ((RequestBuilder) Glide.with(getContext()).load(this.pointContext.getPopupImageUrl()).fitCenter()).listener(new RequestListener<Drawable>() {

            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                // A failed load closes the still-hidden dialog, which records the version through
                // dismiss. Returning false lets Glide carry on with its normal failure handling.
                dismiss();
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                Window window = getWindow();
                View decorView = null;
                if (window != null) {
                    decorView = window.getDecorView();
                }
                if (decorView != null) {
                    // The window hidden in onCreate is revealed only here. Returning false lets
                    // Glide still put the drawable into the ImageView.
                    decorView.setVisibility(View.VISIBLE);
                }
                return false;
            }
        });
        PointInfoDialogBinding bBinding = this.binding;
        if (bBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            bBinding = null;
        }
        requestBuilder.into(bBinding.pointInfoImageView);

        PointInfoDialogBinding b2Binding = this.binding;
        if (b2Binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            b2Binding = null;
        }

        // An empty text falls back to the default string resource: "" shows the default, while any
        // non-empty text is shown as is.
        b2Binding.buttonTextView.setText(pointContext.getPopupButtonText().length() == 0 ? this.getContext().getString(R.string.point_popup_button_default) : pointContext.getPopupButtonText());

        PointInfoDialogBinding b3Binding = this.binding;
        if (b3Binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            b3Binding = null;
        }
        b3Binding.buttonTextView.setOnClickListener(view -> onPrimaryClick(this, view));

        PointInfoDialogBinding b4Binding = this.binding;
        if (b4Binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            b4Binding = null;
        }
        b4Binding.closeIconLayout.setOnClickListener(view -> onSecondaryClick(this, view));
    }

    @Override
    protected void onStart() {
        super.onStart();
        Window window = getWindow();
        if (window != null) {
            // A color of 0 is fully transparent, so only the inflated layout is drawn.
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // This runs on every focus change, gained or lost, so the sizing below is reapplied each
        // time, once views have been laid out and have real heights.
        Context context = getContext();
        if (context == null) {
            return;
        }

        // Tablets resize only the image, while phones cap the whole window's height.
        if (ScreenUtils.isTablet(context)) {
            PointInfoDialogBinding bBinding = this.binding;
            if (bBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                bBinding = null;
            }
            ViewGroup.LayoutParams layoutParams = bBinding.pointInfoImageView.getLayoutParams();
            double screenHeight = (double) ScreenUtils.getScreenHeight(context);
            PointInfoDialogBinding b2Binding = this.binding;
            if (b2Binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                b2Binding = null;
            }
            // The image gets 90% of the screen height minus the button row. For example, a 2000 px
            // screen with a 200 px row gives 1800 - 200 = 1600 px.
            layoutParams.height = (int) ((screenHeight * 0.9d) - ((double) b2Binding.buttonLayout.getHeight()));
            PointInfoDialogBinding b3Binding = this.binding;
            if (b3Binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                b3Binding = null;
            }
            b3Binding.pointInfoImageView.setLayoutParams(layoutParams);
        } else {
            Window window = getWindow();
            if (window != null) {
                View decorView = window.getDecorView();
                if (decorView != null) {
                    //limit height to 85% of the screen height
                    int height = decorView.getHeight();
                    double screenHeight2 = (double) ScreenUtils.getScreenHeight(context);
                    // For example, on a 2000 px screen the cap is 1700 px: a 1900 px window drops
                    // to 1700, and a 1500 px window keeps its height.
                    if (((double) height) > screenHeight2 * 0.85d) {
                        height = (int) (screenHeight2 * 0.85d);
                    }
                    //change size
                    Window window3 = getWindow();
                    if (window3 != null) {
                        // -2 is WRAP_CONTENT, so the width follows the content while the height
                        // takes the measured or capped value.
                        window3.setLayout(-2, height);
                        window3.setBackgroundDrawable(new ColorDrawable(0));
                    }
                }
            }
        }
    }
}
