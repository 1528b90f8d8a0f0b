/*
 * Full-screen dialog offering a mute button and a volume button. newInstance stores an int volume
 * in the arguments, and the constructor wraps a lazy reader for it. onCreateDialog builds a
 * title-less, transparent, lightly dimmed window and wires both buttons to the listener. The
 * volume button reports the number given to newInstance, not a value chosen in the dialog.
 * onCreate closes the dialog when show did not store a listener.
 */
package live2;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import app.livechat.IdResources;
import app.livechat.LayoutIds2;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * Full-screen dialog with a mute button and a volume button. Each click reports to the listener,
 * if one is set, and then calls dismiss().
 */
public final class LiveMuteDialog extends DialogFragment {

    private final Lazy volume;
    @Nullable
    private LiveMuteListener listener;

    /**
     * The listener is assigned before show(fm, TAG) commits the fragment, so onCreate finds it
     * set.
     */
    public final void show(@NonNull FragmentManager fm, @NonNull LiveMuteListener onLiveMuteListener) {
        Intrinsics.checkNotNullParameter(fm, "fm");
        Intrinsics.checkNotNullParameter(onLiveMuteListener, "onLiveMuteListener");
        // Stored only here. A dialog recreated without it (after a configuration change) closes.
        listener = onLiveMuteListener;
        show(fm, TAG);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (listener == null) {
            dismissAllowingStateLoss();
        }
    }

    @NonNull
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireActivity());
        // Feature 1 is Window.FEATURE_NO_TITLE; it must be requested before setContentView.
        dialog.requestWindowFeature(1);
        dialog.setContentView(LayoutIds2.liveMuteDialog);
        Window window = dialog.getWindow();
        if (window != null) {
            // ARGB 0 makes the window background fully transparent.
            window.setBackgroundDrawable(new ColorDrawable(0));
        }

        // The window is fetched again before each setting, and each step is skipped on its own if
        // it is null.
        window = dialog.getWindow();
        if (window != null) {
            // Dim amount runs from 0 (no dimming) to 1 (fully dark); 0.3 only slightly darkens
            // what lies behind the dialog.
            window.setDimAmount(0.3F);
        }

        window = dialog.getWindow();
        if (window != null) {
            // -1 is ViewGroup.LayoutParams.MATCH_PARENT, so the window fills the screen in both
            // directions.
            window.setLayout(-1, -1);
        }

        AppCompatImageView muteButton = dialog.findViewById(IdResources.muteButton);
        muteButton.setOnClickListener(view -> onMuteClick(
                LiveMuteDialog.this,
                view
        ));
        AppCompatImageView volumeButton = dialog.findViewById(IdResources.volumeButton);
        volumeButton.setOnClickListener(view -> onVolumeClick(
                LiveMuteDialog.this,
                view
        ));

        // Back presses and outside taps are ignored, leaving the two buttons as the only way to
        // close the dialog.
        setCancelable(false);
        return dialog;
    }

    /**
     * Unboxes the lazily read value; with no "key_volume" entry in the arguments, getInt falls
     * back to 0.
     */
    private final int getVolume() {
        Lazy lazyVolume = this.volume;
        return ((Number)lazyVolume.getValue()).intValue();
    }

    public interface LiveMuteListener {
        void onVolumeSelected(int volume);

        void onMute();
    }

    @NonNull
    public static final LiveMuteDialog.Companion Companion = new LiveMuteDialog.Companion((DefaultConstructorMarker)null);
    /**
     * Public so callers can look the dialog up by tag; its value is "Companion", the simple name
     * of the nested class.
     */
    public static final String TAG = LiveMuteDialog.Companion.getClass().getSimpleName();

    /** Companion.newInstance for Kotlin callers. */
    public static LiveMuteDialog newInstance(int volume) {
        return Companion.newInstance(volume);
    }

    public LiveMuteDialog() {
        // The lambda reads the arguments only when it is invoked, after newInstance() has attached
        // them with setArguments. Reading them in the constructor would happen before that.
        this.volume = LazyKt.lazy(() -> requireArguments().getInt("key_volume", 0));
    }

    private static final void onMuteClick(LiveMuteDialog liveMuteDialog, View view) {
        Intrinsics.checkNotNullParameter(liveMuteDialog, "this$0");
        LiveMuteDialog.LiveMuteListener muteListener = liveMuteDialog.listener;
        if (muteListener != null) {
            muteListener.onMute();
        }

        liveMuteDialog.dismiss();
    }

    /**
     * Sends the stored volume, so a dialog made with newInstance(40) always reports 40, and then
     * closes.
     */
    private static final void onVolumeClick(LiveMuteDialog liveMuteDialog, View view) {
        Intrinsics.checkNotNullParameter(liveMuteDialog, "this$0");
        LiveMuteDialog.LiveMuteListener muteListener = liveMuteDialog.listener;
        if (muteListener != null) {
            muteListener.onVolumeSelected(liveMuteDialog.getVolume());
        }

        liveMuteDialog.dismiss();
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Exposes the same tag that show passes to the FragmentManager.
         */
        public String getTag() {
            return TAG;
        }

        @NotNull
        public LiveMuteDialog newInstance(int volume) {
            LiveMuteDialog dialog = new LiveMuteDialog();
            Bundle args = new Bundle();
            // This key must match the one read in the constructor's lazy reader.
            args.putInt("key_volume", volume);
            dialog.setArguments(args);
            return dialog;
        }

        public Companion(DefaultConstructorMarker it) {
            this();
        }
    }
}
