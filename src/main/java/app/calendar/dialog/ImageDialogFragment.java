/*
 * Builds and runs a dialog with a title, a message, a remote image and two buttons. newInstance
 * packs all texts and URLs into the arguments, and show(fm, listener) stores the listener and adds
 * the fragment under TAG. onCreateDialog gives the window a transparent background and no title,
 * onCreateView inflates the binding, and onViewCreated hides the decor view before bindContent
 * starts the image load and wires the texts and buttons. The close button reports onCloseClick and
 * the link label reports onLinkClick, and both then call dismiss. onDestroyView clears the binding
 * and reports onDismiss, so onDismiss also follows a click or a failed load.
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
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.Objects;

import app.binding6.RoundClipMenuBinding;

import app.resources.TextIds;

import tv.every.delishkitchen.ui.widget.RoundClipLayout;

/**
 * Shows a title, a message, a remote image and two buttons. The window stays hidden until the
 * image loads, and a failed load calls dismiss without ever showing it.
 */
public final class ImageDialogFragment extends DialogFragment {

    /**
     * None of the three callbacks fires unless show(fm, listener) stored a listener on this
     * instance.
     */
    public interface ImageDialogListener {

        /**
         * リンククリック時のコールバックです。
         *
         * @param linkUrl リンクURL
         */
        void onLinkClick(String linkUrl);

        /**
         * 閉じるボタンクリック時のコールバックです。
         */
        void onCloseClick();

        /**
         * ダイアログが閉じた時のコールバックです。
         */
        void onDismiss();
    }

    public static final class Companion {
        /**
         * [ImageDialogFragment] を生成します。
         *
         * @param title           タイトル
         * @param message         メッセージ
         * @param imageUrl        画像URL
         * @param linkButtonText  リンクボタンテキスト
         * @param linkUrl         リンクURL
         * @param closeButtonText 閉じるボタンテキスト（省略可能）
         */
        public final ImageDialogFragment newInstance(final String title, final String message,
                                                     final String imageUrl, final String linkButtonText,
                                                     final String linkUrl, final String closeButtonText) {
            // Title, message, image URL, link text and link URL are stored even when null; only
            // the close label is stored conditionally.
            final ImageDialogFragment imagedialogfragment = new ImageDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putString("key_arg_title_text", title);
            bundle.putString("key_arg_message_text", message);
            bundle.putString("key_arg_image_url", imageUrl);
            bundle.putString("key_arg_link_button_text", linkButtonText);
            bundle.putString("key_arg_link_url", linkUrl);
            // Leaving the close label out makes bindContent fall back to the TextIds.close string.
            if (closeButtonText != null) {
                bundle.putString("key_arg_close_button_text", closeButtonText);
            }
            imagedialogfragment.setArguments(bundle);
            return imagedialogfragment;
        }
    }

    /**
     * Static shortcut to the same factory on the Companion instance.
     */
    public static ImageDialogFragment newInstance(String title, String message, String imageUrl,
                                                  String linkButtonText, String linkUrl, String closeButtonText) {
        return Companion.newInstance(title, message, imageUrl, linkButtonText, linkUrl, closeButtonText);
    }

    public ImageDialogFragment() {
        super();
    }

    /**
     * Throws NullPointerException before onCreateView assigns the binding and after onDestroyView
     * clears it.
     */
    private final RoundClipMenuBinding getBinding() {
        RoundClipMenuBinding framelayoutBinding = this.binding;
        Objects.requireNonNull(framelayoutBinding);
        return framelayoutBinding;
    }

