/*
 * Runs the receipt capture screen: a camera preview, a shutter panel, a gallery panel, a flash
 * toggle and a precaution popup. A camera capture goes through CameraViewModel.saveCapturedImage.
 * A gallery pick goes through galleryLauncher and a copy into the external cache. Both end in
 * setImageUri, whose observer launches CameraCheckActivity through cameraCheckLauncher. Permission
 * prompts go through CameraPermissions, which calls back the public granted, denied and dialog
 * methods here. The view model, preferences, tracker and campaign id are lazy. The binding is set
 * from onCreateView until onDestroy, and both launchers are assigned in onViewCreated.
 */
package app.file;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;

import app.logging.AnalyticsTracker;
import app.logging.AppScreen;

import app.binding7.CameraScreenBinding;

import util.once.SingleUseHolder;

import java.io.File;
import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

import app.history2.CommonPrefs;

import res.DrawableRes;
import res.StringRes;

import tv.every.delishkitchen.core.model.receiptcampaigns.WelreZaDataDto;
import tv.every.delishkitchen.features.receiptcampaigns.camera.CameraCheckActivity;

import logging.ErrorLogger;

import app.core.BitmapUtils;
import app.core.DateUtils;

/**
 * Gets a receipt image either from the camera view's callback or from a picked file, then opens
 * CameraCheckActivity with it. The check result is handed back through the activity's intent.
 */
public final class ReceiptCameraFragment extends Fragment {
    private final kotlin.Lazy welreZaViewModel;
    private final kotlin.Lazy cameraViewModel;
    private final kotlin.Lazy preferences;
    private CameraScreenBinding binding;
    /**
     * Both launchers are assigned only in onViewCreated; using either while it is still null
     * throws UninitializedPropertyAccessException through the checks at their uses.
     */
    private ActivityResultLauncher galleryLauncher;
    private ActivityResultLauncher cameraCheckLauncher;
    /**
     * On first read this takes the id that FACTORY.newInstance wrote into the arguments. It yields
     * -1 if the key is absent, and requireArguments throws if there are no arguments at all.
     */
    private final kotlin.Lazy receiptCampaignsId;
    public static final Factory FACTORY = new Factory(null);

    public static final class Factory {
        public final ReceiptCameraFragment newInstance(int receiptCampaignsId) {
            ReceiptCameraFragment receiptCameraFragment = new ReceiptCameraFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("key_arg_receipt_campaigns_id", receiptCampaignsId);
            receiptCameraFragment.setArguments(bundle);
            return receiptCameraFragment;
        }

        private Factory() {
        }

        public Factory(kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public ReceiptCameraFragment() {
        // SYNCHRONIZED means each provider runs at most once, even when two threads read a field
        // at the same moment.
        kotlin.LazyThreadSafetyMode lazyThreadSafetyMode = kotlin.LazyThreadSafetyMode.SYNCHRONIZED;
        this.welreZaViewModel = kotlin.LazyKt.lazy(lazyThreadSafetyMode, new WelreZaViewModelProvider(this, null, null));
        this.cameraViewModel = kotlin.LazyKt.lazy(lazyThreadSafetyMode, new CameraViewModelProvider(this, null, null));
        this.preferences = kotlin.LazyKt.lazy(lazyThreadSafetyMode, new PreferencesProvider(this, null, null));
        final class ReceiptCampaignsIdProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
            ReceiptCampaignsIdProvider() {
                super(0);
            }

            @Override
            public final Integer invoke() {
                return ReceiptCameraFragment.this.requireArguments().getInt("key_arg_receipt_campaigns_id", -1);
            }
        }
        // This lazy uses Kotlin's default mode, which is also synchronized; it is first read when
        // the observer builds the CameraCheckActivity intent.
        this.receiptCampaignsId = kotlin.LazyKt.lazy(new ReceiptCampaignsIdProvider());
    }

    private final int getReceiptCampaignsId() {
        return ((Number) this.receiptCampaignsId.getValue()).intValue();
    }

