/*
 * Shows an image dialog with confirm and dismiss buttons. The image comes from a URL, or otherwise
 * a resource id, loaded by Glide, and the button texts default to string resources.
 * Factory.newInstance packs the URL and optional texts into the arguments, which onViewCreated
 * reads back. The window stays hidden until Glide reports the image ready, and the dialog
 * dismisses itself if loading fails. observeResults registers listeners on a caller-supplied
 * FragmentManager and shows the dialog there; a confirm tap records CONFIRM and posts
 * "key_on_confirm", and every dismissal posts "key_on_close", reported as CONFIRM or, when nothing
 * was recorded, DISMISS.
 */
package app.recipe2;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.core.os.BundleKt;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentKt;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import app.binding.recipe.MealMenuTagAdapter;
import app.param.FavoriteCampaignKind;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import tv.every.delishkitchen.ui.widget.RoundClipLayout;

public final class ImageConfirmDialog extends DialogFragment {

    public static final Factory Factory = new Factory(null);

    /**
     * The binding; non-null only between onCreateView and onDestroyView.
     */
    private MealMenuTagAdapter binding;
    /**
     * Null until confirm is tapped; onCloseResult maps null to DISMISS.
     */
    private DialogAction clickResult;

    /**
     * Throws when called while no view exists.
     */
    private final MealMenuTagAdapter requireBinding() {
        MealMenuTagAdapter mealMenuTagAdapter = this.binding;
        Intrinsics.checkNotNull(mealMenuTagAdapter);
        return mealMenuTagAdapter;
    }

    /**
     * Closes without recording an action, so the close listener gets DISMISS.
     */
    private static final void onCancelClick(ImageConfirmDialog imageDialog, View view) {
        Intrinsics.checkNotNullParameter(imageDialog, "this$0");
        imageDialog.dismiss();
    }

    /**
     * clickResult is set before dismiss() because dismissal posts the close result, whose listener
     * reads it; the confirm result is posted before the close result.
     */
    private static final void onConfirmClick(ImageConfirmDialog imageDialog, View view) {
        Intrinsics.checkNotNullParameter(imageDialog, "this$0");
        imageDialog.clickResult = DialogAction.CONFIRM;
        FragmentKt.setFragmentResult(
                imageDialog, "key_on_confirm", BundleKt.bundleOf());
        imageDialog.dismiss();
    }

    private static final void onConfirmResult(Function0 confirmListener, String requestKey, Bundle bundle) {
        Intrinsics.checkNotNullParameter(confirmListener, "$confirmListener");
        Intrinsics.checkNotNullParameter(requestKey, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(bundle, "<anonymous parameter 1>");
        confirmListener.invoke();
    }

    /**
     * Runs for every close, including the self-dismiss after a failed image load, which reports
     * DISMISS; a null closeListener makes it a no-op.
     */
    private static final void onCloseResult(ImageConfirmDialog imageDialog, Function1 closeListener, String requestKey, Bundle bundle) {
        Intrinsics.checkNotNullParameter(imageDialog, "this$0");
        Intrinsics.checkNotNullParameter(requestKey, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(bundle, "<anonymous parameter 1>");
        DialogAction dialogAction = imageDialog.clickResult;
        if (dialogAction == null) {
            dialogAction = DialogAction.DISMISS;
        }
        if (closeListener != null) {
            closeListener.invoke(dialogAction);
        }
    }

    /**
     * fragmentManager must be the manager the dialog is shown on, which the last line ensures,
     * because setFragmentResult posts to the dialog's parent manager. Listeners fire only while
     * lifecycleOwner is at least started, and a later call replaces listeners for the same keys.
     * confirmListener is required, closeListener may be null.
     */
    public final void observeResults(LifecycleOwner lifecycleOwner, FragmentManager fragmentManager, String tag, Function0 confirmListener, Function1 closeListener) {
        Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
        Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
        Intrinsics.checkNotNullParameter(confirmListener, "confirmListener");
        fragmentManager.setFragmentResultListener("key_on_confirm", lifecycleOwner,
                (requestKey, bundle) -> onConfirmResult(confirmListener, requestKey, bundle));
        ImageConfirmDialog imageConfirmDialog = this;
        fragmentManager.setFragmentResultListener("key_on_close", lifecycleOwner,
                (requestKey, bundle) -> onCloseResult(imageConfirmDialog, closeListener, requestKey, bundle));
        super.show(fragmentManager, tag);
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated from the fragment's context; the passed inflater and container are not used.
        this.binding = MealMenuTagAdapter.inflate(LayoutInflater.from(requireContext()));
        RoundClipLayout root = requireBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding releases the old view hierarchy while the fragment instance lives
        // on.
        this.binding = null;
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // A URL string wins; otherwise an int resource id is read, and getInt yields 0 when that
        // key is absent. Glide accepts either kind of model, hence the Object type.
        Object imageSource = requireArguments().getString("key_arg_image_url");
        if (imageSource == null) {
            imageSource = Integer.valueOf(requireArguments().getInt("key_arg_image_res"));
        }
        String trialText = requireArguments().getString("key_arg_trial_text");
        // Missing texts fall back to string resources, so a Factory call with null texts still
        // labels both buttons.
        if (trialText == null) {
            trialText = requireContext().getString(FavoriteCampaignKind.trial_confirm_button_text);
        }
        Intrinsics.checkNotNullExpressionValue(trialText, "requireArguments().getSt…rial_confirm_button_text)");
        String dismissText = requireArguments().getString("key_arg_dismiss_text");
        if (dismissText == null) {
            dismissText = requireContext().getString(FavoriteCampaignKind.dismiss_text_view_text);
        }
        Intrinsics.checkNotNullExpressionValue(dismissText, "requireArguments().getSt…l_dismiss_text_view_text)");
        // Keep the dialog hidden until the image has loaded
        View decorView = null;
        // DialogFragment builds the dialog before the view, so getDialog() is normally set here;
        // the null checks cover a missing dialog or window, and then nothing is hidden.
        Dialog dialog = getDialog();
        Window window = dialog != null ? dialog.getWindow() : null;
        if (window != null) {
            decorView = window.getDecorView();
        }
        if (decorView != null) {
            // GONE hides the whole window content, buttons included, so nothing can be tapped
            // before the image shows.
            decorView.setVisibility(View.GONE);
        }
        ((RequestBuilder) Glide.with(requireContext()).load(imageSource).dontAnimate()).listener(new RequestListener() {
            // Makes the window visible again once the image is ready.
            // Returning false lets Glide still set the drawable into the target.
            public boolean showDecorView(Drawable drawable, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                View view2 = null;
                Dialog dialog2 = ImageConfirmDialog.this.getDialog();
                Window window2 = dialog2 != null ? dialog2.getWindow() : null;
                if (window2 != null) {
                    view2 = window2.getDecorView();
                }
                if (view2 != null) {
                    view2.setVisibility(View.VISIBLE);
                }
                return false;
            }

            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                // A failed load closes the dialog, which posts the close result with DISMISS since
                // no action was recorded; returning false leaves Glide's own failure handling on
                // the target in place.
                ImageConfirmDialog.this.dismiss();
                return false;
            }

            @Override
            public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                // The resource is cast to Drawable because the request loads drawables by default.
                return showDecorView((Drawable) resource, model, target, dataSource, isFirstResource);
            }
        }).into(requireBinding().image);

        requireBinding().dismissButton.setText(dismissText);
        requireBinding().dismissButton.setOnClickListener(view1 -> onCancelClick(this, view1));
        requireBinding().confirmButton.setText(trialText);
        requireBinding().confirmButton.setOnClickListener(view1 -> onConfirmClick(this, view1));
    }

