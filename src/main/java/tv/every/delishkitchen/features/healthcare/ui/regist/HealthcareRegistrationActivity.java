/*
 * Runs a paged healthcare profile flow in a ViewPager, with a shared view model holding the
 * current page, input validity, loading state, errors and save results; the activity turns these
 * into header, button and navigation changes. Every page change of the pager, whether from a swipe
 * or from setCurrentItem, goes back into the view model through onPageSelected. The current-page
 * observer then picks one of three header layouts and rewrites the page indicator. The next button
 * submits, opens the healthcare tab or just advances, depending on the fragment type on the
 * current page. The edit flag from the launching intent and the stored healthcare user are passed
 * to the view model when it is first resolved.
 */
package tv.every.delishkitchen.features.healthcare.ui.regist;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelStore;
import androidx.viewpager.widget.ViewPager;

import app.config.BaseActivity;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.parameter.ParametersHolderKt;

import org.koin.core.qualifier.Qualifier;

import navigation.ActivityNavigator;
import app.util.AddressCombiner;
import ui.ViewUtils;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.resources.R;

import androidx.lifecycle.viewmodel.CreationExtras;

import app.binding6.ViewPagerScreenBinding;

import app.model.RegistrationStep;

import app.calendar.dialog.MessageDialogFragment;

import app.logging.AnalyticsTracker;

import app.history2.CommonPrefs;

import app.healthcare.profile.HealthcareUserViewModel;
import app.healthcare.profile.ProfileImageFragment;
import app.healthcare.profile.RegistrationPagerAdapter;
import app.healthcare.profile.ThreeColumnSelectorFragment;

import navigation.AppRouter;

/**
 * Binding, adapter and view model are all set up during onCreate, so no view-touching member may
 * run before it.
 */
public final class HealthcareRegistrationActivity extends BaseActivity {
   /**
    * Singleton holder for the intent factory, reachable from Java as a static field.
    */
   public static final HealthcareRegistrationActivity.Companion Companion = new HealthcareRegistrationActivity.Companion((DefaultConstructorMarker)null);
   /**
    * Assigned once in onCreate; each later read re-checks it and throws an uninitialized-property
    * exception if the activity's views were never inflated.
    */
   private ViewPagerScreenBinding binding;
   /**
    * Public late-initialized property; it stays null until setupViews creates the adapter on the
    * support fragment manager.
    */
   public RegistrationPagerAdapter pagerAdapter;
   /**
    * Resolved lazily without locking, unlike the three SYNCHRONIZED delegates below, so the first
    * access creates or looks up the view model with the edit parameters.
    */
   private final Lazy viewModel$delegate;
   private final Lazy navigator$delegate;
   private final Lazy tracker$delegate;
   private final Lazy repository$delegate;
   /**
    * Only the negative action does anything: it finishes the activity. Positive and dismiss leave
    * the user in the flow.
    */
   private final MessageDialogFragment.ActionListener dialogListener;

