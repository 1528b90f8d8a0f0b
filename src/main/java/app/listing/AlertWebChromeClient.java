/*
 * Shows a WebView's JavaScript alert and confirm calls as native AlertDialogs built on the given
 * activity. Each handler returns true, so the page waits until the dialog settles its JsResult
 * through a button or through the cancel listener.
 */
package app.listing;

import android.app.Activity;
import android.content.DialogInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;

public class AlertWebChromeClient extends WebChromeClient {
   private final Activity activity;

   public AlertWebChromeClient(Activity activity) {
      super();
      this.activity = activity;
   }

   /**
    * Settles an alert through confirm(). Both the OK button and a back-press cancel use it, so a
    * dismissed alert still releases the waiting script. A null result is skipped.
    */
   private static final void onJsAlert$lambda$0(JsResult result, DialogInterface dialog, int which) {
      if (result != null) {
         result.confirm();
      }

   }

   /**
    * OK path for a confirm, so the script's confirm() call returns true.
    */
   private static final void onJsConfirm$lambda$1(JsResult result, DialogInterface dialog, int which) {
      if (result != null) {
         result.confirm();
      }

   }

   /**
    * Used by the Cancel button and by the cancel listener, so dismissing the dialog makes the
    * script's confirm() return false.
    */
   private static final void onJsConfirm$lambda$2(JsResult result, DialogInterface dialog, int which) {
      if (result != null) {
         result.cancel();
      }

   }

   @Override
   public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
      new AlertDialog.Builder(this.activity).setMessage(message).setPositiveButton(android.R.string.ok, (dialog, which) -> onJsAlert$lambda$0(result, dialog, which))
              .setOnCancelListener(dialog -> onJsAlert$lambda$0(result, dialog, DialogInterface.BUTTON_POSITIVE)).create().show();
      // Returning true tells the WebView that this dialog handles the prompt and will settle the
      // result.
      return true;
   }

   @Override
   public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
      new AlertDialog.Builder(this.activity).setMessage(message).setPositiveButton(android.R.string.ok, (dialog, which) -> onJsConfirm$lambda$1(result, dialog, which))
              .setNegativeButton(android.R.string.cancel, (dialog, which) -> onJsConfirm$lambda$2(result, dialog, which))
              .setOnCancelListener(dialog -> onJsConfirm$lambda$2(result, dialog, DialogInterface.BUTTON_NEGATIVE)).create().show();
      return true;
   }
}