    private final CameraScreenBinding getBinding() {
        CameraScreenBinding cameraScreenBinding = this.binding;
        Intrinsics.checkNotNull(cameraScreenBinding);
        return cameraScreenBinding;
    }

    /**
     * Despite the field name, the value is an AnalyticsTracker, because that is the class
     * WelreZaViewModelProvider resolves.
     */
    private final AnalyticsTracker getWelreZaViewModel() {
        return (AnalyticsTracker) this.welreZaViewModel.getValue();
    }

    private final CameraViewModel getCameraViewModel() {
        return (CameraViewModel) this.cameraViewModel.getValue();
    }

    private final CommonPrefs getPreferences() {
        return (CommonPrefs) this.preferences.getValue();
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Uses the fragment's own getLayoutInflater rather than the passed inflater, and does not
        // attach to container; the root becomes the fragment's view.
        this.binding = CameraScreenBinding.inflate(getLayoutInflater());
        return getBinding().getRoot();
    }

    /**
     * Once the binding is cleared here, getBinding must not be used until onCreateView inflates a new one.
     */
    public void onDestroy() {
        super.onDestroy();
        this.binding = null;
    }

    /**
     * Re-enables the two panels that their click handlers disable, so each panel accepts one tap
     * per call of onResume.
     */
    public void onResume() {
        super.onResume();
        // In the default-argument bridge, mask 2 leaves the second parameter at its default, so
        // only the screen is supplied.
        AnalyticsTracker.trackScreenView$default(getWelreZaViewModel(), AppScreen.RECEIPT_CAMERA, null, 2, null);
        getBinding().topDivider.setClickable(true);
        getBinding().leftPanel.setClickable(true);
    }

    /**
     * The camera permission is checked every time onStart runs. If it is already held,
     * onCameraPermissionGranted runs again straight away.
     */
    public void onStart() {
        super.onStart();
        CameraPermissions.requestCameraPermission(this);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // super runs first; then the shared handler maps the request code to a callback on this
        // fragment.
        CameraPermissions.handlePermissionResult(this, requestCode, grantResults);
    }

    /**
     * The positive button opens this app's system settings page, and the negative button only
     * closes the dialog. Nothing is shown when getActivity returns null.
     */
    private final void showPermissionSettingsDialog() {
        final FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        final ReceiptCameraFragment receiptCameraFragment = this;
        // Reached through onStoragePermissionDenied and onMediaPermissionDenied, when the
        // rationale check says no explanation should be shown.
        new com.google.android.material.dialog.MaterialAlertDialogBuilder(activity).setCancelable(false).setMessage(StringRes.MESSAGE).setPositiveButton(StringRes.POSITIVE_BUTTON, new DialogInterface.OnClickListener() {
            public final void onClick(DialogInterface dialogInterface, int which) {
                ReceiptCameraFragment.showPermissionSettingsDialog$lambda$0(activity, receiptCameraFragment, dialogInterface, which);
            }
        }).setNegativeButton(StringRes.NEGATIVE_BUTTON, null).show();
    }

    private static final void showPermissionSettingsDialog$openAppSettings(FragmentActivity activity, ReceiptCameraFragment receiptCameraFragment, DialogInterface dialogInterface, int which) {
        Intent intent = new Intent();
        // APPLICATION_DETAILS_SETTINGS with a package Uri for this app opens its app-info screen,
        // where the permission can be granted by hand.
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        receiptCameraFragment.startActivity(intent);
    }

