/*
 * Keeps navigation inside the WebView only for URLs that begin with an entry of AppConfig's
 * whitelist, and hands any other URL to an external app through an ACTION_VIEW intent. Page start,
 * page finish and load errors go to an optional PageListener, and errors are logged first. Both
 * shouldOverrideUrlLoading overloads go through openExternalUrl, so the string-URL callback and
 * the request-based callback apply the same whitelist check.
 */
package app.listing;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.config.AppConfig;

import java.lang.ref.WeakReference;
import java.util.List;

import kotlin.text.StringsKt;

import logging.ErrorLogger;

public class AppWebViewClient extends WebViewClient {
   private final AppWebViewClient.PageListener listener;
   public static final AppWebViewClient.Companion companion = new AppWebViewClient.Companion();
   /**
    * A weak reference does not keep the activity reachable. Once it is cleared, non-whitelisted
    * URLs are still blocked but nothing is opened.
    */
   private WeakReference<Activity> activityRef;

   public AppWebViewClient(Activity activity, AppWebViewClient.PageListener listener) {
      super();
      this.listener = listener;
      this.activityRef = new WeakReference<>(activity);
   }

   // Whitelisted URLs load in the WebView; any other URL is handed to an external app
   private final boolean openExternalUrl(String url) {
      if (companion.isWhitelisted(url)) {
         return false;
      } else {
         // A RuntimeException from startActivity, such as ActivityNotFoundException when no app
         // handles the URL, is swallowed.
         try {
            Activity activity = this.activityRef.get();
            if (activity != null) {
               activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
            }
         } catch (RuntimeException e) {
         }

         // True stops the WebView loading the URL itself, whether or not an external app was
         // started.
         return true;
      }
   }

   @Override
   public void onPageFinished(WebView view, String url) {
      AppWebViewClient.PageListener pageListener = this.listener;
      if (pageListener != null) {
         pageListener.onPageLoaded(view, url);
      }

      // The listener is told before the base class runs.
      super.onPageFinished(view, url);
   }

   @Override
   public void onPageStarted(WebView view, String url, Bitmap favicon) {
      AppWebViewClient.PageListener pageListener = this.listener;
      if (pageListener != null) {
         pageListener.onPageStart(url);
      }

      super.onPageStarted(view, url, favicon);
   }

   @Override
   public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
      // Example message: "net::ERR_FAILED errorCode:-1 / failingUrl:" followed by the URL.
      ErrorLogger.INSTANCE.logMessage(description + " errorCode:" + errorCode + " / failingUrl:" + failingUrl);
      AppWebViewClient.PageListener pageListener = this.listener;
      if (pageListener != null) {
         pageListener.onLoadError(failingUrl);
      }

      super.onReceivedError(view, errorCode, description, failingUrl);
   }

   @Override
   public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
      // The request's Uri is turned back into a string so both overloads share one check.
      String url = request.getUrl().toString();
      return this.openExternalUrl(url);
   }

   @Override
   public boolean shouldOverrideUrlLoading(WebView view, String url) {
      return this.openExternalUrl(url);
   }

   public static final class Companion {
      private Companion() {
      }

      /**
       * Case-sensitive prefix match, ignoreCase false. An entry
       * "abc" matches "abcdef" but not "ABCdef". An empty whitelist matches nothing, so every URL
       * opens externally.
       */
      public final boolean isWhitelisted(String url) {
         // Entries are checked in list order, and the loop returns on the first one that is a
         // prefix of the URL.
         for (String entry : (List<String>)AppConfig.INSTANCE.getWhitelist()) {
            if (StringsKt.startsWith(url, entry, false)) {
               return true;
            }
         }

         return false;
      }
   }

   /**
    * Callbacks from this client. onPageStart and onLoadError get only a URL, and onPageLoaded also
    * gets the WebView.
    */
   public interface PageListener {
      void onLoadError(String url);

      void onPageLoaded(WebView view, String url);

      void onPageStart(String url);
   }
}