    @Override // androidx.fragment.app.DialogFragment, android.content.DialogInterface.OnDismissListener
    public void onDismiss(DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        super.onDismiss(dialog);
        // Posted on every dismissal path: the buttons, back press, an outside tap and the
        // failed-load dismiss.
        FragmentKt.setFragmentResult(this, "key_on_close", BundleKt.bundleOf());
    }

    @Override // androidx.fragment.app.DialogFragment
    public Dialog onCreateDialog(Bundle bundle) {
        Dialog dialog = super.onCreateDialog(bundle);
        Intrinsics.checkNotNullExpressionValue(dialog, "super.onCreateDialog(savedInstanceState)");
        Window window = dialog.getWindow();
        if (window != null) {
            // A transparent, untitled window shows only the layout's own content; the feature is
            // requested here because features must be requested before the dialog's content is
            // set.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.requestFeature(Window.FEATURE_NO_TITLE);
        }
        return dialog;
    }

    /**
     * Null texts are left out of the arguments, so onViewCreated falls back to the resource
     * defaults.
     */
    public static ImageConfirmDialog create(String imageUrl, String trialText, String dismissText) {
        return new Factory((DefaultConstructorMarker) null).newInstance(imageUrl, trialText, dismissText);
    }

    /**
     * Only the image URL is given; both button texts use their defaults.
     */
    public static ImageConfirmDialog create(String imageUrl) {
        return new Factory((DefaultConstructorMarker) null).newInstance(imageUrl, null, null);
    }

    public static final class Factory {
        private Factory() {
        }

        // Default-argument entry: bits 2 and 4 of mask drop the optional texts
        public static ImageConfirmDialog newInstance$default(Factory factory, String imageUrl, String trialText, String dismissText, int mask, Object marker) {
            // For example mask 6 (2 | 4) turns newInstance$default(f, url, "x", "y", 6, null) into
            // newInstance(url, null, null); no bit is checked for imageUrl, which has no default.
            return factory.newInstance(imageUrl, (mask & 2) != 0 ? null : trialText, (mask & 4) != 0 ? null : dismissText);
        }

        public final ImageConfirmDialog newInstance(String imageUrl, String trialText, String dismissText) {
            // Only the URL key is written for the image; texts are added only when non-null.
            Intrinsics.checkNotNullParameter(imageUrl, "imageUrl");
            ImageConfirmDialog imageConfirmDialog = new ImageConfirmDialog();
            Bundle bundle = new Bundle();
            bundle.putString("key_arg_image_url", imageUrl);
            if (trialText != null) {
                bundle.putString("key_arg_trial_text", trialText);
            }
            if (dismissText != null) {
                bundle.putString("key_arg_dismiss_text", dismissText);
            }
            imageConfirmDialog.setArguments(bundle);
            return imageConfirmDialog;
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }
    }
}
