/*
 * Shows a live program's time range and title, built from three strings passed through arguments.
 * newInstance writes the start time, end time and title into a Bundle under fixed keys, and the
 * constructor sets up lazy readers for those keys. onCreateDialog formats the two times as hour
 * and minute into a range string and fills in the title. show must be used to open the dialog,
 * since it stores the listener that onCreate checks and the buttons call.
 */
package live2;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import app.core.DateUtils;
import app.livechat.IdResources;
import app.livechat.LayoutIds2;
import app.livechat.StringResources;

import kotlin.Lazy;
import kotlin.LazyKt;

import bundle.BundleExtractor;

import com.google.android.material.card.MaterialCardView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * Dialog showing a live program's time range and title with two action buttons. Both buttons
 * notify the listener, if one is set, and then call dismiss().
 */
public final class LiveInfoDialog extends DialogFragment {

    /**
     * Each Lazy reads its argument once, on the first getValue, and then returns the cached string
     * on later calls.
     */
    private final Lazy startAt;
    private final Lazy endAt;
    private final Lazy liveTitle;
    @Nullable
    private LiveInfoListener listener;

    /**
     * Storing the listener before show(fm, TAG) commits the transaction means onCreate, which runs
     * later, finds it set.
     */
    public final void show(@NonNull FragmentManager fm, @NonNull LiveInfoListener onLiveAPopupListener) {
        Intrinsics.checkNotNullParameter(fm, "fm");
        Intrinsics.checkNotNullParameter(onLiveAPopupListener, "onLiveAPopupListener");
        // Stored only here. A dialog recreated without it (after a configuration change) closes.
        listener = onLiveAPopupListener;
        show(fm, TAG);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A null listener here means the dialog was not opened through show, so it closes at once;
        // dismissAllowingStateLoss does not throw even if the host's state has already been saved.
        if (listener == null) {
            dismissAllowingStateLoss();
        }
    }

    @NonNull
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireActivity());
        // Feature 1 is Window.FEATURE_NO_TITLE, and it has to be requested before setContentView
        // on the next line, or the call throws.
        dialog.requestWindowFeature(1);
        dialog.setContentView(LayoutIds2.liveInfoDialog);
        Window window = dialog.getWindow();
        if (window != null) {
            // A fully transparent color (ARGB 0) replaces the default window background, so only
            // the layout's own shapes are drawn.
            window.setBackgroundDrawable(new ColorDrawable(0));
        }

        AppCompatTextView timeText = dialog.findViewById(IdResources.timeText);
        // Both ISO 8601 strings are parsed and reformatted to hour and minute, so a start at 9:05
        // in the evening shows as "21:05" and any date part is dropped.
        Object[] args = new Object[]{
            DateUtils.instance.formatDate(DateUtils.instance.parseIso8601(getStartAt()), "HH:mm"),
            DateUtils.instance.formatDate(DateUtils.instance.parseIso8601(getEndAt()), "HH:mm")
        };
        // timeRange is a format string resource; the two formatted times fill its placeholders in
        // start, end order.
        timeText.setText(getString(StringResources.timeRange, args));

        AppCompatTextView liveTitleText = dialog.findViewById(IdResources.liveTitleText);
        liveTitleText.setText(getLiveTitle());

        MaterialCardView materialCardView1 = dialog.findViewById(IdResources.primaryButton);
        materialCardView1.setOnClickListener(view -> onPrimaryClick(LiveInfoDialog.this,view));
        MaterialCardView materialCardView2 = dialog.findViewById(IdResources.secondaryButton);
        materialCardView2.setOnClickListener(view -> onSecondaryClick(LiveInfoDialog.this,view));

        // Back presses and outside taps no longer close the dialog, so once it is showing the two
        // buttons are the only way out.
        setCancelable(false);
        return dialog;
    }

    /**
     * Calling any of these three getters triggers the argument lookup, so none may be called
     * before newInstance has attached the arguments.
     */
    private final String getStartAt() {
        Lazy lazyValue = this.startAt;
        return (String)lazyValue.getValue();
    }

    private final String getEndAt() {
        Lazy lazyValue = this.endAt;
        return (String)lazyValue.getValue();
    }

    private final String getLiveTitle() {
        Lazy lazyValue = this.liveTitle;
        return (String)lazyValue.getValue();
    }

    public LiveInfoDialog() {
        super();
        // The lambdas run only when invoked, after newInstance() has attached the arguments with
        // setArguments. The keys must match the ones written there.
        this.startAt = LazyKt.lazy(() -> BundleExtractor.INSTANCE.getRequiredString(getArguments(), "key_start_at"));
        this.endAt = LazyKt.lazy(() -> BundleExtractor.INSTANCE.getRequiredString(getArguments(), "key_end_at"));
        this.liveTitle = LazyKt.lazy(() -> BundleExtractor.INSTANCE.getRequiredString(getArguments(), "key_live_title"));
    }

    public interface LiveInfoListener {
        void onPrimaryAction();

        void onSecondaryAction();
    }

    /** Companion.newInstance for Kotlin callers. */
    public static LiveInfoDialog newInstance(@NotNull String startAt, @NotNull String endAt, @NotNull String liveTitle) {
        return Companion.newInstance(startAt, endAt, liveTitle);
    }

    public static final @NotNull LiveInfoDialog.Companion Companion = new LiveInfoDialog.Companion((DefaultConstructorMarker)null);

    /**
     * Holds the simple name of the nested Companion class, "Companion", which show passes as the
     * fragment tag.
     */
    private static final String TAG = LiveInfoDialog.Companion.getClass().getSimpleName();

    /**
     * Bound to the primary button; it notifies first, so the listener runs while the dialog is
     * still showing, and dismisses afterwards.
     */
    private static final void onPrimaryClick(LiveInfoDialog liveInfoDialog, View it) {
        Intrinsics.checkNotNullParameter(liveInfoDialog,"this$0");
        LiveInfoListener infoListener = liveInfoDialog.listener;
        if (infoListener != null) {
            infoListener.onPrimaryAction();
        }
        liveInfoDialog.dismiss();
    }

    /**
     * Same sequence as onPrimaryClick, for the secondary button.
     */
    private static final void onSecondaryClick(LiveInfoDialog liveInfoDialog, View it) {
        Intrinsics.checkNotNullParameter(liveInfoDialog,"this$0");
        LiveInfoListener infoListener = liveInfoDialog.listener;
        if (infoListener != null) {
            infoListener.onSecondaryAction();
        }
        liveInfoDialog.dismiss();
    }

    public static final class Companion {
        private Companion() {
        }

        @NotNull
        public LiveInfoDialog newInstance(@NotNull String startAt, @NotNull String endAt, @NotNull String liveTitle) {
            Intrinsics.checkNotNullParameter(startAt, "startAt");
            Intrinsics.checkNotNullParameter(endAt, "endAt");
            Intrinsics.checkNotNullParameter(liveTitle, "liveTitle");
            final LiveInfoDialog dialog = new LiveInfoDialog();
            Bundle args = new Bundle();
            args.putString("key_start_at", startAt);
            args.putString("key_end_at", endAt);
            args.putString("key_live_title", liveTitle);
            dialog.setArguments(args);
            return dialog;
        }

        /**
         * Used only by the static Companion field; the marker argument is ignored.
         */
        public Companion(DefaultConstructorMarker it) {
            this();
        }
    }
}
