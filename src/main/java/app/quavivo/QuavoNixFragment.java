/*
 * Screen for writing, editing or deleting a cooking report on one recipe, made of a comment, a
 * star rate and an optional photo. The recipe comes from the fragment arguments, and Koin supplies
 * the view model (given the recipe id) and the helper services lazily. onViewCreated wires the
 * input widgets to view model setters and observes view model LiveData, both to refresh views and
 * to show one-shot dialogs after a post, update, delete, error or URL result. Adding a photo runs
 * a camera permission step, then a media or storage permission step, then a chooser whose result
 * returns in onActivityResult.
 */
package app.quavivo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.SpannedString;
import android.text.TextWatcher;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;

import app.core.BitmapUtils;
import app.databinding.QuavoNixBinding;
import logging.ErrorLogger;
import app.event.BusEvent;
import app.event.EventHub;
import app.history2.CommonPrefs;
import app.logging.AnalyticsTracker;
import app.logging.AppScreen;
import app.menu.ScreenName;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.io.IOException;

import navigation.AppRouter;

import org.koin.core.parameter.ParametersHolderKt;

import util.once.SingleUseHolder;

import tv.every.delishkitchen.core.model.recipe.RecipeDto;

public final class QuavoNixFragment extends Fragment {

    /**
     * Factory holder. newInstance stores the recipe under the key that the recipe lazy reads back.
     */
    public static final Companion Companion = new Companion(null);

    private final Lazy preferences$delegate;

    private final Lazy analytics$delegate;

    private final Lazy appConfig$delegate;

    private final Lazy recipe$delegate;
    private final Lazy urlHandler$delegate;

    private final Lazy viewModel$delegate;
    /**
     * These flags hold the latest permission callback results. requestCameraPermission writes
     * permissionRequested (granted) and showRationale (its flag), and requestStoragePermission
     * writes hasCameraPermission (granted) and hasStoragePermission (its flag). Null means no
     * callback yet and is read as false.
     */
    private Boolean hasCameraPermission;
    private Boolean hasStoragePermission;
    private Boolean permissionRequested;
    private Boolean showRationale;

    /**
     * URI of the cache file the camera was told to write to. onActivityResult falls back to it
     * when the result carries no data URI.
     */
    private Uri pendingPhotoUri;
    /**
     * Set in onCreateView and cleared in onDestroyView. It is read only through getBinding, which
     * throws while it is null.
     */
    private QuavoNixBinding binding;

    public static final class Companion {
        private Companion() {
        }