   public HealthcareRegistrationActivity() {
      // Created now but invoked only when the view model is first resolved, which happens inside
      // onCreate, so getIntent and the prefs are readable by then.
      final HealthcareRegistrationActivity.IsEditProvider parametersProvider = new HealthcareRegistrationActivity.IsEditProvider();
      this.viewModel$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new Function0<HealthcareUserViewModel>() {
         public final HealthcareUserViewModel invoke() {
            ViewModelStore store = HealthcareRegistrationActivity.this.getViewModelStore();
            CreationExtras extras = HealthcareRegistrationActivity.this.getDefaultViewModelCreationExtras();
            Intrinsics.checkNotNullExpressionValue(extras, "this.defaultViewModelCreationExtras");
            Intrinsics.checkNotNullExpressionValue(store, "viewModelStore");
            // Looks the view model up in this activity's ViewModelStore, so a retained instance is
            // returned as is and the parameters only matter when a new one is built.
            return (HealthcareUserViewModel)org.koin.androidx.viewmodel.GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(HealthcareUserViewModel.class), store, (String)null, extras, (Qualifier)null, org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(HealthcareRegistrationActivity.this), parametersProvider);
         }
      });
      this.navigator$delegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new Function0<AppRouter>() {
         public final AppRouter invoke() {
            return (AppRouter)org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(HealthcareRegistrationActivity.this).get(Reflection.getOrCreateKotlinClass(AppRouter.class), (Qualifier)null, (Function0)null);
         }
      });
      this.tracker$delegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new Function0<AnalyticsTracker>() {
         public final AnalyticsTracker invoke() {
            return (AnalyticsTracker)org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(HealthcareRegistrationActivity.this).get(Reflection.getOrCreateKotlinClass(AnalyticsTracker.class), (Qualifier)null, (Function0)null);
         }
      });
      this.repository$delegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new Function0<CommonPrefs>() {
         public final CommonPrefs invoke() {
            return (CommonPrefs)org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(HealthcareRegistrationActivity.this).get(Reflection.getOrCreateKotlinClass(CommonPrefs.class), (Qualifier)null, (Function0)null);
         }
      });
      this.dialogListener = new MessageDialogFragment.ActionListener() {
         @Override
         public void onPositiveClick() {
         }

         @Override
         public void onNegativeClick() {
            HealthcareRegistrationActivity.this.finish();
         }

         @Override
         public void onDismiss() {
         }
      };
   }

   /**
    * Throws until setupViews has assigned the adapter; the null return after the throw is never
    * reached.
    */
   public final RegistrationPagerAdapter getPagerAdapter() {
      RegistrationPagerAdapter adapter = this.pagerAdapter;
      if (adapter != null) {
         return adapter;
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("pagerAdapter");
         return null;
      }
   }

   /**
    * Rejects null, so once set the adapter can only be replaced, never cleared.
    */
   public final void setPagerAdapter(RegistrationPagerAdapter adapter) {
      Intrinsics.checkNotNullParameter(adapter, "<set-?>");
      this.pagerAdapter = adapter;
   }

   private final HealthcareUserViewModel getViewModel() {
      return (HealthcareUserViewModel)this.viewModel$delegate.getValue();
   }

   private final AppRouter getNavigator() {
      return (AppRouter)this.navigator$delegate.getValue();
   }

   private final AnalyticsTracker getTracker() {
      return (AnalyticsTracker)this.tracker$delegate.getValue();
   }

   private final CommonPrefs getRepository() {
      return (CommonPrefs)this.repository$delegate.getValue();
   }

   @Override
   public void onBackPressed() {
      ViewPagerScreenBinding current = this.binding;
      ViewPagerScreenBinding views = current;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         views = null;
      }

      View backButton = views.containerFrame;
      Intrinsics.checkNotNullExpressionValue(backButton, "binding.backButton");
      // Back presses are ignored while the back button is hidden
      if (backButton.getVisibility() == View.GONE) {
         return;
      }

      // When the button is visible, system back takes the same path as tapping it, but without
      // hiding the keyboard.
      this.goToPreviousPage();
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // The binding must be stored before setupViews and observeViewModel, because both read it
      // and throw if it is unset.
      ViewPagerScreenBinding inflated = ViewPagerScreenBinding.inflate(this.getLayoutInflater());
      Intrinsics.checkNotNullExpressionValue(inflated, "inflate(layoutInflater)");
      this.binding = inflated;
      if (inflated == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         inflated = null;
      }

      this.setContentView(inflated.getRoot());
      this.setupViews();
      this.observeViewModel();
      // Starts the view model at page 0, so the page observer's first value gives the first page's
      // header layout and indicator.
      this.getViewModel().setCurrentPage(0);
   }

   private final void setupViews() {
      FragmentManager manager = this.getSupportFragmentManager();
      Intrinsics.checkNotNullExpressionValue(manager, "supportFragmentManager");
      // The adapter is built on the support fragment manager, and advanceStep later asks it for
      // the fragment at a page index.
      this.setPagerAdapter(new RegistrationPagerAdapter(manager));
      ViewPagerScreenBinding current = this.binding;
      ViewPagerScreenBinding views = current;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         views = null;
      }

      views.viewPager.setAdapter(this.getPagerAdapter());
      current = this.binding;
      views = current;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         views = null;
      }

      // Keeps the view model's page in step with the pager whichever way the page changed; scroll
      // callbacks are ignored.
      views.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
         @Override
         public void onPageScrollStateChanged(int state) {
         }

         @Override
         public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
         }

         @Override
         public void onPageSelected(int position) {
            HealthcareRegistrationActivity.this.getViewModel().setCurrentPage(position);
         }
      });
      current = this.binding;
      views = current;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         views = null;
      }

      // retryButton acts as the forward button of the flow; its label is set by the three
      // header-state methods.
      views.retryButton.setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
         public final void onClick(View v) {
            HealthcareRegistrationActivity.setupViews$lambda$0(HealthcareRegistrationActivity.this, v);
         }
      }));
      current = this.binding;
      views = current;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         views = null;
      }

      // containerFrame acts as the back button: onBackPressed checks its visibility, and the state
      // methods show or hide it.
      views.containerFrame.setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
         public final void onClick(View v) {
            HealthcareRegistrationActivity.setupViews$lambda$1(HealthcareRegistrationActivity.this, v);
         }
      }));
      current = this.binding;
      views = current;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         views = null;
      }

      // overlayFrame acts as the close control; only showInitialState hides it.
      views.overlayFrame.setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
         public final void onClick(View v) {
            HealthcareRegistrationActivity.setupViews$lambda$2(HealthcareRegistrationActivity.this, v);
         }
      }));
      current = this.binding;
      views = current;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         views = null;
      }

      // Disabled until the validity observer emits true for the current page.
      views.retryButton.setEnabled(false);
   }

   /**
    * Hides the keyboard first so a focused input does not stay open over the next page.
    */
   private static final void setupViews$lambda$0(HealthcareRegistrationActivity this$0, View it) {
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      ActivityNavigator.hideKeyboard(this$0);
      this$0.advanceStep();
   }

   private static final void setupViews$lambda$1(HealthcareRegistrationActivity this$0, View it) {
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      ActivityNavigator.hideKeyboard(this$0);
      this$0.goToPreviousPage();
   }

   private static final void setupViews$lambda$2(HealthcareRegistrationActivity this$0, View it) {
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      ActivityNavigator.hideKeyboard(this$0);
      // In registration mode, closing asks for confirmation, and the negative choice in
      // dialogListener finishes the activity. Otherwise the activity finishes at once.
      if (this$0.getViewModel().isRegistrationMode()) {
         MessageDialogFragment.Companion dialogFactory = MessageDialogFragment.Companion;
         String description = this$0.getString(R.string.healthcare_profile_setting_description);
         Intrinsics.checkNotNullExpressionValue(description, "getString(R.string.healt…file_setting_description)");
         MessageDialogFragment dialog = dialogFactory.newInstance(description, this$0.getString(R.string.healthcare_profile_setting_positive), this$0.getString(R.string.healthcare_profile_setting_negative));
         FragmentManager manager = this$0.getSupportFragmentManager();
         Intrinsics.checkNotNullExpressionValue(manager, "supportFragmentManager");
         // The listener is passed with the dialog rather than by implementing an interface on the
         // activity.
         dialog.show(manager, this$0.dialogListener);
      } else {
         this$0.finish();
      }

   }

   private final void observeViewModel() {
      // Each observer uses this activity as lifecycle owner, so updates only arrive while it is
      // active.
      AddressCombiner.<Integer>observe(this.getViewModel().getCurrentPageLiveData(), this, (Function1)(new Function1<Integer, Unit>() {
         public final Unit invoke(Integer level) {
            // The checks run in order: isFirstItem wins over isFemaleLevel, and every other page
            // gets the layout with the back button visible.
            if (HealthcareRegistrationActivity.this.getViewModel().isFirstItem(level)) {
               HealthcareRegistrationActivity.this.showLastStepState();
            } else if (HealthcareRegistrationActivity.this.getViewModel().isFemaleLevel(level)) {
               HealthcareRegistrationActivity.this.showInitialState();
            } else {
               HealthcareRegistrationActivity.this.showFinalStepState();
            }

            ViewPagerScreenBinding current = HealthcareRegistrationActivity.this.binding;
            ViewPagerScreenBinding views = current;
            if (current == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               views = null;
            }

            // The indicator counts from one and shows one less than the page count; level 0 with
            // five pages gives the format arguments 1 and 4.
            views.titleText.setText((CharSequence)HealthcareRegistrationActivity.this.getString(R.string.healthcare_registration_page_indicator, new Object[]{level + 1, HealthcareRegistrationActivity.this.getPagerAdapter().getCount() - 1}));
            return Unit.INSTANCE;
         }
      }));
      // Despite the parameter name, this value is page validity: it enables or disables the
      // forward button.
      AddressCombiner.<Boolean>observe(this.getViewModel().isValidState(), this, (Function1)(new Function1<Boolean, Unit>() {
         public final Unit invoke(Boolean isProgress) {
            ViewPagerScreenBinding current = HealthcareRegistrationActivity.this.binding;
            ViewPagerScreenBinding views = current;
            if (current == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               views = null;
            }

            views.retryButton.setEnabled(isProgress);
            return Unit.INSTANCE;
         }
      }));
      // After a successful save, the pager moves one page forward from its own current item, which
      // in turn updates the view model's page through onPageSelected.
      AddressCombiner.<Unit>observe(this.getViewModel().getSaveCompleted(), this, (Function1)(new Function1<Unit, Unit>() {
         public final Unit invoke(Unit it) {
            Intrinsics.checkNotNullParameter(it, "it");
            ViewPagerScreenBinding current = HealthcareRegistrationActivity.this.binding;
            ViewPagerScreenBinding views = current;
            if (current == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               views = null;
            }

            ViewPager pager = views.viewPager;
            current = HealthcareRegistrationActivity.this.binding;
            views = current;
            if (current == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               views = null;
            }

            pager.setCurrentItem(views.viewPager.getCurrentItem() + 1);
            return Unit.INSTANCE;
         }
      }));
      // An update finishes the flow at once with RESULT_OK, handing the launching intent back as
      // the result data.
      AddressCombiner.<Unit>observe(this.getViewModel().getUpdateCompleted(), this, (Function1)(new Function1<Unit, Unit>() {
         public final Unit invoke(Unit it) {
            Intrinsics.checkNotNullParameter(it, "it");
            HealthcareRegistrationActivity.this.setResult(Activity.RESULT_OK, HealthcareRegistrationActivity.this.getIntent());
            HealthcareRegistrationActivity.this.finish();
            return Unit.INSTANCE;
         }
      }));
      // Errors appear as a snackbar in the coordinator layout and leave the page and buttons
      // unchanged.
      AddressCombiner.<String>observe(this.getViewModel().getError(), this, (Function1)(new Function1<String, Unit>() {
         public final Unit invoke(String message) {
            Intrinsics.checkNotNullParameter(message, "message");
            ViewPagerScreenBinding current = HealthcareRegistrationActivity.this.binding;
            ViewPagerScreenBinding views = current;
            if (current == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               views = null;
            }

            CoordinatorLayout container = views.coordinatorLayout;
            Intrinsics.checkNotNullExpressionValue(container, "binding.snackbarContainer");
            ViewUtils.showSnackbar(container, message);
            return Unit.INSTANCE;
         }
      }));
      // Shows the progress bar only while loading is true; false removes it from layout.
      AddressCombiner.<Boolean>observe(this.getViewModel().getLoading(), this, (Function1)(new Function1<Boolean, Unit>() {
         public final Unit invoke(Boolean isProgress) {
            ViewPagerScreenBinding current = HealthcareRegistrationActivity.this.binding;
            ViewPagerScreenBinding views = current;
            if (current == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               views = null;
            }

            View progress = views.progressBar;
            Intrinsics.checkNotNullExpressionValue(progress, "binding.progress");
            byte visibility;
            if (isProgress) {
               visibility = View.VISIBLE;
            } else {
               visibility = View.GONE;
            }

            progress.setVisibility(visibility);
            return Unit.INSTANCE;
         }
      }));
   }

   /**
    * Used for pages where isFemaleLevel holds: title, back and close are all hidden, and the
    * forward button gets the last-button label.
    */
   private final void showInitialState() {
      ViewPagerScreenBinding current = this.binding;
      ViewPagerScreenBinding views = current;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         views = null;
      }

      // With the back button gone, system back presses are ignored on this page.
      views.titleText.setVisibility(View.GONE);
      current = this.binding;
      views = current;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         views = null;
      }

      views.containerFrame.setVisibility(View.GONE);
      current = this.binding;
      views = current;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         views = null;
      }

      views.overlayFrame.setVisibility(View.GONE);
      current = this.binding;
      views = current;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         views = null;
      }

      views.retryButton.setText((CharSequence)this.getString(R.string.healthcare_registration_last_button));
   }

   /**
    * Used for pages where isFirstItem holds: title shown, back hidden. The close control's
    * visibility is left as it was.
    */
   private final void showLastStepState() {
      ViewPagerScreenBinding current = this.binding;
      ViewPagerScreenBinding views = current;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         views = null;
      }

      views.titleText.setVisibility(View.VISIBLE);
      current = this.binding;
      views = current;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         views = null;
      }

      views.containerFrame.setVisibility(View.GONE);
      current = this.binding;
      views = current;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         views = null;
      }

      views.retryButton.setText((CharSequence)this.getString(R.string.healthcare_registration_next_button));
   }

   /**
    * Used for every other page: title and back button shown, forward label set to next.
    */
   private final void showFinalStepState() {
      ViewPagerScreenBinding current = this.binding;
      ViewPagerScreenBinding views = current;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         views = null;
      }

      views.titleText.setVisibility(View.VISIBLE);
      current = this.binding;
      views = current;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         views = null;
      }

      views.containerFrame.setVisibility(View.VISIBLE);
      current = this.binding;
      views = current;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         views = null;
      }

      views.retryButton.setText((CharSequence)this.getString(R.string.healthcare_registration_next_button));
   }

   /**
    * Steps from the pager's own current item, not from the view model's page.
    */
   private final void moveToNextPage() {
      ViewPagerScreenBinding current = this.binding;
      ViewPagerScreenBinding views = current;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         views = null;
      }

      ViewPager pager = views.viewPager;
      current = this.binding;
      views = current;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         views = null;
      }

      pager.setCurrentItem(views.viewPager.getCurrentItem() + 1);
   }

   /**
    * The result comes back later through the save-completed or update-completed observer, not from
    * this call.
    */
   private final void submitStep() {
      this.getViewModel().submit();
   }

   /**
    * Sets the two flags before starting the tab intent. This activity is not finished here.
    */
   private final void navigateToDone() {
      this.getRepository().setHealthcareSkipRegist(true);
      this.getRepository().setAfterHealthcareUserRegistered(false);
      this.startActivity(this.getNavigator().createTabIntent((Context)this, R.id.bottom_nav_healthcare));
   }

   /**
    * Reads the page index from the view model, so the fragment chosen is the one on the last page
    * reported through onPageSelected.
    */
   private final void advanceStep() {
      int currentPage = this.getViewModel().getCurrentPage();
      Fragment fragment = this.getPagerAdapter().getFragment(currentPage);
      // A ThreeColumnSelectorFragment page submits and waits for the save or update result; a
      // ProfileImageFragment page ends the flow in the healthcare tab; any other page just
      // advances.
      if (fragment instanceof ThreeColumnSelectorFragment) {
         this.submitStep();
      } else if (fragment instanceof ProfileImageFragment) {
         this.navigateToDone();
      } else {
         this.moveToNextPage();
      }

      // Steps are tracked two entries ahead of the current page index
      byte offset = 2;
      RegistrationStep[] steps = RegistrationStep.values();
      boolean hasNextStep;
      // Example: with six steps, page 3 checks index 5 and tracks, while page 4 checks index 6,
      // which is out of range, so nothing is tracked.
      if (steps.length > currentPage + offset) {
         hasNextStep = true;
      } else {
         hasNextStep = false;
      }

      // Tracking happens only outside registration mode, and it runs after the navigation above
      // has already been started.
      if (hasNextStep && !this.getViewModel().isRegistrationMode()) {
         RegistrationStep[] allSteps = RegistrationStep.values();
         RegistrationStep step = allSteps[currentPage + offset];
         // Sends the premium flag from the prefs with the step's order and key.
         this.getTracker().trackViewedHealthcareRegistrationScreen(this.getRepository().isPremium(), step.getOrder(), step.getKey());
      }

   }

   /**
    * Uses the pager's current item, not the view model's page, to decide between leaving and
    * stepping back.
    */
   private final void goToPreviousPage() {
      HealthcareUserViewModel viewModel = this.getViewModel();
      ViewPagerScreenBinding current = this.binding;
      ViewPagerScreenBinding views = current;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         views = null;
      }

      // When the view model reports this page as one to leave from, back closes the activity
      // instead of moving one page back.
      if (viewModel.isAnyLevelSelectedOrSix(views.viewPager.getCurrentItem())) {
         this.finish();
      } else {
         current = this.binding;
         views = current;
         if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            views = null;
         }

         // Re-enabled before moving back, since the earlier page was already passed; the validity
         // observer may change it again.
         views.retryButton.setEnabled(true);
         current = this.binding;
         views = current;
         if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            views = null;
         }

         ViewPager pager = views.viewPager;
         current = this.binding;
         views = current;
         if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            views = null;
         }

         pager.setCurrentItem(views.viewPager.getCurrentItem() - 1);
      }

   }

   /** The companion's intent, as Kotlin callers ask for it. */
   public static Intent createIntent(Context context, boolean isEdit) {
      return Companion.createIntent(context, isEdit);
   }

   public static final class Companion {
      private Companion() {
      }

      /**
       * The extra key must match the one IsEditProvider reads, or edit mode would silently fall
       * back to false.
       */
      public final Intent createIntent(Context context, boolean isEdit) {
         Intrinsics.checkNotNullParameter(context, "context");
         Intent intent = new Intent(context, HealthcareRegistrationActivity.class);
         intent.putExtra("key_extra_is_edit", isEdit);
         return intent;
      }

      public Companion(DefaultConstructorMarker constructorMarker) {
         this();
      }
   }

   /**
    * Supplies the view model's parameters, in order: the edit flag, then the stored healthcare
    * user from the prefs.
    */
   final class IsEditProvider extends Lambda<ParametersHolder> implements Function0<ParametersHolder> {
      IsEditProvider() {
         super(0);
      }

      public final ParametersHolder invoke() {
         // A launch without the extra, such as one not built through createIntent, counts as not
         // editing.
         return ParametersHolderKt.parametersOf(HealthcareRegistrationActivity.this.getIntent().getBooleanExtra("key_extra_is_edit", false), HealthcareRegistrationActivity.this.getRepository().getHealthcareUser());
      }
   }
}
