/*
 * Shows a two-button menu with a help area. Both buttons open the healthcare tab, and they also
 * open the registration screen when a preference flag is set. The help area opens a web page at
 * the configured point help URL. Preferences, router, app config and analytics are resolved lazily
 * from the fragment's Koin scope on first use. The view binding exists only between onCreateView
 * and onDestroyView. Once the view is created, the fragment wires the clicks, logs a portal view
 * with the premium flag and clears the last referrer.
 */
package app.healthcare;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import app.binding6.TwoButtonBinding;
import app.history2.CommonPrefs;
import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import app.logging.AnalyticsTracker;
import app.param.AppConfig;
import app.resources.Id;
import app.resources.TextIds;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import java.util.List;

import navigation.AppRouter;

import tv.every.delishkitchen.features.healthcare.ui.regist.HealthcareRegistrationActivity;

public final class HealthcareMenuFragment extends Fragment {
  /**
   * Static holder whose newInstance is the way callers create this fragment.
   */
  public static final Companion Companion = new Companion((DefaultConstructorMarker)null);

  /**
   * Non-null only while the view exists, so the fragment holds no views after onDestroyView.
   */
  private TwoButtonBinding binding;

  private final Lazy settingsLazy;

  private final Lazy navigatorLazy;

  private final Lazy userLazy;

  private final Lazy analyticsLazy;

  public HealthcareMenuFragment() {
    // SYNCHRONIZED mode means each dependency is looked up at most once, even if first touched
    // from two threads at the same time.
    LazyThreadSafetyMode mode = LazyThreadSafetyMode.SYNCHRONIZED;
    this.settingsLazy = LazyKt.lazy(mode, () -> AndroidKoinScopeExtKt.getKoinScope(this).get(Reflection.getOrCreateKotlinClass(CommonPrefs.class), null, null));
    this.navigatorLazy = LazyKt.lazy(mode, () -> AndroidKoinScopeExtKt.getKoinScope(this).get(Reflection.getOrCreateKotlinClass(AppRouter.class), null, null));
    this.userLazy = LazyKt.lazy(mode, () -> AndroidKoinScopeExtKt.getKoinScope(this).get(Reflection.getOrCreateKotlinClass(AppConfig.class), null, null));
    this.analyticsLazy = LazyKt.lazy(mode, () -> AndroidKoinScopeExtKt.getKoinScope(this).get(Reflection.getOrCreateKotlinClass(AnalyticsTracker.class), null, null));
  }

  private final TwoButtonBinding getBinding() {
    TwoButtonBinding current = this.binding;
    // Throws if called before onCreateView or after onDestroyView.
    Intrinsics.checkNotNull(current);
    return current;
  }

  private final CommonPrefs getSettings() {
    return (CommonPrefs)this.settingsLazy.getValue();
  }

  private final AppConfig getUser() {
    return (AppConfig)this.userLazy.getValue();
  }

  private final AnalyticsTracker getAnalytics() {
    return (AnalyticsTracker)this.analyticsLazy.getValue();
  }

  private final AppRouter getNavigator() {
    return (AppRouter)this.navigatorLazy.getValue();
  }

  private final void openHealthcareScreens() {
    AppRouter navigator = this.getNavigator();
    Context context = this.requireContext();
    Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
    // The tab intent always comes first, so it sits beneath anything appended after it.
    List<Intent> intents = CollectionsKt.mutableListOf(new Intent[]{navigator.createTabIntent(context, tv.every.delishkitchen.R.id.bottom_nav_healthcare)});
    // When isHealthcareSkipRegist returns true, a registration intent is added last, so
    // startActivities puts registration on top and Back returns to the healthcare tab.
    if (this.getSettings().isHealthcareSkipRegist()) {
      HealthcareRegistrationActivity.Companion registration = HealthcareRegistrationActivity.Companion;
      Context registrationContext = this.requireContext();
      Intrinsics.checkNotNullExpressionValue(registrationContext, "requireContext()");
      intents.add(registration.createIntent(registrationContext, false));
    }

    // Launches the whole list in one call, so the activities form a single back stack in list
    // order.
    ContextCompat.startActivities(this.requireContext(), intents.toArray(new Intent[0]));
  }

  private final void bindClicks() {
    // Both buttons run the same launch path.
    this.getBinding().buttonOne.setOnClickListener(v -> this.openHealthcareScreens());
    this.getBinding().buttonTwo.setOnClickListener(v -> this.openHealthcareScreens());
    // The help area opens a web view with the help URL from app config and a localized title.
    this.getBinding().layout.setOnClickListener(v -> {
      AppRouter navigator = this.getNavigator();
      Context context = this.requireContext();
      Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
      String url = this.getUser().getPointHelpUrl();
      String title = this.getString(TextIds.healthcareHelpPoint);
      Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.healthcare_help_delish_point)");
      navigator.routeToWebView(context, url, title);
    });
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    // Inflated through the fragment's own layout inflater, with no parent view.
    this.binding = TwoButtonBinding.inflate(this.getLayoutInflater());
    ConstraintLayout root = this.getBinding().getRoot();
    Intrinsics.checkNotNullExpressionValue(root, "binding.root");
    return root;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Drops the binding so that later getBinding calls fail fast instead of touching a destroyed
    // view.
    this.binding = null;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(view, "view");
    super.onViewCreated(view, savedInstanceState);
    this.bindClicks();
    // Runs on every view creation, so the portal view is logged again when the view is rebuilt,
    // for example on returning from the back stack.
    this.getAnalytics().trackViewedHealthcarePortal(this.getSettings().isPremium());
    this.getAnalytics().removeLastReferrer();
  }

  public static final class Companion {
    public final HealthcareMenuFragment newInstance() {
      return new HealthcareMenuFragment();
    }

    private Companion() {
    }

    public Companion(DefaultConstructorMarker constructorMarker) {
      this();
    }
  }
}
