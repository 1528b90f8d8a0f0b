/*
 * Shows one image, loaded with Glide from a URL argument, in a transparent dialog with no title.
 * The window stays hidden until the image is ready, and the dialog dismisses itself if loading
 * fails. The caller builds the fragment with the companion's newInstance and shows it with
 * showWithListener, which stores the callback first. onViewCreated hides the window and starts
 * loadImage, which also fills the optional positive button and negative text link from the
 * arguments. Either click notifies the listener and dismisses, and every destruction of the view
 * calls onDismiss.
 */
package app.calendar.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import app.binding6.RoundClipLinearBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import tv.every.delishkitchen.ui.widget.RoundClipLayout;

public final class ImageDialogFragment2 extends DialogFragment {
    public static final Companion Companion = new Companion(null);

    public static ImageDialogFragment2 newInstance(String imageUrl, String positiveButtonText, String negativeButtonText) {
        return Companion.newInstance(imageUrl, positiveButtonText, negativeButtonText);
    }
    /**
     * Tag used by showWithListener: the simple name of the Companion object's class.
     */
    private static final String TAG = Companion.getClass().getSimpleName();
    private RoundClipLinearBinding binding;
    /**
     * Kept only in this field, not in the arguments bundle; every callback is skipped while it is
     * null.
     */
    private ImageDialogListener listener;

    /**
     * onPositive or onNegative fires on the matching click, and onDismiss follows when the view is
     * torn down.
     */
    public interface ImageDialogListener {
        void onDismiss();

        void onNegative();

        void onPositive();
    }

    private final RoundClipLinearBinding getBinding() {
        RoundClipLinearBinding roundClipLinearBinding = this.binding;
        Intrinsics.checkNotNull(roundClipLinearBinding);
        return roundClipLinearBinding;
    }

    /**
     * Must run after the binding exists, because it loads into imageView and configures button and
     * textView.
     */
    private final void loadImage() {
        ((RequestBuilder) Glide.with(requireContext()).load(requireArguments().getString("key_arg_image_url")).fitCenter()).listener(new RequestListener() {
            // Shows the dialog window once the image is ready.
            public boolean onImageReady(Drawable drawable, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                Dialog dialog = ImageDialogFragment2.this.getDialog();
                Window window;
                View decorView;
                if (dialog != null && (window = dialog.getWindow()) != null) {
                    decorView = window.getDecorView();
                } else {
                    decorView = null;
                }
                if (decorView != null) {
                    decorView.setVisibility(View.VISIBLE);
                }
                // Returning false lets Glide go on to set the drawable into the image view.
                return false;
            }

            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                // A failed load closes a dialog that never became visible; returning false leaves
                // Glide's own failure handling to run.
                ImageDialogFragment2.this.dismiss();
                return false;
            }

            @Override
            public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                // Passes Glide's untyped callback on to onImageReady, casting the resource to
                // Drawable.
                return onImageReady((Drawable) resource, model, target, dataSource, isFirstResource);
            }
        }).into(getBinding().imageView);
        final String positiveButtonText = requireArguments().getString("key_arg_positive_button_text");
        // When no positive text is given, the button is hidden instead of shown empty.
        if (positiveButtonText != null) {
            getBinding().button.setText(positiveButtonText);
            getBinding().button.setOnClickListener(view -> onPositiveClick(this, view));
        } else {
            getBinding().button.setVisibility(View.GONE);
        }
        final String negativeButtonText = requireArguments().getString("key_arg_negative_button_text");
        // The same rule applies to the negative action, which is a text view rather than a button.
        if (negativeButtonText == null) {
            getBinding().textView.setVisibility(View.GONE);
        } else {
            getBinding().textView.setText(negativeButtonText);
            getBinding().textView.setOnClickListener(view -> onNegativeClick(this, view));
        }
    }

    /**
     * Notifies the listener, if one is set, before dismissing; onDismiss follows later from
     * onDestroyView.
     */
    private static final void onNegativeClick(ImageDialogFragment2 imageDialogFragment2, View view) {
        Intrinsics.checkNotNullParameter(imageDialogFragment2, "this$0");
        ImageDialogListener imageDialogListener = imageDialogFragment2.listener;
        if (imageDialogListener != null) {
            imageDialogListener.onNegative();
        }
        imageDialogFragment2.dismiss();
    }

    private static final void onPositiveClick(ImageDialogFragment2 imageDialogFragment2, View view) {
        Intrinsics.checkNotNullParameter(imageDialogFragment2, "this$0");
        ImageDialogListener imageDialogListener = imageDialogFragment2.listener;
        if (imageDialogListener != null) {
            imageDialogListener.onPositive();
        }
        imageDialogFragment2.dismiss();
    }

    /**
     * The listener is set before show so that both clicks and the dismissal reach it.
     */
    public final void showWithListener(FragmentManager fm, ImageDialogListener listener) {
        Intrinsics.checkNotNullParameter(fm, "fm");
        this.listener = listener;
        show(fm, TAG);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated without a parent; the dialog provides the container.
        this.binding = RoundClipLinearBinding.inflate(LayoutInflater.from(requireContext()));
        RoundClipLayout root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so the destroyed view is not kept; getBinding throws from this point on.
        this.binding = null;
        ImageDialogListener imageDialogListener = this.listener;
        if (imageDialogListener != null) {
            // Runs on every destruction of the view, so it also follows onPositive and onNegative.
            imageDialogListener.onDismiss();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        View decorView;
        Window window;
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // The window stays hidden until the image has loaded.
        Dialog dialog = getDialog();
        if (dialog != null && (window = dialog.getWindow()) != null) {
            decorView = window.getDecorView();
        } else {
            decorView = null;
        }
        if (decorView != null) {
            decorView.setVisibility(View.GONE);
        }
        // Started only after the window is hidden, so the dialog cannot appear before the image
        // does.
        loadImage();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Intrinsics.checkNotNullExpressionValue(dialog, "super.onCreateDialog(savedInstanceState)");
        Window window = dialog.getWindow();
        if (window != null) {
            // Transparent, so the round-clipped layout's own shape is what shows.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // The feature must be requested before content is set.
            window.requestFeature(Window.FEATURE_NO_TITLE);
        }
        return dialog;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final ImageDialogFragment2 newInstance(String imageUrl, String positiveButtonText, String negativeButtonText) {
            // Only the URL is required. Button texts are stored only when non-null, so a missing
            // key later hides that control.
            Intrinsics.checkNotNullParameter(imageUrl, "imageUrl");
            ImageDialogFragment2 imageDialogFragment2 = new ImageDialogFragment2();
            Bundle bundle = new Bundle();
            bundle.putString("key_arg_image_url", imageUrl);
            if (positiveButtonText != null) {
                bundle.putString("key_arg_positive_button_text", positiveButtonText);
            }
            if (negativeButtonText != null) {
                bundle.putString("key_arg_negative_button_text", negativeButtonText);
            }
            imageDialogFragment2.setArguments(bundle);
            return imageDialogFragment2;
        }

        private Companion() {
        }
    }
}