    private static final void showPermissionSettingsDialog$lambda$0(FragmentActivity activity, ReceiptCameraFragment receiptCameraFragment, DialogInterface dialogInterface, int which) {
        showPermissionSettingsDialog$openAppSettings(activity, receiptCameraFragment, dialogInterface, which);
    }

    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        final Context context = getContext();
        // Returning here leaves every listener, the observer and both launchers unset.
        if (context == null) {
            return;
        }
        final CameraScreenBinding binding = getBinding();
        final ReceiptCameraFragment receiptCameraFragment = this;
        binding.rightPanel.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View clicked) {
                ReceiptCameraFragment.showPrecautionPopup(receiptCameraFragment, clicked);
            }
        });
        // The left panel starts the gallery route: it asks for the storage or media permission,
        // and a grant opens the picker.
        binding.leftPanel.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View clicked) {
                ReceiptCameraFragment.onCaptureClick(receiptCameraFragment, clicked);
            }
        });
        // topDivider calls the camera view's takePicture() after disabling itself.
        binding.topDivider.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View clicked) {
                ReceiptCameraFragment.onGalleryClick(receiptCameraFragment, binding, clicked);
            }
        });
        // bringToFront draws the flash icon above its sibling views, including the camera preview.
        binding.cameraFlashIconView.bringToFront();

        View imageView = binding.cameraFlashIconView;
        Intrinsics.checkNotNullExpressionValue(imageView, "cameraFlashIconView");

        // Devices without the camera flash feature hide the icon, so its click handler cannot be
        // reached there.
        imageView.setVisibility(isFlashAvailable() ? View.VISIBLE : View.GONE);

        binding.cameraFlashIconView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View clicked) {
                onViewCreated$lambda$13$lambda$12(binding, clicked);
            }
        });

        // Each taken picture is saved as JPEG with the context captured above. The result comes
        // back later through imageUri, not from this call.
        binding.camera.addCameraListener(new com.otaliastudios.cameraview.CameraListener() {
            @Override
            public void onPictureTaken(com.otaliastudios.cameraview.PictureResult result) {
                Intrinsics.checkNotNullParameter(result, "result");
                ReceiptCameraFragment.cameraViewModelOf(ReceiptCameraFragment.this).saveCapturedImage(context, result, Bitmap.CompressFormat.JPEG);
            }
        });

        // The observer is bound to the view lifecycle, so it stops with the view, and each new
        // view adds its own.
        LiveData imageUri = getCameraViewModel().getImageUri();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        // Opens the check screen for each newly saved image
        final class ImageUriObserver extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
            ImageUriObserver() {
                super(1);
            }

            public final void invoke2(SingleUseHolder singleUseHolder) {
                Uri uri;
                // A null holder, or a null from takeOnce, is ignored, so a value already taken
                // does not launch the check screen again.
                if (singleUseHolder != null && (uri = (Uri) singleUseHolder.takeOnce()) != null) {
                    ActivityResultLauncher launcher = cameraCheckLauncherOf(ReceiptCameraFragment.this);
                    if (launcher == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("startForResultCamaraCheck");
                        launcher = null;
                    }
                    // The intent carries the new image Uri and the campaign id, which is -1 when
                    // the argument was missing.
                    launcher.launch(CameraCheckActivity.Companion.createIntent(context, uri, receiptCampaignsIdOf(ReceiptCameraFragment.this)));
                }
            }

            @Override
            public Object invoke(Object value) {
                invoke2((SingleUseHolder) value);
                return kotlin.Unit.INSTANCE;
            }
        }
        ImageUriObserver imageUriHandler = new ImageUriObserver();
        imageUri.observe(viewLifecycleOwner, new FunctionObserver(imageUriHandler));

        // A result from the check screen is passed back through the activity's intent. A gallery result
        // feeds the picked file into the same URI flow that camera captures use.
        cameraCheckLauncher = registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(), result -> onViewCreated$lambda$18$lambda$14(this, (ActivityResult) result));

        Intrinsics.checkNotNullExpressionValue(cameraCheckLauncher, "registerForActivityResul\u2026ctivity).\")\n            }");
        galleryLauncher = registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(), result -> onViewCreated$lambda$18$lambda$18(this, context, (ActivityResult) result));

        Intrinsics.checkNotNullExpressionValue(galleryLauncher, "registerForActivityResul\u2026          }\n            }");
    }

    private static final void showPrecautionPopup(ReceiptCameraFragment receiptCameraFragment, View view) {
        // Uses the same tag as the automatic popup in onCameraPermissionGranted.
        PrecautionDialogFragment.FACTORY.newInstance().show(receiptCameraFragment.getChildFragmentManager(), "TAG_PRECAUTION_POPUP");
    }

    private static final void onCaptureClick(ReceiptCameraFragment receiptCameraFragment, View view) {
        // The panel stays disabled until onResume runs again, so repeat taps are ignored until then.
        receiptCameraFragment.getBinding().leftPanel.setClickable(false);
        requestCameraPermission(receiptCameraFragment);
    }

    private static final void onGalleryClick(ReceiptCameraFragment receiptCameraFragment, CameraScreenBinding cameraScreenBinding, View view) {
        // Only onResume makes the panel clickable again, so further shots are blocked until the
        // screen resumes, for example after returning from CameraCheckActivity.
        receiptCameraFragment.getBinding().topDivider.setClickable(false);
        // takePicture returns at once; the image arrives in the onPictureTaken listener added in
        // onViewCreated.
        cameraScreenBinding.camera.takePicture();
    }

    private static final void onViewCreated$lambda$13$lambda$12(CameraScreenBinding cameraScreenBinding, View view) {
        com.otaliastudios.cameraview.controls.Flash flash = cameraScreenBinding.camera.getFlash();
        // Only OFF switches on, to TORCH, which keeps the light on for the preview. TORCH or any
        // other mode turns the flash off, so repeated taps alternate between OFF and TORCH and
        // keep the icon in step.
        switch (flash) {
            case OFF:
                cameraScreenBinding.camera.setFlash(com.otaliastudios.cameraview.controls.Flash.TORCH);
                cameraScreenBinding.cameraFlashIconView.setBackgroundResource(DrawableRes.FLASH_ON);
                break;
            default:
                cameraScreenBinding.camera.setFlash(com.otaliastudios.cameraview.controls.Flash.OFF);
                cameraScreenBinding.cameraFlashIconView.setBackgroundResource(DrawableRes.FLASH_OFF);
                break;
        }
    }

    private static final void onViewCreated$lambda$18$lambda$14(ReceiptCameraFragment receiptCameraFragment, ActivityResult result) {
        Intrinsics.checkNotNullParameter(result, "result");
        // A result code other than RESULT_OK leaves the activity untouched.
        if (result.getResultCode() != Activity.RESULT_OK) {
            return;
        }
        Intent intent = result.getData();

        // When the returned intent is null, a null extra is still written, so the caller receives
        // RESULT_OK with no campaign data.
        WelreZaDataDto welreZaDataDto = intent != null ? (WelreZaDataDto)intent.getParcelableExtra("key_activity_result_camera") : null;
        // The same key is read from the returned intent and written onto the activity's own intent. That
        // intent is then set as the RESULT_OK result before finish.
        receiptCameraFragment.requireActivity().getIntent().putExtra("key_activity_result_camera", welreZaDataDto);
        receiptCameraFragment.requireActivity().setResult(Activity.RESULT_OK, receiptCameraFragment.requireActivity().getIntent());
        // The host activity closes right after its result is set, so the campaign data goes to
        // whatever started that activity.
        receiptCameraFragment.requireActivity().finish();
        ErrorLogger.INSTANCE.log("[擬似CVデバッグ] カメラ撮影完了(for CameraActivity).");
    }

    private static final void onViewCreated$lambda$18$lambda$18(final ReceiptCameraFragment receiptCameraFragment, final Context context, ActivityResult result) {
        Intrinsics.checkNotNullParameter(result, "result");

        // Only Activity.RESULT_OK continues.
        if (result.getResultCode() != Activity.RESULT_OK) {
            return;
        }
        Intent it = result.getData();

        if (it != null) {
            Uri data = it.getData();
            if (data != null) {
                try {
                    FilePathResolver filePathResolver = FilePathResolver.INSTANCE;

                    Context fragmentContext = receiptCameraFragment.requireContext();

                    Intrinsics.checkNotNullExpressionValue(fragmentContext, "requireContext()");
                    // getPath turns the picked Uri into a filesystem path; a null path ends the
                    // pick with no message and no log.
                    String path = filePathResolver.getPath(fragmentContext, data);
                    if (path == null) {
                        return;
                    }
                    String createFileName = BitmapUtils.Companion.createFileName(Bitmap.CompressFormat.JPEG);

                    // Copy the picked image into the external cache dir, overwriting an existing file
                    File file = kotlin.io.FilesKt.copyTo(new File(path), new File(context.getExternalCacheDir(), createFileName), true, 0);

                    Context fragmentContext2 = receiptCameraFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(fragmentContext2, "requireContext()");

                    BitmapUtils.Companion companion = BitmapUtils.Companion;
                    // The rotated JPEG goes through setImageUri, so the observer from onViewCreated opens
                    // the check screen exactly as it does for camera captures.
                    Uri uri = Uri.fromFile(companion.rotateAndSaveImage(fragmentContext2, file, Bitmap.CompressFormat.JPEG));

                    Intrinsics.checkNotNullExpressionValue(uri, "fromFile(this)");

                    cameraViewModelOf(receiptCameraFragment).setImageUri(uri);
                } catch (Exception e) {
                    ErrorLogger.INSTANCE.logError(e, "File select error");
                }
            }
        }
    }

    private final boolean isFlashAvailable() {
        // Checked on each onViewCreated to decide whether the flash icon is shown.
        return requireContext().getPackageManager().hasSystemFeature("android.hardware.camera.flash");
    }

    private final void launchGalleryPicker() {
        Intent intent = new Intent("android.intent.action.GET_CONTENT");
        intent.addCategory("android.intent.category.OPENABLE");
        intent.setType("image/*");

        ActivityResultLauncher launcher = galleryLauncher;
        if (launcher == null) {
            Intrinsics.throwUninitializedPropertyAccessException("startForResultSelectGallery");
            launcher = null;
        }
        launcher.launch(Intent.createChooser(intent, getString(StringRes.CHOOSER_TITLE)));
    }

    private final void showStoragePermissionDeniedDialog() {
        final FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        // The only button has a null listener, so tapping it just closes the dialog and the screen
        // stays open; setCancelable(false) keeps it up until then.
        new com.google.android.material.dialog.MaterialAlertDialogBuilder(activity).setCancelable(false).setMessage(StringRes.MESSAGE).setNegativeButton(StringRes.NEGATIVE_BUTTON, null).show();
    }

    /**
     * Both buttons finish the activity from getActivity, and the positive one also opens this app's
     * settings page. Nothing is shown when getActivity returns null.
     */
    public final void showCameraSettingsDialog() {
        final FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        final ReceiptCameraFragment receiptCameraFragment = this;
        new com.google.android.material.dialog.MaterialAlertDialogBuilder(activity).setCancelable(false).setMessage(StringRes.MESSAGE).setPositiveButton(StringRes.POSITIVE_BUTTON, new DialogInterface.OnClickListener() {
            public final void onClick(DialogInterface dialogInterface, int which) {
                ReceiptCameraFragment.showCameraSettingsDialog$lambda$3(activity, receiptCameraFragment, dialogInterface, which);
            }
        }).setNegativeButton(StringRes.NEGATIVE_BUTTON, new DialogInterface.OnClickListener() {
            public final void onClick(DialogInterface dialogInterface, int which) {
                ReceiptCameraFragment.showCameraSettingsDialog$lambda$4(activity, dialogInterface, which);
            }
        }).show();
    }

    private static final void showCameraSettingsDialog$lambda$4(FragmentActivity activity, DialogInterface dialogInterface, int which) {
        Intrinsics.checkNotNullParameter(activity, "$activity");
        activity.finish();
    }

    private static final void showCameraSettingsDialogWithActivity(FragmentActivity activity, ReceiptCameraFragment receiptCameraFragment, DialogInterface dialogInterface, int which) {
        // The activity is finished first, and the settings screen is then started from this
        // fragment.
        activity.finish();
        Intent intent = new Intent();
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        receiptCameraFragment.startActivity(intent);
    }

    private static final void showCameraSettingsDialog$lambda$3(FragmentActivity activity, ReceiptCameraFragment receiptCameraFragment, DialogInterface dialogInterface, int which) {
        showCameraSettingsDialogWithActivity(activity, receiptCameraFragment, dialogInterface, which);
    }

    private static final void requestCameraPermission(ReceiptCameraFragment receiptCameraFragment) {
        // Android 13 and later read images through READ_MEDIA_IMAGES
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            CameraPermissions.requestMediaPermission(receiptCameraFragment);
        } else {
            // Older versions ask for READ_EXTERNAL_STORAGE under request code 0.
            CameraPermissions.requestStoragePermission(receiptCameraFragment);
        }
    }

    /**
     * The storage and media callbacks come in pairs. A denial with no rationale opens the settings
     * dialog, a rationale denial opens the close-only dialog, and a grant opens the picker.
     */
    public final void onStoragePermissionDenied() {
        showPermissionSettingsDialog();
    }

    public final void onStoragePermissionRationaleDenied() {
        showStoragePermissionDeniedDialog();
    }

    public final void onStoragePermissionGranted() {
        launchGalleryPicker();
    }

    public final void onMediaPermissionDenied() {
        showPermissionSettingsDialog();
    }

    public final void onMediaPermissionRationaleDenied() {
        showStoragePermissionDeniedDialog();
    }

    public final void onMediaPermissionGranted() {
        launchGalleryPicker();
    }

    public final void showCameraPermissionDeniedDialog() {
        final FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        // The only button finishes the activity, and setCancelable(false) stops back presses and
        // outside taps from dismissing the dialog, so the screen can only be left.
        new com.google.android.material.dialog.MaterialAlertDialogBuilder(activity).setCancelable(false).setMessage(StringRes.MESSAGE).setNegativeButton(StringRes.NEGATIVE_BUTTON, new DialogInterface.OnClickListener() {
            public final void onClick(DialogInterface dialogInterface, int which) {
                ReceiptCameraFragment.showCameraPermissionDeniedDialog$lambda$5(activity, dialogInterface, which);
            }
        }).show();
    }

    private static final void showCameraPermissionDeniedDialog$lambda$5(FragmentActivity activity, DialogInterface dialogInterface, int which) {
        Intrinsics.checkNotNullParameter(activity, "$activity");
        activity.finish();
    }

    /**
     * This runs on every grant, including each onStart when the permission is already held.
     */
    public final void onCameraPermissionGranted() {
        // setLifecycleOwner lets the camera view open and close with the view lifecycle; later
        // grants set the same owner again.
        getBinding().camera.setLifecycleOwner(getViewLifecycleOwner());

        // The precaution popup is shown automatically only the first time
        if (Intrinsics.areEqual(getPreferences().getShowedCouponCameraPrecautionDate(), "")) {
            getPreferences().setShowedCouponCameraPrecautionDate(DateUtils.instance.formatIso8601(new Date()));
            PrecautionDialogFragment.FACTORY.newInstance().show(getChildFragmentManager(), "TAG_PRECAUTION_POPUP");
        }
    }

    /**
     * These three static accessors let the listeners and observer built in onViewCreated reach
     * private members of the fragment.
     */
    public static final int receiptCampaignsIdOf(ReceiptCameraFragment receiptCameraFragment) {
        return receiptCameraFragment.getReceiptCampaignsId();
    }

    public static final ActivityResultLauncher cameraCheckLauncherOf(ReceiptCameraFragment receiptCameraFragment) {
        return receiptCameraFragment.cameraCheckLauncher;
    }

    public static final CameraViewModel cameraViewModelOf(ReceiptCameraFragment receiptCameraFragment) {
        return receiptCameraFragment.getCameraViewModel();
    }
}
