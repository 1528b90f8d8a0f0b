/*
 * Email-and-password sign-in screen. onCreateView inflates the binding, and onViewCreated wires
 * the field watchers, focus checks and click handlers. The login click hands valid credentials to
 * the LoginManager supplied by the host activity, which reports back through onFailed and
 * onProviderLinked. A view-model LiveData, observed for the view's lifetime, finishes the activity
 * when a result arrives. Every handler shares the binding field, which is usable only between
 * onCreateView and onDestroyView; the event bus registration follows onResume and onPause.
 */
package login;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.menu.CarrierType;
import app.binding.MailAddressSigninBinding;
import app.config.BaseFragment;
import app.core.ValidationUtils;
import app.event.EventRelay;
import app.event.FlyerViewerEvent;
import app.logging.AnalyticsTracker;
import app.logging.AppScreen;
import app.recipe2.LinkClickListener;
import app.recipe2.LinkedText;
import navigation.ActivityNavigator;
import app.util.InputLayoutUtils;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import com.google.android.material.textfield.TextInputLayout;

import retrofit2.HttpException;

import tv.every.delishkitchen.R;
import tv.every.delishkitchen.ui.login.RegisterMailAddressActivity;
import tv.every.delishkitchen.ui.login.ResetPasswordActivity;

public final class LoginFragment extends BaseFragment implements LoginManager.LinkCallback, LinkClickListener {

    public static final Companion Companion = new Companion(null);

