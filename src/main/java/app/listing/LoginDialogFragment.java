/*
 * Full-screen login dialog offering several sign-in routes. A login completes either through a
 * LoginManager link callback or through a carrier id delivered by the view model's status
 * LiveData. Both routes end in handleLoginResult, which passes the CarrierType to a LoginListener
 * or starts LoginActivity, then clears the listener and dismisses the dialog. The buttons are
 * wired only when the hosting activity supplies a LoginManager. The tracker, router and view model
 * are resolved lazily through Koin on first use.
 */
package app.listing;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.config.AppConfig;
import app.logging.AnalyticsTracker;
import app.menu.ScreenName;
import app.main.SplashFragment;
import app.menu.CarrierType;
import app.recipe2.LinkClickListener;
import app.recipe2.LinkedText;

import util.once.SingleUseHolder;

import kotlin.jvm.functions.Function1;

import login.LoginManager;
import login.LoginManagerProvider;

import navigation.AppRouter;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;

import tv.every.delishkitchen.R;
import tv.every.delishkitchen.core.widget.LinkedTextView;
import tv.every.delishkitchen.ui.login.LoginActivity;
import tv.every.delishkitchen.ui.login.MailAddressSignInActivity;
import tv.every.delishkitchen.ui.login.RegisterMailAddressActivity;

import logging.ErrorLogger;

public final class LoginDialogFragment extends DialogFragment implements LoginManager.LinkCallback, LinkClickListener {
   public static final LoginDialogFragment.Companion Companion = new LoginDialogFragment.Companion();
   /**
    * Resolved through Koin on the first getTracker call. SYNCHRONIZED mode makes concurrent first
    * reads share one instance.
    */
   private final Lazy tracker;
   /**
    * NONE mode gives no thread safety. Its first read is in onViewCreated, on the main thread.
    */
   private final Lazy viewModel;
   /**
    * The default lazy mode is synchronized. It builds a Handler on the main looper for
    * onProviderLinked.
    */
   private final Lazy mainHandler = LazyKt.lazy(MainHandlerInitializer.INSTANCE);
   /**
    * Set by setLoginListener or overwritten in onAttach, and nulled by handleLoginResult after
    * each completed result.
    */
   private LoginDialogFragment.LoginListener loginListener;
   private final Lazy webNavigator;