    private final void bindContent() {
        // The URL comes from the arguments; fitCenter scales the image to fit inside imageView.
        RequestBuilder<Drawable> requestBuilder = Glide.with(this.requireContext())
                .load(this.requireArguments().getString("key_arg_image_url"))
                .fitCenter();
        RequestListener<Drawable> requestListener = new RequestListener<Drawable>() {

            @Override
            public boolean
            onResourceReady(final Drawable drawable, final Object model, final Target<Drawable> target, final DataSource dataSource, boolean isFirstResource) {
                View decorview;
                // The dialog or its window may be null here. The reveal is then skipped and the
                // dialog stays hidden.
                Dialog dialog = ImageDialogFragment.this.getDialog();
                if (dialog != null) {
                    Window window = dialog.getWindow();
                    if (window != null) {
                        decorview = window.getDecorView();
                    } else {
                        decorview = null;
                    }
                } else {
                    decorview = null;
                }
                if (decorview != null)
                    decorview.setVisibility(View.VISIBLE);
                // Returning false leaves Glide to put the drawable into imageView as usual.
                return false;
            }

            @Override
            public boolean onLoadFailed(final GlideException e, final Object model, final Target<Drawable> target, boolean isFirstResource) {
                ImageDialogFragment fragment = ImageDialogFragment.this;
                // On failure dismiss is called without revealing the window. Neither onCloseClick
                // nor onLinkClick is reported.
                fragment.dismiss();
                // Returning false leaves Glide's own failure handling for the target in place.
                return false;
            }
        };
        // The listener is attached before into starts the request, so both callbacks cover this
        // load.
        requestBuilder.listener(requestListener).into(this.getBinding().imageView);
        RoundClipMenuBinding framelayoutBinding = this.getBinding();
        // The title goes into countText and the message into priceText.
        framelayoutBinding.countText.setText(this.requireArguments().getString("key_arg_title_text"));
        RoundClipMenuBinding framelayoutBinding2 = this.getBinding();
        framelayoutBinding2.priceText.setText(this.requireArguments().getString("key_arg_message_text"));
        TextView closeButton = this.getBinding()
                .button;
        // A stored close label wins; otherwise the TextIds.close string is used.
        String closeButtonText = this.requireArguments().getString("key_arg_close_button_text");
        if (closeButtonText == null) {
            closeButtonText = this.requireContext().getString(
                    TextIds.close);
        }
        closeButton.setText(closeButtonText);
        RoundClipMenuBinding framelayoutBinding3 = this.getBinding();
        framelayoutBinding3.button.setOnClickListener(view -> onCloseClick(this, view));
        RoundClipMenuBinding framelayoutBinding4 = this.getBinding();
        // labelText shows the link button text and also acts as the link button.
        framelayoutBinding4.labelText.setText(this.requireArguments().getString("key_arg_link_button_text"));
        RoundClipMenuBinding framelayoutBinding5 = this.getBinding();
        framelayoutBinding5.labelText.setOnClickListener(view -> onLinkClick(this, view));
    }

    /**
     * The listener is optional, and the clicked view is ignored.
     */
    private static final void onCloseClick(ImageDialogFragment fragment, final View it) {
        ImageDialogListener imageDialogListener = fragment.listener;
        if (imageDialogListener != null) {
            imageDialogListener.onCloseClick();
        }
        // dismiss runs even when no listener is set.
        fragment.dismiss();
    }

    /**
     * The URL is read only when a listener exists, and a missing URL becomes an empty string, so
     * onLinkClick never receives null.
     */
    private static final void onLinkClick(ImageDialogFragment fragment, final View it) {
        ImageDialogListener imageDialogListener = fragment.listener;
        if (imageDialogListener != null) {
            String linkUrl = fragment.requireArguments().getString("key_arg_link_url");
            if (linkUrl == null) {
                linkUrl = "";
            }
            imageDialogListener.onLinkClick(linkUrl);
        }
        fragment.dismiss();
    }

    /**
     * ダイアログを表示します。
     *
     * @param fm       [FragmentManager]
     * @param listener [ImageDialogListener]
     */
    public final void show(FragmentManager fm,
                           ImageDialogListener listener) {
        // The listener lives only in this field. A re-created instance has none, so its clicks
        // only call dismiss.
        this.listener = listener;
        // Adds the fragment under TAG through DialogFragment.show.
        this.show(fm, TAG);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        // Inflated from requireContext() rather than the supplied inflater, with no parent. The
        // binding stays set until onDestroyView clears it.
        this.binding = RoundClipMenuBinding
                .inflate(LayoutInflater.from(this.requireContext()));
        RoundClipLayout root = this.getBinding()
                .getRoot();
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared after super.onDestroyView, so getBinding throws from here on.
        this.binding = null;
        // onDismiss follows every view teardown while a listener is set, including the one after
        // either button or a failed load.
        ImageDialogListener imageDialogListener = this.listener;
        if (imageDialogListener != null) {
            imageDialogListener.onDismiss();
        }
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        View decorview;
        super.onViewCreated(view, savedInstanceState);
        // Same null-safe decor view lookup as the load callback; without a dialog or window
        // nothing is hidden.
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            final Window window = dialog.getWindow();
            if (window != null) {
                decorview = window.getDecorView();
            } else {
                decorview = null;
            }
        } else {
            decorview = null;
        }
        // 画像の読み込みが終わるまでダイアログを隠しておく
        if (decorview != null)
            decorview.setVisibility(View.GONE);
        // bindContent runs only after the window is hidden, so the dialog cannot appear before the
        // image arrives.
        this.bindContent();
    }

    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        // The window gets a transparent background so nothing outside the inflated layout is
        // painted. Its title feature is requested here, before the dialog sets its content.
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        final Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.requestFeature(Window.FEATURE_NO_TITLE);
        }
        return dialog;
    }

    public static final Companion Companion = new Companion();

    /**
     * getSimpleName of the nested class gives "Companion", the same string the other dialogs here
     * derive from their own Companion classes.
     */
    private static final String TAG = Companion.getClass().getSimpleName();

    private RoundClipMenuBinding binding;

    /**
     * Set only by show(fm, listener) and read by both click handlers and onDestroyView.
     */
    private ImageDialogListener listener;
}