        public final QuavoNixFragment newInstance(RecipeDto recipe) {
            // A null recipe fails here instead of producing a fragment whose recipe lazy would
            // throw later.
            Intrinsics.checkNotNullParameter(recipe, "recipe");
            QuavoNixFragment quavoNixFragment = new QuavoNixFragment();
            Bundle bunble = new Bundle();
            bunble.putParcelable("key_arg_recipe", recipe);
            quavoNixFragment.setArguments(bunble);
            return quavoNixFragment;
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public QuavoNixFragment() {
        // Runs on first getRecipe. checkNotNull throws if the arguments lack the recipe, which
        // happens when the fragment was not built through newInstance.
        recipe$delegate = LazyKt.lazy(() -> {
            Parcelable parcelable = requireArguments().getParcelable("key_arg_recipe");
            Intrinsics.checkNotNull(parcelable);
            return (RecipeDto) parcelable;
        });
        // Uses mode NONE, so there is no locking and the first access must come from one thread.
        // The owner producer returns this fragment, and the parameters producer reads getRecipe,
        // so resolving the view model also forces the recipe lazy and passes its id.
        viewModel$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelProvider(this, null, new FragmentProvider(this), null,
                () -> ParametersHolderKt.parametersOf(getRecipe().getId())));
        // Each Koin-backed lazy resolves on its first getValue and then caches the result.
        // SYNCHRONIZED makes that first resolution happen once even across threads.
        appConfig$delegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new AppConfigInjector(this, null, null));
        analytics$delegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new AnalyticsTrackerInjector(this, null, null));
        urlHandler$delegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new AppRouterInjector(this, null, null));
        preferences$delegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new CommonPrefsInjector(this, null, null));
    }

    /**
     * Lets PosterUrlObserver, a separate class, reach the private binding. It throws exactly when
     * getBinding does.
     */
    public static final QuavoNixBinding access$getBinding$p(QuavoNixFragment fragment) {
        return fragment.getBinding();
    }

    private final CommonPrefs getPreferences() {
        return (CommonPrefs) preferences$delegate.getValue();
    }

    private final AnalyticsTracker getAnalytics() {
        return (AnalyticsTracker) analytics$delegate.getValue();
    }

    private final RecipeDto getRecipe() {
        return (RecipeDto) recipe$delegate.getValue();
    }

    /**
     * Throws a NullPointerException before onCreateView or after onDestroyView. Listeners and
     * observers calling it depend on being tied to the view's lifetime.
     */
    private final QuavoNixBinding getBinding() {
        QuavoNixBinding quavoNixBinding = this.binding;
        if (quavoNixBinding != null) {
            return quavoNixBinding;
        }
        Intrinsics.throwNpe();
        throw null;
    }

    private final AppRouter getUrlHandler() {
        return (AppRouter) urlHandler$delegate.getValue();
    }

    private final QuavoNixViewModel getViewModel() {
        return (QuavoNixViewModel) viewModel$delegate.getValue();
    }

    /**
     * Runs when the posted event fires. It sends a comment event and a star event built from the
     * current view model values, broadcasts that the recipe now has a report, and shows a closing
     * dialog.
     */
    private final void showPostConfirm() {
        Activity activity = getActivity();
        // With no activity there is nothing to finish, so nothing is tracked or broadcast either.
        if (activity == null) {
            return;
        }

        String imageUrl = (String) getViewModel().getImageUrlText().getValue();
        // A null or empty URL counts as no image. For example, "" gives hasImage false.
        boolean hasImage = !(imageUrl == null || imageUrl.length() == 0);
        Integer rate = (Integer) getViewModel().getRateData().getValue();
        String comment = (String) getViewModel().getCommentText().getValue();
        // Missing values are sent as defaults: a null rate as 0 and a null comment as "".
        getAnalytics().trackAddedReviewedRecipeComment(ScreenName.COOKING_REPORT_POST, getRecipe().getId(), getRecipe().getTitle(), getRecipe().getPrimaryCategory(), rate == null ? 0 : rate.intValue(), comment == null ? "" : comment, hasImage);
        AnalyticsTracker analytics = getAnalytics();
        ScreenName screenName = ScreenName.COOKING_REPORT_POST;
        Integer hasRate = (Integer) getViewModel().getHasRate().getValue();
        Integer rateValue = (Integer) getViewModel().getRateData().getValue();
        analytics.trackChangedReviewedRecipeStar(screenName, getRecipe().getId(), hasRate == null ? 0 : hasRate.intValue(), rateValue == null ? 0 : rateValue.intValue());
        EventHub.instance.postEvent(new BusEvent.IsCookingReportedBusEvent(getRecipe().getId(), true));
        // The photo message is chosen only when an image exists and the preference says the photo
        // notice was not shown yet. For example, hasImage true with isPhotoNoticeShown false gives
        // posted_with_photo_message, and every other combination gives posted_message.
        int resId = hasImage && !getPreferences().isPhotoNoticeShown() ? R.string.posted_with_photo_message : R.string.posted_message;
        MaterialAlertDialogBuilder title = new MaterialAlertDialogBuilder(activity).setCancelable(false).setMessage(resId);
        // The dialog is not cancelable, so back press or an outside touch leaves it up. The close
        // button is the way out, and it finishes the host activity.
        title.setNegativeButton(R.string.close, (dialog, which) -> activity.finish());
        title.show();
    }

    /**
     * Runs when the deleted event fires. It broadcasts that the recipe has no report any more,
     * then shows a dialog whose close button finishes the activity.
     */
    private final void showCancelConfirm() {

        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        EventHub.instance.postEvent(new BusEvent.IsCookingReportedBusEvent(getRecipe().getId(), false));

        MaterialAlertDialogBuilder title = new MaterialAlertDialogBuilder(activity).setCancelable(false).setMessage(R.string.deleted_message);
        title.setNegativeButton(R.string.close, (dialog, which) -> activity.finish());
        title.show();

    }

    /**
     * Runs when the cleared event fires. It sends the same two analytics events as showPostConfirm
     * and broadcasts true, but it always shows updated_message, whether or not there is a photo.
     */
    private final void showEditConfirm() {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        AnalyticsTracker analytics = getAnalytics();
        ScreenName screenName = ScreenName.COOKING_REPORT_POST;
        long id = getRecipe().getId();
        String title = getRecipe().getTitle();

        String primaryCategory = getRecipe().getPrimaryCategory();
        Integer rate = (Integer) getViewModel().getRateData().getValue();
        int intValue = rate == null ? 0 : rate.intValue();
        String comment = (String) getViewModel().getCommentText().getValue();
        if (comment == null) {
            comment = "";
        }
        String imageUrl = (String) getViewModel().getImageUrlText().getValue();
        // Starts as empty and flips only for a non-null, non-empty URL. For example, null or ""
        // keeps hasImage false.
        boolean isEmpty = true;
        if (imageUrl != null) {
            if (imageUrl.length() != 0) {
                isEmpty = false;
            }
        }
        boolean hasImage = !isEmpty;
        analytics.trackAddedReviewedRecipeComment(screenName, id, title, primaryCategory, intValue, comment, hasImage);
        AnalyticsTracker rateAnalytics = getAnalytics();
        ScreenName rateScreenName = ScreenName.COOKING_REPORT_POST;
        long rateId = getRecipe().getId();
        Integer hasRate = (Integer) getViewModel().getHasRate().getValue();
        int hasRateValue = hasRate == null ? 0 : hasRate.intValue();
        Integer rateValue = (Integer) getViewModel().getRateData().getValue();
        int rateIntValue = rateValue == null ? 0 : rateValue.intValue();

        rateAnalytics.trackChangedReviewedRecipeStar(rateScreenName, rateId, hasRateValue, rateIntValue);
        EventHub.instance.postEvent(new BusEvent.IsCookingReportedBusEvent(getRecipe().getId(), true));

        MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(activity).setCancelable(false).setMessage(R.string.updated_message);
        dialogBuilder.setNegativeButton(R.string.close, (dialog, which) -> activity.finish());
        dialogBuilder.show();

    }

    /**
     * Shows the error's message with an OK button that only dismisses. It shows nothing when the
     * fragment is detached.
     */
    private final void showMessageDialog(ReportError reportError) {
        Context context = getContext();
        if (context == null) {
            return;
        }

        new MaterialAlertDialogBuilder(context).setMessage(reportError.getMessage()).setPositiveButton(R.string.ok, null).show();
    }

    /**
     * Takes the camera result from onCameraGranted (true, false), onCameraDenied (false, true) or
     * showCameraRationale (false, false). It stores that result and then always moves on to the
     * image permission, so the final decision is made in requestStoragePermission.
     */
    private final void requestCameraPermission(boolean granted, boolean shouldShowRationale) {
        this.permissionRequested = Boolean.valueOf(granted);
        this.showRationale = Boolean.valueOf(shouldShowRationale);
        // API 33 and newer request the media images permission, and older versions request the
        // storage permission.
        if (Build.VERSION.SDK_INT >= 33) {
            PermissionRequestsKt.requestMediaImagesPermission(this);
        } else {
            PermissionRequestsKt.requestStoragePermission(this);
        }
    }

    /**
     * Takes the image permission result from the storage callbacks, stores it, and combines it
     * with the stored camera result. The picker opens only when both were granted; otherwise a
     * denial dialog is shown.
     */
    private final void requestStoragePermission(boolean granted, boolean shouldShowRationale) {
        this.hasCameraPermission = Boolean.valueOf(granted);
        this.hasStoragePermission = Boolean.valueOf(shouldShowRationale);
        Boolean cameraGranted = this.permissionRequested;
        boolean showSettings = false;
        boolean cameraGrantedValue = cameraGranted != null ? cameraGranted.booleanValue() : false;
        Boolean storageGranted = this.hasCameraPermission;
        boolean storageGrantedValue = storageGranted != null ? storageGranted.booleanValue() : false;
        // For example, with camera (true, false) and then storage (false, true),
        // cameraGrantedValue is true but storageGrantedValue is false. The denial dialog appears,
        // and because the storage flag is true it offers the settings button.
        if (cameraGrantedValue && storageGrantedValue) {
            launchImagePicker();
        } else {
            Context context = getContext();
            if (context == null) {
                return;
            }
            // The settings button is offered once either request was flagged by its callback.
            Boolean cameraFlag = this.showRationale;
            Boolean storageFlag = this.hasStoragePermission;
            if ((cameraFlag != null && cameraFlag.booleanValue()) || (storageFlag != null && storageFlag.booleanValue())) {
                showSettings = true;
            }
            // Close only dismisses. Without the settings button this is the sole way out, because
            // the dialog is not cancelable.
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context).setCancelable(false)
                    .setMessage(R.string.camera_permission_denied).setNegativeButton(R.string.close, null);
            if (showSettings) {
                builder.setPositiveButton(R.string.open_settings, (dialog, which) -> {
                    Intent intent = new Intent();
                    // Opens this app's system details page, identified by its package name, where
                    // the user can grant the permissions by hand.
                    intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                    intent.setData(Uri.fromParts("package", context.getPackageName(), null));
                    startActivity(intent);
                });
            }
            builder.show();
        }
    }

    /**
     * Creates a fresh cache file, stores its content URI in pendingPhotoUri, and opens a chooser
     * that offers the camera capture next to gallery apps.
     */
    private final void launchImagePicker() {
        Context context = getContext();
        if (context == null) {
            return;
        }
        File imageCapture = createImageFile(context);
        // The authority is the package name plus ".fileprovider". It has to match a FileProvider
        // declared for this app that covers the cache directory.
        Uri uri = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".fileprovider", imageCapture);
        this.pendingPhotoUri = uri;
        Intrinsics.checkNotNull(uri);
        Intent cameraIntent = createCameraIntent(uri);
        Intent chooser = Intent.createChooser(createGalleryIntent(), getResources().getString(R.string.choose_image));
        // The camera intent goes in as an initial intent, so it is listed next to the apps that
        // answer the GET_CONTENT intent.
        chooser.putExtra("android.intent.extra.INITIAL_INTENTS", new Parcelable[]{cameraIntent});
        // Request code 1 is the only code onActivityResult handles itself.
        startActivityForResult(chooser, 1);
    }

    /**
     * Starts the permission chain when cardOne is tapped. Its callbacks lead through
     * requestCameraPermission and requestStoragePermission to the picker.
     */
    private final void requestCamera() {
        PermissionRequestsKt.requestCameraPermission(this);
    }

    /**
     * Confirms deleting the whole report, using the delete_report strings. On confirm it tracks
     * the removal and asks the view model to delete the report.
     */
    private final void showRemovePhotoConfirm() {
        Context context = getContext();
        if (context == null) {
            return;
        }
        new MaterialAlertDialogBuilder(context).setMessage(R.string.delete_report_confirm).setPositiveButton(R.string.delete_report_ok, (dialog, which) -> {
            getAnalytics().trackRemovedReviewedRecipe(ScreenName.COOKING_REPORT_POST, getRecipe().getId());
            getViewModel().deleteQuavoNix();
        }).setNegativeButton(R.string.delete_report_cancel, null).show();
    }

    /**
     * Confirms removing only the photo, using the remove_photo strings. On confirm it clears the
     * image URL in the view model.
     */
    private final void showDeleteConfirm() {
        Context context = getContext();
        if (context == null) {
            return;
        }
        new MaterialAlertDialogBuilder(context)
                .setMessage(R.string.remove_photo_confirm)
                .setPositiveButton(R.string.remove_photo_ok, (dialog, which) -> getViewModel().setImageUrl(null))
                .setNegativeButton(R.string.remove_photo_cancel, null)
                .show();
    }

    /**
     * Accepts only request code 1 with result -1 (RESULT_OK), and anything else goes to the
     * superclass. For example, a gallery pick returns a content URI in the data and that URI is
     * used, while a camera capture may return no data and then the stored pendingPhotoUri is used.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode != 1 || resultCode != -1) {
            super.onActivityResult(requestCode, resultCode, intent);
        } else if (intent == null || intent.getData() == null) {
            if (this.pendingPhotoUri != null) {
                getViewModel().setImageUrl(String.valueOf(pendingPhotoUri));
            }
        } else {
            getViewModel().setImageUrl(String.valueOf(intent.getData()));
        }
    }

    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned root view to the
        // container itself.
        this.binding = QuavoNixBinding.inflate(layoutInflater, viewGroup, false);
        return getBinding().getRoot();
    }

    public void onDestroyView() {
        super.onDestroyView();
        // Drops the view references so the destroyed view is not kept alive. From here on,
        // getBinding throws until the next onCreateView.
        this.binding = null;
    }

    /**
     * Camera rationale case: not granted, and no settings flag.
     */
    public final void showCameraRationale() {
        requestCameraPermission(false, false);
    }

    /**
     * Storage rationale case: not granted, and no settings flag.
     */
    public final void showStorageRationale() {
        requestStoragePermission(false, false);
    }

    public final void showStorageRationaleAgain() {
        requestStoragePermission(false, false);
    }

    /**
     * Forwards the request code and grant results to the shared permission handler, which calls
     * back into the granted, denied and rationale methods of this fragment.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionRequestsKt.handlePermissionResult(this, requestCode, grantResults);
    }

    /**
     * Camera denied case: not granted, and the flag that enables the settings button.
     */
    public final void onCameraDenied() {
        requestCameraPermission(false, true);
    }

    public void onResume() {
        super.onResume();
        // Records a screen view on every resume, which includes returning from the image chooser
        // or the settings page. The $default helper with mask 2 leaves the second argument at its
        // declared default.
        AnalyticsTracker.trackScreenView$default(getAnalytics(), AppScreen.REVIEW_RECIPE_COMMENT, null, 2, null);
    }

    /**
     * Storage denied case: not granted, and the flag that enables the settings button.
     */
    public final void onStorageDenied() {
        requestStoragePermission(false, true);
    }

    public final void onStorageDeniedAgain() {
        requestStoragePermission(false, true);
    }

    /**
     * Fills the static header, connects input widgets to view model setters, and registers every
     * observer against the view lifecycle owner, so they stop delivering when the view is
     * destroyed.
     */
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        Context applicationContext = getContext();
        // Without a context nothing is bound or observed, and the screen stays blank.
        if (applicationContext == null) {
            return;
        }
        QuavoNixBinding instance = getBinding();
        // Loads the medium-width version of the recipe's square video poster, with a placeholder
        // shown while it loads.
        String posterUrl = BitmapUtils.getImageUrl(getRecipe().getSquareVideo().getPosterUrl(), BitmapUtils.ImageWidth.MEDIUM);
        ((RequestBuilder) Glide.with(applicationContext).load(posterUrl).placeholder(ImageIds.iconRes)).into(instance.iconFive);
        instance.labelSix.setText(applicationContext.getResources().getString(R.string.recipe_header_format, getRecipe().getLead(), getRecipe().getTitle()));
        // Pushes the comment text to the view model after each edit.
        instance.titleInput.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable editable) {
                getViewModel().setComment(String.valueOf(editable));
            }

            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }
        });
        // The rate widget reports a tapped star value, which goes straight to the view model.
        instance.rateInput.setOnClickRateListener(new Function1<Integer, Unit>() {
            public void onRateChanged(int rate) {
                getViewModel().setRate(rate);
            }

            @Override
            public Unit invoke(Integer rate) {
                onRateChanged(rate.intValue());
                return Unit.INSTANCE;
            }
        });
        // cardOne starts adding a photo, frameTwo asks to remove the photo, and frameOne asks the
        // view model for a default message.
        View.OnClickListener requestCameraPermission = view1 -> requestCamera();
        instance.cardOne.setOnClickListener(requestCameraPermission);
        instance.frameTwo.setOnClickListener(view1 -> showDeleteConfirm());
        instance.frameOne.setOnClickListener(view1 -> getViewModel().loadDefaultMessage());
        TextView textView = instance.labelOne;
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        UnderlineSpan underlineSpan = new UnderlineSpan();
        // The span starts at the builder's length before the append, which is 0, and ends at its
        // length after it. This underlines the whole link text.
        int length = spannableStringBuilder.length();
        spannableStringBuilder.append(getResources().getString(R.string.default_message_link));
        spannableStringBuilder.setSpan(underlineSpan, length, spannableStringBuilder.length(), 17);
        textView.setText(new SpannedString(spannableStringBuilder));
        // Posting is handed to the view model together with this context. The outcome comes back
        // through the posted, cleared, deleted or error events observed below.
        instance.submitButton.setOnClickListener(view1 -> getViewModel().onPostClick(applicationContext));
        // frameThree asks to delete the whole report.
        instance.frameThree.setOnClickListener(view1 -> showRemovePhotoConfirm());
        TextView deleteLabel = instance.labelFour;
        SpannableStringBuilder deleteLabelBuilder = new SpannableStringBuilder();
        UnderlineSpan deleteLabelSpan = new UnderlineSpan();
        int deleteLabelStart = deleteLabelBuilder.length();
        deleteLabelBuilder.append(getResources().getString(R.string.delete_report_link));
        deleteLabelBuilder.setSpan(deleteLabelSpan, deleteLabelStart, deleteLabelBuilder.length(), 17);
        deleteLabel.setText(new SpannedString(deleteLabelBuilder));
        QuavoNixViewModel quavoNixViewModel = getViewModel();
        LiveData<Integer> hasRate = quavoNixViewModel.getHasRate();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        hasRate.observe(viewLifecycleOwner, new LiveDataObserver<>(new Function1<Integer, Unit>() {
            public Unit invoke(Integer rate) {
                // INVISIBLE, not GONE, keeps frameThree's space in the layout while no rate
                // exists.
                getBinding().frameThree.setVisibility(rate != null ? View.VISIBLE : View.INVISIBLE);
                return Unit.INSTANCE;
            }
        }));
        LiveData<String> commentData = quavoNixViewModel.getCommentData();
        LifecycleOwner commentOwner = getViewLifecycleOwner();
        commentData.observe(commentOwner, new LiveDataObserver<>(new Function1<String, Unit>() {
            public Unit invoke(String comment) {
                if (comment != null) {
                    Activity activity = getActivity();
                    if (activity != null) {
                        // The title follows whether a comment exists. For example, "" gives
                        // title_post and the post label, while "Nice" gives title_edit and the
                        // update label.
                        activity.setTitle(getResources().getString(comment.length() == 0 ? R.string.title_post : R.string.title_edit));
                    }
                    // setText also fires the text watcher registered above, so the same comment is
                    // sent back to the view model through setComment.
                    getBinding().titleInput.setText(comment);
                    getBinding().submitButton.setText(comment.length() == 0 ? R.string.post : R.string.update);
                }
                return Unit.INSTANCE;
            }
        }));
        LiveData<Integer> rateValue = quavoNixViewModel.getRateData();
        LifecycleOwner rateOwner = getViewLifecycleOwner();
        rateValue.observe(rateOwner, new LiveDataObserver<>(new Function1<Integer, Unit>() {
            public Unit invoke(Integer rate) {
                if (rate != null) {
                    rate.intValue();
                    // Mirrors the view model's rate into the star widget, for example when an
                    // existing report is loaded.
                    getBinding().rateInput.setRate(rate);
                }
                return Unit.INSTANCE;
            }
        }));
        LiveData<String> imageUrlText = quavoNixViewModel.getImageUrlText();
        LifecycleOwner imageUrlOwner = getViewLifecycleOwner();
        // The photo preview is rendered by PosterUrlObserver, which loads the URL or clears the
        // image on null.
        imageUrlText.observe(imageUrlOwner, new LiveDataObserver<>(new PosterUrlObserver(applicationContext, this)));
        LiveData<Boolean> hasImageUrl = quavoNixViewModel.getHasImageUrl();
        LifecycleOwner hasImageUrlOwner = getViewLifecycleOwner();
        hasImageUrl.observe(hasImageUrlOwner, new LiveDataObserver<>(new Function1<Boolean, Unit>() {
            public Unit invoke(Boolean visible) {
                if (visible != null) {
                    visible.booleanValue();
                    // GONE removes frameTwo from the layout when there is no image to remove.
                    getBinding().frameTwo.setVisibility(visible.booleanValue() ? View.VISIBLE : View.GONE);
                }
                return Unit.INSTANCE;
            }
        }));
        LiveData<Boolean> submitEnabled = quavoNixViewModel.getSubmitEnabled();
        LifecycleOwner submitOwner = getViewLifecycleOwner();
        submitEnabled.observe(submitOwner, new LiveDataObserver<>(new Function1<Boolean, Unit>() {
            public Unit invoke(Boolean enabled) {
                if (enabled != null) {
                    enabled.booleanValue();
                    // Enables or disables the submit button as the view model decides.
                    getBinding().submitButton.setEnabled(enabled);
                }
                return Unit.INSTANCE;
            }
        }));
        LiveData<Boolean> postEnabled = quavoNixViewModel.getPostEnabled();
        LifecycleOwner postOwner = getViewLifecycleOwner();
        postEnabled.observe(postOwner, new LiveDataObserver<>(new Function1<Boolean, Unit>() {
            public Unit invoke(Boolean enabled) {
                if (enabled != null) {
                    enabled.booleanValue();
                    // Enables or disables the delete control, which also controls frameThree's
                    // visibility through the rate observer above.
                    getBinding().frameThree.setEnabled(enabled);
                }
                return Unit.INSTANCE;
            }
        }));
        LiveData<SingleUseHolder<Unit>> postedEvent = quavoNixViewModel.getPostedEvent();
        LifecycleOwner postedOwner = getViewLifecycleOwner();
        postedEvent.observe(postedOwner, new LiveDataObserver<>(new Function1<SingleUseHolder<Unit>, Unit>() {
            public Unit invoke(SingleUseHolder<Unit> singleUseHolder) {
                // The dialog is shown only when takeOnce returns a value, so a holder that was
                // already taken shows nothing again when the value is redelivered.
                if (singleUseHolder != null && singleUseHolder.takeOnce() != null) {
                    QuavoNixFragment.this.showPostConfirm();
                }
                return Unit.INSTANCE;
            }
        }));
        LiveData<SingleUseHolder<Unit>> clearedEvent = quavoNixViewModel.getClearedEvent();
        LifecycleOwner clearedOwner = getViewLifecycleOwner();
        clearedEvent.observe(clearedOwner, new LiveDataObserver<>(new Function1<SingleUseHolder<Unit>, Unit>() {
            public Unit invoke(SingleUseHolder<Unit> singleUseHolder) {
                if (singleUseHolder != null && singleUseHolder.takeOnce() != null) {
                    // The cleared event leads to the update dialog rather than the post dialog.
                    QuavoNixFragment.this.showEditConfirm();
                }
                return Unit.INSTANCE;
            }
        }));
        LiveData<SingleUseHolder<Unit>> deletedEvent = quavoNixViewModel.getDeletedEvent();
        LifecycleOwner deletedOwner = getViewLifecycleOwner();
        deletedEvent.observe(deletedOwner, new LiveDataObserver<>(new Function1<SingleUseHolder<Unit>, Unit>() {
            public Unit invoke(SingleUseHolder<Unit> singleUseHolder) {
                if (singleUseHolder != null && singleUseHolder.takeOnce() != null) {
                    // The deleted event leads to the dialog that broadcasts that the report is
                    // gone.
                    QuavoNixFragment.this.showCancelConfirm();
                }
                return Unit.INSTANCE;
            }
        }));
        LiveData<SingleUseHolder<ReportError>> errorEvent = quavoNixViewModel.getErrorEvent();
        LifecycleOwner errorOwner = getViewLifecycleOwner();
        errorEvent.observe(errorOwner, new LiveDataObserver<>(new Function1<SingleUseHolder<ReportError>, Unit>() {
            public Unit invoke(SingleUseHolder<ReportError> singleUseHolder) {
                if (singleUseHolder != null) {
                    ReportError takeOnce = singleUseHolder.takeOnce();
                    if (takeOnce != null) {
                        // Each error holder produces at most one message dialog, under the same
                        // takeOnce rule.
                        QuavoNixFragment.this.showMessageDialog(takeOnce);
                    }
                }
                return Unit.INSTANCE;
            }
        }));
        LiveData<SingleUseHolder<String>> resultEvent = quavoNixViewModel.getResultEvent();

        LifecycleOwner resultOwner = getViewLifecycleOwner();
        resultEvent.observe(resultOwner,
            new LiveDataObserver<>(new Function1<SingleUseHolder<String>, Unit>() {
                public Unit invoke(SingleUseHolder<String> singleUseHolder) {
                    if (singleUseHolder != null) {
                        String url = singleUseHolder.takeOnce();
                        if (url != null) {
                            // Opens the returned URL in the router's web view. The $default helper
                            // with mask 4 leaves the third argument at its declared default.
                            AppRouter.DefaultImpls.routeToWebView$default(getUrlHandler(), applicationContext, url, null, 4, null);
                        }
                    }
                    return Unit.INSTANCE;
                }
            })
        );
    }

    public final void onCameraGranted() {
        // Camera granted case: granted, and no settings flag.
        requestCameraPermission(true, false);
    }

    public final void onStorageGranted() {
        // Storage granted case: granted, and no settings flag. Together with a granted camera
        // result this opens the picker.
        requestStoragePermission(true, false);
    }

    public final void onStorageGrantedAgain() {
        requestStoragePermission(true, false);
    }

    /**
     * The name comes from the current time in milliseconds, as "<millis>.jpg" under
     * cache/QuavoNixPost. Two calls in the same millisecond reuse one file. An IOException is
     * only logged, and the file is returned even if it was not created.
     */
    private final File createImageFile(Context context) {
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(context.getCacheDir(), "QuavoNixPost/" + fileName);
        if (!file.exists()) {
            try {
                File parentFile = file.getParentFile();
                if (parentFile != null) {
                    // Creates cache/QuavoNixPost on first use. The boolean result is ignored, and
                    // a missing directory then surfaces as the IOException from createNewFile.
                    parentFile.mkdirs();
                }
                file.createNewFile();
            } catch (IOException e) {
                ErrorLogger.error(e);
            }
        }
        return file;
    }

    /**
     * The "output" extra gives the camera the FileProvider URI to write the full image to, which
     * is why onActivityResult may receive no data URI.
     */
    private final Intent createCameraIntent(Uri uri) {
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        intent.putExtra("output", uri);
        return intent;
    }

    /**
     * Asks for any openable image through GET_CONTENT, so the returned data is a content URI from
     * a gallery or file app.
     */
    private final Intent createGalleryIntent() {
        Intent intent = new Intent("android.intent.action.GET_CONTENT");
        intent.addCategory("android.intent.category.OPENABLE");
        intent.setType("image/*");
        return intent;
    }
}