    /**
     * SYNCHRONIZED lazy: the tracker is resolved from Koin on its first use in onResume and cached
     * after that.
     */
    private final Lazy analytics$delegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new AnalyticsLazy(this, null, null));
    private final Lazy viewModel$delegate;
    /**
     * Null outside the view's lifetime; read it through getBinding, which throws when it is null.
     */
    private MailAddressSigninBinding binding;

    public LoginFragment() {
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        // NONE mode takes no lock, so the view model must first be read on one thread;
        // FragmentProvider makes this fragment the ViewModelStoreOwner, so the instance lives in
        // this fragment's store.
        viewModel$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelLazy(this, null, fragmentProvider, null,
                null));
    }

    private final AnalyticsTracker getAnalytics() {
        return (AnalyticsTracker) analytics$delegate.getValue();
    }

    private final ChangeEmailViewModel getViewModel() {
        return (ChangeEmailViewModel) viewModel$delegate.getValue();
    }

    /**
     * Validates only on blur. Gaining focus, an empty field or a valid address all return without
     * change. Example: leaving the field with text that ValidationUtils.isValidEmail rejects sets
     * the email error, while leaving it empty shows nothing.
     */
    private static final void onEmailFocusChanged(LoginFragment this$0, View view, boolean hasFocus) {
        String email = String.valueOf(this$0.getBinding().mailAddressEdit.getText());
        if (hasFocus) {
            return;
        } else if (email.length() == 0) {
            return;
        } else if (ValidationUtils.isValidEmail(email)) {
            return;
        }

        this$0.getBinding().mailAddressTextInputLayout.setError(this$0.getString(R.string.error_email_validation));
    }

    /**
     * Same blur rule as the email check, but it uses isValidPassword and the password-length
     * message.
     */
    private static final void onPasswordFocusChanged(LoginFragment this$0, View view, boolean hasFocus) {
        String password = String.valueOf(this$0.getBinding().passwordEdit.getText());
        if (hasFocus) {
            return;
        } else if (password.length() == 0) {
            return;
        } else if (ValidationUtils.isValidPassword(password)) {
            return;
        }

        this$0.getBinding().passwordTextInputLayout.setError(this$0.getString(R.string.error_password_length));
    }

    private static final void onResetPasswordClick(LoginFragment this$0, FragmentActivity activity, View view) {
        this$0.startActivity(ResetPasswordActivity.companion.createIntent(activity));
    }

    /**
     * Checks the email before the password, so when both are invalid only the email error is
     * shown. When both are valid, the keyboard is hidden and loginWithEmail is called with this
     * fragment as the LinkCallback.
     */
    private static final void onLoginClick(LoginFragment this$0, FragmentActivity activity, LoginManager loginManager, View view) {
        String email = String.valueOf(this$0.getBinding().mailAddressEdit.getText());
        String password = String.valueOf(this$0.getBinding().passwordEdit.getText());
        if (!ValidationUtils.isValidEmail(email)) {
            this$0.getBinding().mailAddressTextInputLayout.setError(this$0.getString(R.string.error_email_validation));
        } else if (!ValidationUtils.isValidPassword(password)) {
            this$0.getBinding().passwordTextInputLayout.setError(this$0.getString(R.string.error_password_length));
        } else {
            ActivityNavigator.hideKeyboard(activity);
            loginManager.loginWithEmail(this$0, email, password);
        }
    }

    /**
     * Enabled and primary-coloured only when both fields pass validation; otherwise disabled and
     * inactive-coloured. Does nothing when getContext() yields null.
     */
    private final void updateLoginButton() {
        // Runs once at view creation and again after each text change in either field, so the
        // button state follows the current field contents.
        Context context = this.getContext();
        if (context != null) {
            String email = String.valueOf(this.getBinding().mailAddressEdit.getText());
            String password = String.valueOf(this.getBinding().passwordEdit.getText());
            if (!ValidationUtils.isValidEmail(email)) {
                this.getBinding().loginButtonText.setEnabled(false);
                this.getBinding().loginButtonText.setTextColor(ContextCompat.getColor(context, R.color.text_inactive));
            } else if (!ValidationUtils.isValidPassword(password)) {
                this.getBinding().loginButtonText.setEnabled(false);
                this.getBinding().loginButtonText.setTextColor(ContextCompat.getColor(context, R.color.text_inactive));
            } else {
                this.getBinding().loginButtonText.setEnabled(true);
                this.getBinding().loginButtonText.setTextColor(ContextCompat.getColor(context, R.color.text_primary));
            }
        }
    }

    // Accessors used by the anonymous text watchers.
    public static final MailAddressSigninBinding access$getBinding(LoginFragment $this) {
        return $this.getBinding();
    }

    public static final void access$updateLoginButton(LoginFragment $this) {
        $this.updateLoginButton();
    }

    /**
     * binding is set in onCreateView and nulled in onDestroyView. Call this only between those two
     * points.
     */
    private final MailAddressSigninBinding getBinding() {
        MailAddressSigninBinding binding = this.binding;
        // Intrinsics.checkNotNull throws NullPointerException when this is called outside the
        // view's lifetime.
        kotlin.jvm.internal.Intrinsics.checkNotNull(binding);
        return binding;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with the fragment's own layout inflater rather than the supplied one and
        // without a parent; the root is returned for the framework to attach.
        this.binding = MailAddressSigninBinding.inflate(this.getLayoutInflater());
        // Must come after binding is assigned, because updateLoginButton reads it.
        this.updateLoginButton();
        ConstraintLayout root = this.getBinding().getRoot();
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops references to the destroyed views; any later getBinding call throws until
        // onCreateView runs again.
        this.binding = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.binding = null;
    }

    @Override
    public void onFailed(Throwable error) {
        // Only an HTTP 400 that arrives while the view exists reveals the error message; other
        // failures, or a failure after the view is gone, change nothing here.
        if (this.binding != null && error instanceof HttpException && ((HttpException) error).code() == 400) {
            this.getBinding().errorMessageLayout.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the register call in onResume. Removing either leaves the bus registration
        // unbalanced.
        EventRelay.INSTANCE.getBus().unregister(this);
    }

    @Override
    public void onProviderLinked(CarrierType linkProvider) {
        // The login-status update is posted on the bus before the screen closes, so listeners get
        // it first.
        EventRelay.INSTANCE.getBus().post(new FlyerViewerEvent("GROBAL_UPDATE_MAIL_LOGIN_STATUS"));
        this.finishActivitySafely();
    }

    @Override
    public void onResume() {
        super.onResume();
        EventRelay.INSTANCE.getBus().register(this);
        // The screen view is logged on every resume, not once per creation.
        this.getAnalytics().trackScreenView(AppScreen.EMAIL_SIGNIN, null);
    }

    @Override
    public void onLinkClicked(String clickLinkInfo) {
        // Ignored when isStateSafe reports false or when there is no activity; only the Here link
        // identifier opens mail registration, and any other identifier does nothing.
        if (!this.isStateSafe()) {
            return;
        } else {
            FragmentActivity activity = this.getActivity();
            if (activity == null) {
                return;
            } else {
                if (kotlin.jvm.internal.Intrinsics.areEqual(LinkedText.companion.fromIdentifier(clickLinkInfo), LinkedText.Here.INSTANCE)) {
                    this.startActivity(RegisterMailAddressActivity.FACTORY.createIntent(activity));
                }

            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With a null activity nothing is wired and the method returns. An activity that is not a
        // LoginManagerProvider, or one that returns a null manager, reaches the
        // IllegalStateException below.
        FragmentActivity activity = this.getActivity();
        if (activity != null) {
            LoginManagerProvider loginProvider = activity instanceof LoginManagerProvider ? (LoginManagerProvider) activity : null;
            if (loginProvider != null) {
                LoginManager loginManager = loginProvider.getLoginManager();
                if (loginManager != null) {
                    // Each edit clears the email error and recomputes the button state, so an
                    // error set on blur disappears as soon as the user types again.
                    this.getBinding().mailAddressEdit.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            TextInputLayout layout = LoginFragment.access$getBinding(LoginFragment.this).mailAddressTextInputLayout;
                            InputLayoutUtils.clearError(layout);
                            LoginFragment.access$updateLoginButton(LoginFragment.this);
                        }
                    });
                    // Captured for the listeners below; it is the same object as
                    // LoginFragment.this.
                    LoginFragment fragment = this;
                    this.getBinding().mailAddressEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                        @Override
                        public final void onFocusChange(View v, boolean hasFocus) {
                            LoginFragment.onEmailFocusChanged(fragment, v, hasFocus);
                        }
                    });
                    this.getBinding().passwordEdit.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            TextInputLayout layout = LoginFragment.access$getBinding(LoginFragment.this).passwordTextInputLayout;
                            InputLayoutUtils.clearError(layout);
                            LoginFragment.access$updateLoginButton(LoginFragment.this);
                        }
                    });
                    this.getBinding().passwordEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                        @Override
                        public final void onFocusChange(View v, boolean hasFocus) {
                            LoginFragment.onPasswordFocusChanged(fragment, v, hasFocus);
                        }
                    });
                    // Opens password reset, using the captured activity as the context for the
                    // intent.
                    this.getBinding().forgetPasswordLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View v) {
                            LoginFragment.onResetPasswordClick(fragment, activity, v);
                        }
                    });
                    // Link taps in this text come back to onLinkClicked.
                    this.getBinding().firstTimeText.setLinkClickListener(this);
                    this.getBinding().loginButtonText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View v) {
                            LoginFragment.onLoginClick(fragment, activity, loginManager, v);
                        }
                    });
                    // Observed with the view lifecycle owner, so the observer is removed when the
                    // view is destroyed and is added again each time onViewCreated runs; each
                    // emitted holder goes to FinishOnResult.
                    LiveData data = this.getViewModel().getLiveData();
                    LifecycleOwner owner = this.getViewLifecycleOwner();
                    FinishOnResult finishOnResult = new FinishOnResult(activity);
                    data.observe(owner, new ObserverWrapper(finishOnResult));
                    return;
                }
            }

            // Reached only when an activity is present but does not supply a LoginManager.
            throw new IllegalStateException();
        }
    }

    /**
     * Static entry point that delegates to the companion; each call builds a new fragment with no
     * arguments.
     */
    public static LoginFragment newInstance() {
        return Companion.create();
    }

    public static final class Companion {

        private Companion() {
        }

        public final LoginFragment create() {
            return new LoginFragment();
        }

        /**
         * Marker constructor used by the static Companion field initializer.
         */
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
