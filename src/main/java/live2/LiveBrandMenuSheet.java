/*
 * Bottom sheet offering one row that opens a program's detail: tapping the row notifies the
 * listener given to show and then closes the sheet. show stores the listener and opens the sheet
 * under TAG. onCreateView inflates the layout and keeps its binding in a field, and onViewCreated
 * reads that field to wire the row's click action. The listener lives only in a field, so a sheet
 * opened without it, or rebuilt by the framework, still closes on tap but reports nothing.
 */
package live2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentManager;

import app.live.binding.SheetBinding;
import ui.ViewUtils;

import kotlin.Unit;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class LiveBrandMenuSheet extends BottomSheetDialogFragment {

    /**
     * Assigned in onCreateView and read in onViewCreated; the framework calls them in that order,
     * so the binding is set by the time the click action is wired.
     */
    private SheetBinding binding;
    @Nullable
    private LiveBrandMenuListener listener;

    /**
     * The listener is stored before show(fm, TAG) commits the fragment, so it is in place by the
     * time the row can be tapped.
     */
    public final void show(
            @NonNull FragmentManager fm,
            @NonNull LiveBrandMenuListener onLiveBrandMenuListener
    ) {
        Intrinsics.checkNotNullParameter(fm, "fm");
        Intrinsics.checkNotNullParameter(onLiveBrandMenuListener, "onLiveBrandMenuListener");
        listener = onLiveBrandMenuListener;
        show(fm, TAG);
    }

    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated without a parent container; the root returned below becomes the sheet's content
        // view.
        SheetBinding it = SheetBinding.inflate(inflater);
        Intrinsics.checkNotNullExpressionValue(it, "it");
        binding = it;
        CoordinatorLayout root = it.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "inflate(inflater).also {…nding = it\n        }.root");
        return root;
    }

    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        SheetBinding binding = this.binding;
        // Reached only if onCreateView has not stored the binding; the Kotlin helper throws here
        // with the property name.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }

        // 番組詳細へ
        LinearLayout moveToLiveDetail = binding.body;
        Intrinsics.checkNotNullExpressionValue(moveToLiveDetail, "binding.moveToLiveDetail");
        // The listener runs first, then dismiss() is always called.
        ViewUtils.setOnClickAction(moveToLiveDetail, (it) -> {
            Intrinsics.checkNotNullParameter(it, "it");
            LiveBrandMenuSheet.LiveBrandMenuListener listener = this.listener;
            if (listener != null) {
                listener.onMoveToLiveDetail();
            }
            this.dismiss();
            return Unit.INSTANCE;
        });

    }

    /**
     * Singleton Companion created through the marker constructor; its class name also supplies TAG
     * below.
     */
    public static final @NotNull LiveBrandMenuSheet.Companion Companion = new LiveBrandMenuSheet.Companion((DefaultConstructorMarker)null);
    /**
     * getSimpleName() of the nested Companion class is "Companion", so that string is the tag
     * passed to show.
     */
    private static final String TAG = Companion.getClass().getSimpleName();

    /** Companion.newInstance for Kotlin callers. */
    public static LiveBrandMenuSheet newInstance() {
        // Delegates to Companion so Java and Kotlin callers get the same setup.
        return Companion.newInstance();
    }

    public static final class Companion {
        private Companion() {
        }

        @NotNull
        public LiveBrandMenuSheet newInstance() {
            final LiveBrandMenuSheet sheet = new LiveBrandMenuSheet();
            // Attaches an empty argument bundle; the sheet itself reads no arguments.
            sheet.setArguments(new Bundle());
            return sheet;
        }

        public Companion(DefaultConstructorMarker it) {
            this();
        }
    }

    public interface LiveBrandMenuListener {
        /**
         * The only callback, and it carries no data about the program.
         */
        void onMoveToLiveDetail();
    }
}
