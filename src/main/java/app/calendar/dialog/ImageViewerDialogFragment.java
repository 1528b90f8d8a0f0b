/*
 * Runs a full-screen dialog showing one image URI. newInstance stores the URI in the arguments,
 * and the constructor sets up a lazy reader that reads it on first use. onCreateDialog drops the
 * title and sets the fullscreen flag, and onCreateView inflates ImagePairBinding. onStart
 * stretches the window to fill the screen with a transparent background. onViewCreated loads the
 * URI into imageTwo with a placeholder and makes imageOne close the dialog.
 */
package app.calendar.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.Glide;

import java.util.Objects;

import app.binding6.ImagePairBinding;

import app.resources.BackgroundIds;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/**
 * A viewer for one image URI; tapping imageOne calls dismiss. show is skipped when a dialog under
 * the same tag is already up.
 */
public final class ImageViewerDialogFragment extends DialogFragment {

    /**
     * Holds the factory; the static newInstance delegates to it.
     */
    public static final class Companion {

        /**
         * [ImageViewerDialogFragment] を生成します。
         *
         * @param uri 表示する画像のURI
         */
        public final ImageViewerDialogFragment newInstance(String uri) {
            ImageViewerDialogFragment imageviewerdialogfragment = new ImageViewerDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putString("key_arg_uri", uri);
            imageviewerdialogfragment.setArguments(bundle);
            return imageviewerdialogfragment;
        }

    }

    public static ImageViewerDialogFragment newInstance(String uri) {
        return Companion.newInstance(uri);
    }

    public ImageViewerDialogFragment() {
        super();
        // Lazy so that the arguments are read on first use, after newInstance has called
        // setArguments. A missing key_arg_uri then throws NullPointerException.
        uriLazy = LazyKt.lazy(new Function0<String>() {
            @Override
            public final String invoke() {
                String uri = ImageViewerDialogFragment.this.requireArguments().getString("key_arg_uri");
                Objects.requireNonNull(uri);
                return uri;
            }
        });
    }

    /**
     * A null tag is looked up as an empty string.
     */
    private final boolean isAlreadyShowing(FragmentManager fm, final String tag) {
        String tagvalue = tag;
        if (tagvalue == null)
            tagvalue = "";
        final Fragment fragment = fm.findFragmentByTag(tagvalue);
        // A fragment under the tag counts as showing only when it is a DialogFragment whose
        // getDialog() is non-null.
        return fragment != null && fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null;
    }

    /**
     * Throws NullPointerException until onCreateView has assigned the binding.
     */
    private final ImagePairBinding getBinding() {
        final ImagePairBinding imagePairBinding = this.binding;
        Objects.requireNonNull(imagePairBinding);
        return imagePairBinding;
    }

    /**
     * The first call reads the arguments; later calls return the cached value.
     */
    private final String getUri() {
        return (String) this.uriLazy.getValue();
    }

    /**
     * The clicked view is ignored; a tap only calls dismiss.
     */
    private static final void onCloseClick$lambda$2(
            final ImageViewerDialogFragment fragment, final View it) {
        fragment.dismiss();
    }

    /**
     * ダイアログを表示します。
     *
     * @param manager [FragmentManager]
     * @param tag     タグ
     */
    @Override
    public void show(final FragmentManager manager, final String tag) {
        // A fragment found under the tag whose dialog is null does not block showing, so this
        // instance is added.
        if (!isAlreadyShowing(manager, tag)) {
            super.show(manager, tag);
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        // Inflated from getContext() with no parent; the supplied inflater and container are not
        // used.
        this.binding = ImagePairBinding.inflate(
                LayoutInflater.from(this.getContext()), null, false);
        final ConstraintLayout root = this.getBinding()
                .getRoot();
        return root;
    }

    @Override
    public void onStart() {
        // Runs after super.onStart on every call, so the window layout and background are reapplied
        // each time.
        super.onStart();
        final Dialog dialog = this.getDialog();
        if (dialog != null) {
            final Window window = dialog.getWindow();
            if (window != null) {
                // MATCH_PARENT in both directions makes the window fill the screen. The
                // transparent background leaves only the layout visible.
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        ImagePairBinding imagePairBinding = this.getBinding();
        ConstraintLayout root = imagePairBinding.getRoot();

        Context context = root.getContext();
        // Glide is scoped to the root view's context. imageTwo shows the image, while imageOne
        // only serves as the close target.
        Glide.with(context).load(this.getUri()).placeholder(BackgroundIds.placeholder)
                .into(this.getBinding().imageTwo);

        this.getBinding()
                .imageOne
                .setOnClickListener(clickedView -> onCloseClick$lambda$2(
                        ImageViewerDialogFragment.this, clickedView));
    }

    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The no-title feature is requested before the dialog sets its content, and
        // FLAG_FULLSCREEN hides the status bar while the dialog is up.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        final Window window = dialog.getWindow();
        if (window != null) {
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        return dialog;
    }

    public static final Companion Companion = new Companion();

    /**
     * Assigned in onCreateView and read through getBinding.
     */
    private ImagePairBinding binding;

    /**
     * Created in the constructor, but its value is computed only on the first getUri call.
     */
    private final Lazy<String> uriLazy;
}
