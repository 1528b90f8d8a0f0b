package live2;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import app.live.binding.FormBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.textfield.TextInputLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.livechat.StringResources;

import ui.ViewUtils;

/**
 * Single-field input dialog. Submitting does not dismiss it; the listener decides whether to close
 * it or call showError.
 */
public final class TextInputDialogFragment extends DialogFragment {
   public static final TextInputDialogFragment.Companion Companion = new TextInputDialogFragment.Companion();
   private FormBinding binding;
   private TextInputDialogFragment.OnSubmitListener listener;

   private final void bindViews() {
      FormBinding currentBinding = this.binding;
      FormBinding closeBinding = null;
      if (currentBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         currentBinding = null;
      }

      TextInputLayout inputLayout = currentBinding.inputLayout;
      TextView editText = inputLayout.getEditText();
      if (editText != null) {
         Intrinsics.checkNotNullExpressionValue(editText, "editText");
         editText.addTextChangedListener((TextWatcher)(new TextWatcher() {
            public void afterTextChanged(Editable editable) {
            }

            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            // The button tracks only whether any text exists, so whitespace-only input still
            // enables it and is filtered later in the click handler. The watcher fires only on
            // edits, so the initial state comes from the layout.
            public void onTextChanged(CharSequence text, int start, int before, int count) {
               boolean enabled = false;
               int length;
               if (text != null) {
                  length = text.length();
               } else {
                  length = 0;
               }

               FormBinding formBinding = TextInputDialogFragment.this.binding;
               FormBinding checkedBinding = formBinding;
               if (formBinding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  checkedBinding = null;
               }

               MaterialButton submitButton = checkedBinding.submitButton;
               if (length > 0) {
                  enabled = true;
               }

               submitButton.setEnabled(enabled);
            }
         }));
      }

      // The hint is read before it is cleared on the layout and is then set on the inner field, so
      // it shows inside the field instead of on the layout.
      CharSequence hint = inputLayout.getHint();
      inputLayout.setHint((CharSequence)null);
      editText = inputLayout.getEditText();
      if (editText != null) {
         editText.setHint(hint);
      }

      currentBinding = this.binding;
      if (currentBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         currentBinding = null;
      }

      MaterialButton applyButton = currentBinding.submitButton;
      Intrinsics.checkNotNullExpressionValue(applyButton, "binding.apply");
      class ApplyClickHandler extends Lambda implements Function1 {
         ApplyClickHandler() {
            super(1);
         }

         public final void onClick(View view) {
            Intrinsics.checkNotNullParameter(view, "it");
            FormBinding formBinding = TextInputDialogFragment.this.binding;
            FormBinding checkedBinding = formBinding;
            if (formBinding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               checkedBinding = null;
            }

            EditText input = checkedBinding.inputLayout.getEditText();
            if (input != null) {
               Editable editable = input.getText();
               if (editable != null) {
                  String text = editable.toString();
                  if (text != null) {
                     String submitted;
                     // Text is submitted only when kotlin.text.StringsKt.isBlank returns false. Otherwise the click has
                     // no effect and no error is shown.
                     if (!kotlin.text.StringsKt.isBlank(text)) {
                        submitted = text;
                     } else {
                        submitted = null;
                     }

                     if (submitted != null) {
                        TextInputDialogFragment.OnSubmitListener submitListener = TextInputDialogFragment.this.listener;
                        // The listener is held only in a field set by show(); an instance recreated
                        // without it closes in onCreate.
                        if (submitListener != null) {
                           submitListener.onSubmit(submitted);
                        }

                        return;
                     }
                  }
               }
            }

         }

         @Override
         public Object invoke(Object view) {
            this.onClick((View)view);
            return Unit.INSTANCE;
         }
      }

      ViewUtils.setOnClickAction(applyButton, (Function1)(new ApplyClickHandler()));
      currentBinding = this.binding;
      if (currentBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
      } else {
         closeBinding = currentBinding;
      }

      AppCompatImageView closeIcon = closeBinding.closeIcon;
      Intrinsics.checkNotNullExpressionValue(closeIcon, "binding.close");
      class CloseClickHandler extends Lambda implements Function1 {
         CloseClickHandler() {
            super(1);
         }

         public final void onClick(View view) {
            Intrinsics.checkNotNullParameter(view, "it");
            TextInputDialogFragment.this.dismiss();
         }

         @Override
         public Object invoke(Object view) {
            this.onClick((View)view);
            return Unit.INSTANCE;
         }
      }

      ViewUtils.setOnClickAction(closeIcon, (Function1)(new CloseClickHandler()));
   }

   /**
    * Stores the listener before showing, so it is in place once the views are bound.
    */
   public final void show(FragmentManager manager, TextInputDialogFragment.OnSubmitListener listener, String tag) {
      Intrinsics.checkNotNullParameter(manager, "manager");
      Intrinsics.checkNotNullParameter(listener, "listener");
      this.listener = listener;
      this.show(manager, tag);
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      if (this.listener == null) {
         this.dismissAllowingStateLoss();
      }
   }

   @Override
   public Dialog onCreateDialog(Bundle savedInstanceState) {
      this.setCancelable(false);
      FormBinding inflated = FormBinding.inflate(this.getLayoutInflater());
      Intrinsics.checkNotNullExpressionValue(inflated, "inflate(layoutInflater)");
      // binding must be set before bindViews() and before any showError call, because every access
      // checks it.
      this.binding = inflated;
      this.bindViews();
      MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this.requireContext());
      FormBinding current = this.binding;
      inflated = current;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         inflated = null;
      }

      // ColorDrawable(0) is ARGB 0x00000000, which is fully transparent.
      AlertDialog dialog = builder.setView((View)inflated.getRoot()).setBackground(new ColorDrawable(0)).create();
      Intrinsics.checkNotNullExpressionValue(dialog, "MaterialAlertDialogBuild…T))\n            .create()");
      return (Dialog)dialog;
   }

   /**
    * Valid only after onCreateDialog has set binding. Passing false clears the message by setting
    * null.
    */
   public final void showError(boolean error) {
      FormBinding formBinding = this.binding;
      FormBinding checkedBinding = formBinding;
      if (formBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         checkedBinding = null;
      }

      TextInputLayout inputLayout = checkedBinding.inputLayout;
      String message;
      if (error) {
         message = this.getString(StringResources.inputError);
      } else {
         message = null;
      }

      inputLayout.setError(message);
   }

   /** Companion.newInstance for Kotlin callers. */
   public static TextInputDialogFragment newInstance() {
      return Companion.newInstance();
   }

   public static final class Companion {
      private Companion() {
      }

      public final TextInputDialogFragment newInstance() {
         return new TextInputDialogFragment();
      }
   }

   public interface OnSubmitListener {
      void onSubmit(String text);
   }
}
