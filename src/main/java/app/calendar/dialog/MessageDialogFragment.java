/*
 * Shows a non-cancelable message dialog built with MaterialAlertDialogBuilder. newInstance stores
 * the text and any button labels in the arguments, and show(fm, listener) stores the listener and
 * adds the fragment under TAG. onCreateDialog inflates the binding, fills the text and adds a
 * button for each stored label, and each button reports to the listener before calling dismiss.
 * onDestroyView clears the binding and then reports onDismiss.
 */
package app.calendar.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import java.util.Objects;

import app.binding6.ConstraintTitleBinding;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

/**
 * Shows a text message with up to two buttons. Each button click reports to the listener first and
 * then calls dismiss.
 */
public final class MessageDialogFragment extends DialogFragment {

    /**
     * アクションのリスナーです。
     */
    public interface ActionListener {

        /**
         * Positiveボタンをクリックした時のコールバックです。
         */
        void onPositiveClick();

        /**
         * Negativeボタンをクリックした時のコールバックです。
         */
        void onNegativeClick();

        /**
         * ダイアログが閉じた時のコールバックです。
         */
        void onDismiss();
    }

    /**
     * Holds the factory; the static newInstance delegates to it.
     */
    public static final class Companion {
        /**
         * [MessageDialogFragment] を生成します。
         *
         * @param text               表示テキスト
         * @param positiveButtonText Positiveボタンの表示テキスト
         * @param negativeButtonText Negativeボタンの表示テキスト
         */
        public final MessageDialogFragment newInstance(String text, String positiveButtonText, String negativeButtonText) {
            MessageDialogFragment messageDialogFragment = new MessageDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putString("key_arg_text", text);
            // A null label is not stored, and onCreateDialog then adds no button for it.
            if (positiveButtonText != null) {
                bundle.putString("key_arg_positive_button_text", positiveButtonText);
            }
            if (negativeButtonText != null) {
                bundle.putString("key_arg_negative_button_text", negativeButtonText);
            }
            messageDialogFragment.setArguments(bundle);
            return messageDialogFragment;
        }
    }

    public static final Companion Companion = new Companion();

    public static MessageDialogFragment newInstance(String text, String positiveButtonText, String negativeButtonText) {
        return Companion.newInstance(text, positiveButtonText, negativeButtonText);
    }

    /**
     * Evaluates to "Companion", the simple name of the nested class.
     */
    private static final String TAG = Companion.getClass()
            .getSimpleName();

    private ConstraintTitleBinding
            binding;
    /**
     * Set only by show(fm, listener); an instance created any other way has no listener.
     */
    private ActionListener listener;

    public MessageDialogFragment() {
        super();
    }

    /**
     * Throws NullPointerException while binding is unset: before onCreateDialog assigns it and
     * after onDestroyView clears it.
     */
    private final ConstraintTitleBinding getBinding() {
        ConstraintTitleBinding bindingvalue = this.binding;
        Objects.requireNonNull(bindingvalue);
        return bindingvalue;
    }

    /**
     * The dialog and which arguments are unused. The listener is called before dismiss is
     * requested.
     */
    private static final void onPositiveClick$lambda$1(MessageDialogFragment this$0,
                                                       final DialogInterface dialog, final int which) {
        ActionListener actionlistenervalue = this$0.listener;
        if (actionlistenervalue != null) {
            actionlistenervalue.onPositiveClick();
        }
        // dismiss runs whether or not a listener is set.
        this$0.dismiss();
    }

    /**
     * Same order as the positive handler: report onNegativeClick if a listener exists, then
     * dismiss.
     */
    private static final void onNegativeClick$lambda$2(MessageDialogFragment this$0,
                                                       final DialogInterface dialog, final int which) {
        ActionListener actionlistenervalue = this$0.listener;
        if (actionlistenervalue != null) {
            actionlistenervalue.onNegativeClick();
        }
        this$0.dismiss();
    }

    /**
     * Must run after the binding is assigned. A missing text leaves the view empty.
     */
    private final void bindText() {
        ConstraintTitleBinding titleBinding = this.getBinding();
        titleBinding.textView.setText(this.requireArguments()
                .getString("key_arg_text"));
    }

    /**
     * ダイアログを表示します。
     *
     * @param fm       [FragmentManager]
     * @param listener [ActionListener]
     */
    public final void show(final FragmentManager fm,
                           final ActionListener listener) {
        // Adds the fragment under TAG through DialogFragment.show.
        this.listener = listener;
        this.show(fm, TAG);
    }

    @Override
    public void onDestroyView() {
        // super.onDestroyView runs first. The binding is dropped afterwards, so getBinding throws from here
        // on, and onDismiss is the last callback.
        super.onDestroyView();
        this.binding = null;
        // onDismiss follows every view teardown while a listener is set, including the one after
        // either button.
        ActionListener actionlistenervalue = this.listener;
        if (actionlistenervalue != null) {
            actionlistenervalue.onDismiss();
        }
    }

    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        ConstraintTitleBinding titleBinding = ConstraintTitleBinding
                .inflate(LayoutInflater.from(this.requireContext()));
        // Assigned before bindText and getBinding, which would otherwise throw.
        this.binding = titleBinding;
        this.bindText();
        AlertDialog.Builder builder = new MaterialAlertDialogBuilder(
                this.requireContext());
        builder.setView(this.getBinding()
                .getRoot());
        // Back presses and outside touches do not close it. With both labels missing there is no
        // button, and the dialog closes only when code calls dismiss.
        builder.setCancelable(false);
        this.setCancelable(false);
        String positiveButtonText = this.requireArguments()
                .getString("key_arg_positive_button_text");
        // Positive button only when a positive label was stored.
        if (positiveButtonText != null) {
            builder.setPositiveButton(positiveButtonText,
                            (dialog, which) -> MessageDialogFragment
                                    .onPositiveClick$lambda$1(MessageDialogFragment.this,
                                            dialog, which));
        }
        String negativeButtonText = this.requireArguments()
                .getString("key_arg_negative_button_text");
        // Negative button only when a negative label was stored.
        if (negativeButtonText != null) {
            builder.setNegativeButton(negativeButtonText,
                            (dialog, which) -> MessageDialogFragment
                                    .onNegativeClick$lambda$2(MessageDialogFragment.this,
                                            dialog, which));
        }
        AlertDialog alertDialog = builder.create();
        return alertDialog;
    }
}