   public LoginDialogFragment() {
      LazyThreadSafetyMode mode = LazyThreadSafetyMode.SYNCHRONIZED;
      this.tracker = LazyKt.lazy(mode, new TrackerLazyInitializer(this, null, null));
      this.webNavigator = LazyKt.lazy(mode, new NavigatorLazyInitializer(this, null, null));
      // The owner producer returns this dialog, so the view model is stored with the dialog and
      // not with the activity.
      FragmentProvider ownerProducer = new FragmentProvider(this);
      this.viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelLazyInitializer(this, null, ownerProducer, null, null));
   }

   private final AnalyticsTracker getTracker() {
      return (AnalyticsTracker)this.tracker.getValue();
   }

   private final LoginMethodViewModel getViewModel() {
      return (LoginMethodViewModel)this.viewModel.getValue();
   }

   private final Handler getMainHandler() {
      return (Handler)this.mainHandler.getValue();
   }

   /**
    * Static entry point with the same result as Companion.newInstance(): a fragment with no
    * arguments.
    */
   public static LoginDialogFragment newInstance() {
      return Companion.newInstance();
   }

   public final void setLoginListener(LoginDialogFragment.LoginListener listener) {
      this.loginListener = listener;
   }

   private final AppRouter getWebNavigator() {
      return (AppRouter)this.webNavigator.getValue();
   }

   /**
    * Completes a LoginManager link as a success. onProviderLinked posts it to the main thread.
    */
   private static final void onViewCreated$lambda$0(LoginDialogFragment this$0, CarrierType $linkProvider) {
      this$0.handleLoginResult(true, $linkProvider);
   }

   /**
    * On success, a registered listener takes precedence. Without one, LoginActivity starts unless
    * getParentFragment() is a SplashFragment or there is no context. A failure skips both. The listener is always
    * cleared afterwards, so it fires at most once per registration.
    */
   private final void handleLoginResult(boolean success, CarrierType resultType) {
      if (success) {
         LoginDialogFragment.LoginListener listener = this.loginListener;
         if (listener != null) {
            listener.onLinkProvided(resultType);
         } else {
            Context it = this.getContext();
            if (it != null && !(this.getParentFragment() instanceof SplashFragment)) {
               LoginActivity.LAUNCHER launcher = LoginActivity.LAUNCHER;
               this.startActivity(launcher.createIntent(it));
            }
         }
      }

      this.loginListener = null;
      // The dialog closes whatever the value of success.
      this.dismiss();
   }

   /**
    * The cancel icon only dismisses. handleLoginResult is not called, so loginListener stays set.
    */
   private static final void onViewCreated$lambda$3$lambda$1(LoginDialogFragment this$0, View it) {
      this$0.dismiss();
   }

   private static final void onViewCreated$lambda$3$lambda$2(LoginManager $loginManager, LoginDialogFragment this$0, View v) {
      // Each button handler logs a named Exception through ErrorLogger before acting. The
      // exception is only logged, never thrown.
      ErrorLogger.INSTANCE.logException(new Exception("LoginDialogFragment onClickLineLogin"));
      // This dialog is passed as the LinkCallback, so the outcome returns through onProviderLinked
      // or onFailed.
      $loginManager.loginWithLine(this$0);
   }

   private static final void onViewCreated$lambda$3$lambda$4(LoginDialogFragment this$0, FragmentActivity $activity, View v) {
      ErrorLogger.INSTANCE.logException(new Exception("LoginDialogFragment onClickEmailLogin"));
      // The email sign-in and registration screens start with startActivity, not for a result, so
      // their outcome does not come back through this dialog's callbacks.
      this$0.startActivity(MailAddressSignInActivity.LAUNCHER.createIntent($activity));
   }

   private static final void onViewCreated$lambda$3$lambda$5(LoginDialogFragment this$0, FragmentActivity $activity, View v) {
      ErrorLogger.INSTANCE.logException(new Exception("LoginDialogFragment onClickEmailRegister"));
      this$0.startActivity(RegisterMailAddressActivity.FACTORY.createIntent($activity));
   }

   private static final void onViewCreated$lambda$3$lambda$6(LoginManager $loginManager, LoginDialogFragment this$0, View v) {
      ErrorLogger.INSTANCE.logException(new Exception("LoginDialogFragment onClickAULogin"));
      // Each carrier button passes its own CarrierType with this dialog as the callback.
      $loginManager.openCarrierLink(CarrierType.AU, this$0);
   }

   private static final void onViewCreated$lambda$3$lambda$7(LoginManager $loginManager, LoginDialogFragment this$0, View v) {
      ErrorLogger.INSTANCE.logException(new Exception("LoginDialogFragment onClickDocomoLogin"));
      $loginManager.openCarrierLink(CarrierType.DOCOMO, this$0);
   }

   private static final void onViewCreated$lambda$3$lambda$8(LoginManager $loginManager, LoginDialogFragment this$0, View v) {
      ErrorLogger.INSTANCE.logException(new Exception("LoginDialogFragment onClickSoftbankLogin"));
      $loginManager.openCarrierLink(CarrierType.SOFTBANK, this$0);
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      Dialog dialog = this.getDialog();
      if (dialog != null) {
         Window window = dialog.getWindow();
         if (window != null) {
            // onCreateDialog sets the same animation style when it builds the dialog.
            window.getAttributes().windowAnimations = R.style.LoginDialogAnimation;
         }
      }

   }

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      // When getParentFragment() is a SplashFragment, it replaces any listener set by setLoginListener. If it
      // does not implement LoginListener, the listener becomes null.
      if (this.getParentFragment() instanceof SplashFragment) {
         Fragment parent = this.getParentFragment();
         this.loginListener = parent instanceof LoginDialogFragment.LoginListener ? (LoginDialogFragment.LoginListener)parent : null;
      }

   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // Inflated with a null root, so the XML root's layout params are not applied. onStart sizes the
      // window instead.
      return this.getLayoutInflater().inflate(R.layout.fragment_login_dialog, null);
   }

   /**
    * A failed link does nothing: the dialog stays open and the listener stays set.
    */
   @Override
   public void onFailed(Throwable throwable) {
   }

   @Override
   public void onProviderLinked(CarrierType linkProvider) {
      // Posting runs handleLoginResult on the main looper whatever thread this callback arrives
      // on. It is skipped when the state is saved or there is no activity.
      if (!this.isStateSaved() && this.getActivity() != null) {
         // handleLoginResult ends in dismiss(), which commits a fragment transaction. That commit
         // throws IllegalStateException once state is saved, hence the check.
         this.getMainHandler().post(() -> onViewCreated$lambda$0(this, linkProvider));
      }

   }

   @Override
   public void onResume() {
      // Records the login popup as shown on each resume.
      super.onResume();
      this.getTracker().trackShowedLoginPopup(ScreenName.OTHER_LOGIN, null);
   }

   @Override
   public void onStart() {
      super.onStart();
      Dialog dialog = this.getDialog();
      if (dialog != null) {
         Window window = dialog.getWindow();
         if (window != null) {
            // Full-size window with a transparent background
            window.setLayout(-1, -1);
            // Colour 0 is fully transparent ARGB, replacing the default dialog frame background.
            window.setBackgroundDrawable(new ColorDrawable(0));
         }
      }

   }

   @Override
   public void onLinkClicked(String clickLinkInfo) {
      // fromIdentifier maps the clicked link's identifier to a LinkedText. A value matching none
      // of Term, Policy or Here is ignored.
      LinkedText linkedText = LinkedText.companion.fromIdentifier(clickLinkInfo);
      if (Intrinsics.areEqual(linkedText, LinkedText.Term.INSTANCE)) {
         AppRouter router = this.getWebNavigator();
         Context context = this.requireContext();
         // The path is appended directly: a base of X gives X/terms, and the privacy link below
         // gives X/privacy.
         String url = AppConfig.INSTANCE.getWebviewBaseUrl() + "/terms";
         String title = this.getString(R.string.setting_terms_use);
         router.routeToWebView(context, url, title);
      } else if (Intrinsics.areEqual(linkedText, LinkedText.Policy.INSTANCE)) {
         AppRouter router = this.getWebNavigator();
         Context context = this.requireContext();
         String url = AppConfig.INSTANCE.getWebviewBaseUrl() + "/privacy";
         String title = this.getString(R.string.setting_privacy_policy);
         router.routeToWebView(context, url, title);
      } else if (Intrinsics.areEqual(linkedText, LinkedText.Here.INSTANCE)) {
         AppRouter router = this.getWebNavigator();
         Context context = this.requireContext();
         // Mask 4 marks the title argument as omitted, so routeToWebView uses its default title.
         AppRouter.DefaultImpls.routeToWebView$default(router, context, AppConfig.INSTANCE.getRecipeMaintenanceUrl(), null, 4, null);
      }

   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      // Observed with the view's lifecycle owner, so the observer is dropped when the view is
      // destroyed and added again for a new view.
      LiveData statusData = this.getViewModel().getStatusData();
      LifecycleOwner owner = this.getViewLifecycleOwner();
      // A delivered carrier id completes the login as a linked provider
      Function1 onStatus = new Function1() {
         @Override
         public Object invoke(Object value) {
            SingleUseHolder event = (SingleUseHolder)value;
            if (event != null) {
               // Only a non-null id from takeOnce completes the login. A null event or a null id
               // is ignored.
               Integer providerId = (Integer)event.takeOnce();
               if (providerId != null) {
                  // fromCode turns the delivered integer into the CarrierType passed to the
                  // listener.
                  handleLoginResult(true, CarrierType.companion.fromCode(providerId.intValue()));
               }
            }

            return Unit.INSTANCE;
         }
      };
      statusData.observe(owner, new FunctionObserver(onStatus));
      FragmentActivity activity = this.getActivity();
      if (activity == null) {
         // Thrown before any button is wired when the fragment has no activity.
         throw new IllegalStateException();
      }

      // The buttons are wired only when the activity implements LoginManagerProvider and returns a
      // non-null LoginManager. Otherwise IllegalStateException is thrown below.
      LoginManagerProvider provider = activity instanceof LoginManagerProvider ? (LoginManagerProvider)activity : null;
      if (provider != null) {
         LoginManager loginManager = provider.getLoginManager();
         if (loginManager != null) {
            ((AppCompatImageView)view.findViewById(R.id.btn_cancel_icon)).setOnClickListener(v -> onViewCreated$lambda$3$lambda$1(this, v));
            view.findViewById(R.id.line_login_button).setOnClickListener(v -> onViewCreated$lambda$3$lambda$2(loginManager, this, v));
            view.findViewById(R.id.mail_login_button).setOnClickListener(v -> onViewCreated$lambda$3$lambda$4(this, activity, v));
            view.findViewById(R.id.mail_register_button).setOnClickListener(v -> onViewCreated$lambda$3$lambda$5(this, activity, v));
            ((LinkedTextView)view.findViewById(R.id.login_term_policy_desc_text_view)).setLinkClickListener(this);
            view.findViewById(R.id.login_dialog_btn_au).setOnClickListener(v -> onViewCreated$lambda$3$lambda$6(loginManager, this, v));
            view.findViewById(R.id.login_dialog_btn_docomo).setOnClickListener(v -> onViewCreated$lambda$3$lambda$7(loginManager, this, v));
            view.findViewById(R.id.login_dialog_btn_sb).setOnClickListener(v -> onViewCreated$lambda$3$lambda$8(loginManager, this, v));
            return;
         }
      }

      throw new IllegalStateException();
   }

   @Override
   public Dialog onCreateDialog(Bundle savedInstanceState) {
      Dialog dialog = super.onCreateDialog(savedInstanceState);
      // No title bar
      dialog.requestWindowFeature(1);
      Window window = dialog.getWindow();
      if (window != null) {
         // FLAG_FULLSCREEN hides the status bar while the dialog is shown, matching the full-size
         // layout set in onStart.
         window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
         window.getAttributes().windowAnimations = R.style.LoginDialogAnimation;
      }

      return dialog;
   }

   public static final class Companion {
      private Companion() {
      }

      public final LoginDialogFragment newInstance() {
         return new LoginDialogFragment();
      }
   }

   /**
    * Receives the CarrierType of a successful login. A SplashFragment parent that implements it
    * replaces any listener set earlier.
    */
   public interface LoginListener {
      void onLinkProvided(CarrierType resultType);
   }
}
