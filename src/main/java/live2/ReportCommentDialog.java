/*
 * Bottom sheet that displays one chat comment and runs a report callback when its footer is
 * tapped. newInstance packs the comment into the arguments as a Parcelable, and show stores the
 * callback and opens the sheet under a tag chosen by the caller. setupDialog inflates the layout,
 * reads the comment back and binds it. onCreate closes the sheet when no callback was stored, so
 * show is the one entry point that keeps it open.
 */
package live2;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;

import app.live.binding.MainScreenBinding;
import app.livechat.ChatController;
import ui.ViewUtils;

import kotlin.Unit;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * Bottom sheet that shows a comment and lets the user report it.
 */
public final class ReportCommentDialog extends BottomSheetDialogFragment {

    /**
     * Set only by show(). A sheet recreated without it (after a configuration change) closes, as
     * its report could not be sent.
     */
    private kotlin.jvm.functions.Function0 reportAction;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (reportAction == null) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void setupDialog(@NotNull Dialog dialog, final int style) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        // The base class sets up the dialog before this method inflates and installs the sheet's
        // own content.
        super.setupDialog(dialog, style);
        MainScreenBinding view = MainScreenBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(view, "inflate(layoutInflater)");
        // requireArguments throws if no arguments were attached, and checkNotNull throws if the
        // "key_arg_comment" entry is missing, so the sheet must come from newInstance.
        Bundle args = requireArguments();
        Parcelable parcelable = args.getParcelable("key_arg_comment");
        Intrinsics.checkNotNull(parcelable);
        // The parcelable is cast to ChatMessageItem, the type newInstance stored.
        bindComment(view, (ChatController.ChatMessageItem) parcelable);
        // set the content to this view
        dialog.setContentView(view.getRoot());
    }


    public void show(@NotNull FragmentManager manager,
                     @NotNull kotlin.jvm.functions.Function0 onReport,
                     String tag) {
        Intrinsics.checkNotNullParameter(manager, "manager");
        Intrinsics.checkNotNullParameter(onReport, "onReport");
        // Stored before show(manager, tag) commits the fragment, so onCreate finds it set.
        reportAction = onReport;
        show(manager, tag);
    }

    private void bindComment(MainScreenBinding binding, ChatController.ChatMessageItem data) {
        // Name and content are joined by two spaces, so a name "user" with content "hello" shows
        // as "user  hello".
        binding.subtitleText.setText(data.getName() + "  " + data.getContent());
        ConstraintLayout constraintLayout = binding.footer;
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.report");
        // A footer tap only invokes the callback; the sheet does not dismiss itself here.
        ViewUtils.setOnClickAction(constraintLayout, (it) -> {
            Intrinsics.checkNotNullParameter(it, "it");
            kotlin.jvm.functions.Function0 function0 = reportAction;
            if (function0 != null) {
                function0.invoke();
            }
            return Unit.INSTANCE;
        });
    }

    /** Companion.newInstance for Kotlin callers. */
    public static ReportCommentDialog newInstance(@NotNull ChatController.ChatMessageItem comment) {
        return Companion.newInstance(comment);
    }

    public static final @NotNull ReportCommentDialog.Companion Companion = new ReportCommentDialog.Companion((DefaultConstructorMarker)null);

    public static final class Companion {
        private Companion() {
        }

        @NotNull
        public ReportCommentDialog newInstance(@NotNull ChatController.ChatMessageItem comment) {
            Intrinsics.checkNotNullParameter(comment, "comment");
            ReportCommentDialog dialog = new ReportCommentDialog();
            Bundle args = new Bundle();
            // Stored under the key that setupDialog reads back.
            args.putParcelable("key_arg_comment", comment);
            dialog.setArguments(args);
            return dialog;
        }

        public Companion(DefaultConstructorMarker it) {
            this();
        }
    }
}
