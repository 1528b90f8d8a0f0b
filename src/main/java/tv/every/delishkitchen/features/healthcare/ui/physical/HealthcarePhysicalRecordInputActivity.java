/*
 * Runs the screen that records physical data for one date, taken from the launching intent's
 * "key_extra_date" extra. onCreate inflates the layout, sets the toolbar and date title, places a
 * RecordEditFragment for that date in the container, wires the submit button, and subscribes to
 * the HealthcareViewModel's streams. The submit button calls submit(date). The view model then
 * replies through its streams: validity enables the button, a save event finishes with RESULT_OK,
 * and a dialog event asks for confirmation, whose positive button calls saveRecord(date). A
 * target-image dialog finishes on dismiss, loading toggles a progress view, and error text becomes
 * a snackbar. Every helper that reads binding must run after onCreate assigns it.
 */
package tv.every.delishkitchen.features.healthcare.ui.physical;

import android.app.Activity;
import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.appcompat.app.ActionBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.androidx.viewmodel.GetViewModelKt;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.menu.ScreenName;
import app.menu.TapAction;
import base.BaseDelishActivity;
import databinding.HealthcarePhysicalRecordInputBinding;
import app.calendar.dialog.ImageDialogFragment2;
import app.calendar.dialog.MessageDialogFragment;
import navigation.ActivityNavigator;
import app.util.AddressCombiner;
import ui.ViewUtils;
import app.logging.AnalyticsTracker;
import app.history2.CommonPrefs;
import app.graph.HealthcareViewModel;
import app.graph.RecordEditFragment;
import app.resources.TextIds;
import app.core.DateUtils;

public final class HealthcarePhysicalRecordInputActivity extends BaseDelishActivity {
   /**
    * Singleton holder whose createIntent builds the launch intent; the marker constructor is only
    * a separate constructor signature.
    */
   public static final HealthcarePhysicalRecordInputActivity.Companion Companion = new HealthcarePhysicalRecordInputActivity.Companion((DefaultConstructorMarker)null);
   /**
    * Read once on first use, with Kotlin's default synchronized lazy mode. If the extra is
    * missing, checkNotNull throws a NullPointerException at that first read, which happens in
    * onCreate.
    */
   private final Lazy dateString$delegate = LazyKt.lazy((new Function0<String>() {
      public final String invoke() {
         String dateExtra = HealthcarePhysicalRecordInputActivity.this.getIntent().getStringExtra("key_extra_date");
         Intrinsics.checkNotNull(dateExtra);
         return dateExtra;
      }
   }));
   /**
    * Resolved from the Koin scope of this activity on first access. It holds the CommonPrefs
    * instance used to store when dialogs were shown.
    */
   private final Lazy tracker$delegate;
   private final Lazy eventLogger$delegate;
   /**
    * Koin-resolved HealthcareViewModel kept in this activity's ViewModelStore, so a recreated
    * activity gets the same instance and its pending stream values.
    */
   private final Lazy viewModel$delegate;
   /**
    * Assigned in onCreate. Any read before that goes through
    * throwUninitializedPropertyAccessException, which throws rather than returning null.
    */
   private HealthcarePhysicalRecordInputBinding binding;
   /**
    * Listener for the message dialog opened by the dialog event; only its positive button does
    * anything.
    */
   private final MessageDialogFragment.ActionListener standardDialogListener;
   /**
    * Listener for the target-image dialog; only dismissal acts, ending the screen with RESULT_OK.
    */
   private final ImageDialogFragment2.ImageDialogListener imageDialogListener;

   public HealthcarePhysicalRecordInputActivity() {
      // Both Koin lookups use synchronized lazies, so a first access from two threads still
      // resolves one instance.
      LazyThreadSafetyMode mode = LazyThreadSafetyMode.SYNCHRONIZED;
      this.tracker$delegate = LazyKt.lazy(mode, (Function0)(new Function0<CommonPrefs>() {
         public final CommonPrefs invoke() {
            ComponentCallbacks callbacks = HealthcarePhysicalRecordInputActivity.this;
            Scope scope = AndroidKoinScopeExtKt.getKoinScope(callbacks);
            Function0 parameters = null;
            Qualifier qualifier = null;
            return (CommonPrefs)scope.get(Reflection.getOrCreateKotlinClass(CommonPrefs.class), qualifier, parameters);
         }
      }));
      mode = LazyThreadSafetyMode.SYNCHRONIZED;
      this.eventLogger$delegate = LazyKt.lazy(mode, (Function0)(new Function0<AnalyticsTracker>() {
         public final AnalyticsTracker invoke() {
            ComponentCallbacks callbacks = HealthcarePhysicalRecordInputActivity.this;
            Scope scope = AndroidKoinScopeExtKt.getKoinScope(callbacks);
            Function0 parameters = null;
            Qualifier qualifier = null;
            return (AnalyticsTracker)scope.get(Reflection.getOrCreateKotlinClass(AnalyticsTracker.class), qualifier, parameters);
         }
      }));
      // The view model lazy uses NONE, with no locking, because it is read only from main-thread
      // lifecycle and observer code.
      mode = LazyThreadSafetyMode.NONE;
      this.viewModel$delegate = LazyKt.lazy(mode, (Function0)(new Function0<HealthcareViewModel>() {
         public final HealthcareViewModel invoke() {
            ComponentActivity activity = HealthcarePhysicalRecordInputActivity.this;
            Qualifier qualifier = null;
            Function0 extrasProducer = null;
            Function0 parameters = null;
            ViewModelStore viewModelStore = activity.getViewModelStore();
            Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
            CreationExtras extras;
            // extrasProducer is null here, so this branch is skipped and resolution always uses
            // the default creation extras below.
            if (extrasProducer != null) {
               CreationExtras producedExtras = (CreationExtras)extrasProducer.invoke();
               if (producedExtras != null) {
                  extras = producedExtras;
                  return (HealthcareViewModel)GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(HealthcareViewModel.class), viewModelStore, (String)null, extras, qualifier, AndroidKoinScopeExtKt.getKoinScope(activity), parameters);
               }
            }

            extras = activity.getDefaultViewModelCreationExtras();
            Intrinsics.checkNotNullExpressionValue(extras, "this.defaultViewModelCreationExtras");
            return (HealthcareViewModel)GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(HealthcareViewModel.class), viewModelStore, (String)null, extras, qualifier, AndroidKoinScopeExtKt.getKoinScope(activity), parameters);
         }
      }));
      this.standardDialogListener = (MessageDialogFragment.ActionListener)(new MessageDialogFragment.ActionListener() {
         public void onPositiveClick() {
            HealthcareViewModel viewModel = HealthcarePhysicalRecordInputActivity.this.getViewModel();
            String dateString = HealthcarePhysicalRecordInputActivity.this.getDateString();
            Intrinsics.checkNotNullExpressionValue(dateString, "dateString");
            // Positive click confirms the save: saveRecord receives the same date string that
            // submit got. A later save event then closes the screen.
            viewModel.saveRecord(dateString);
         }

         // Negative click and plain dismissal do nothing, so the dialog closes with no save and
         // the screen stays open.
         public void onNegativeClick() {
         }

         public void onDismiss() {
         }
      });
      this.imageDialogListener = (ImageDialogFragment2.ImageDialogListener)(new ImageDialogFragment2.ImageDialogListener() {
         public void onNegative() {
         }

         public void onPositive() {
         }

         public void onDismiss() {
            // Fires however the image dialog closes, including through its button, so seeing the
            // image always ends the screen with RESULT_OK.
            HealthcarePhysicalRecordInputActivity.this.setResult(Activity.RESULT_OK);
            HealthcarePhysicalRecordInputActivity.this.finish();
         }
      });
   }

   private final CommonPrefs getTracker() {
      return (CommonPrefs)this.tracker$delegate.getValue();
   }

   private final String getDateString() {
      return (String)this.dateString$delegate.getValue();
   }

   private final AnalyticsTracker getEventLogger() {
      return (AnalyticsTracker)this.eventLogger$delegate.getValue();
   }

   private final HealthcareViewModel getViewModel() {
      return (HealthcareViewModel)this.viewModel$delegate.getValue();
   }

   /**
    * Must run after binding is set. It installs the toolbar as the action bar, which supplies the
    * up arrow handled in onOptionsItemSelected.
    */
   private final void setUpHeader() {
      HealthcarePhysicalRecordInputBinding current = this.binding;
      HealthcarePhysicalRecordInputBinding checkedBinding = null;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         current = null;
      }

      this.setSupportActionBar(current.toolbar);
      ActionBar actionBar = this.getSupportActionBar();
      if (actionBar != null) {
         actionBar.setDisplayHomeAsUpEnabled(true);
      }

      current = this.binding;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
      } else {
         checkedBinding = current;
      }

      TextView dateText = checkedBinding.dateText;
      String dateString = this.getDateString();
      Intrinsics.checkNotNullExpressionValue(dateString, "dateString");
      // The extra is reformatted with a month, day and weekday pattern and inserted into the title
      // string resource as its single format argument.
      String title = this.getString(TextIds.PHYSICAL_RECORD_DATE_TITLE, new Object[]{DateUtils.instance.reformatDate(dateString, "M月d日(E)")});
      dateText.setText((CharSequence)title);
   }

   /**
    * Only the submit button gets a listener here; its enabled state comes later from the validity
    * stream.
    */
   private final void setUpClickListeners() {
      HealthcarePhysicalRecordInputBinding current = this.binding;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         current = null;
      }

      HealthcarePhysicalRecordInputActivity activity = this;
      current.submitButton.setOnClickListener(view -> onSubmitClicked(activity, view));
   }

   /**
    * Static target of the click lambda, taking the activity explicitly. It reads the same lazily
    * cached date used for the title and fragment.
    */
   private static final void onSubmitClicked(HealthcarePhysicalRecordInputActivity this$0, View view) {
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      HealthcareViewModel viewModel = this$0.getViewModel();
      String dateString = this$0.getDateString();
      Intrinsics.checkNotNullExpressionValue(dateString, "dateString");
      // submit gives no result directly; the view model answers through the save, dialog, image,
      // loading or error streams observed below.
      viewModel.submit(dateString);
   }

   /**
    * Each subscription gets this activity as the owner argument and a callback that unboxes the
    * emitted value. Callbacks that read binding rely on observeViewModel being called after
    * onCreate sets it.
    */
   private final void observeViewModel() {
      AddressCombiner.observe(this.getViewModel().getValidity(), this, (Function1)(new Function1() {
         public Object invoke(Object value) {
            this.invoke(((Boolean)value).booleanValue());
            return Unit.INSTANCE;
         }

         public final void invoke(boolean it) {
            HealthcarePhysicalRecordInputBinding current = HealthcarePhysicalRecordInputActivity.this.binding;
            if (current == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               current = null;
            }

            // true enables submit and false disables it, so the button follows the view model's
            // judgement of the current input.
            current.submitButton.setEnabled(it);
         }
      }));
      // Save event: the record was stored, so the caller gets RESULT_OK and the screen closes.
      AddressCombiner.observe(this.getViewModel().getSaveEvent(), this, (Function1)(new Function1() {
         public Object invoke(Object value) {
            this.invoke((Unit)value);
            return Unit.INSTANCE;
         }

         public final void invoke(Unit it) {
            Intrinsics.checkNotNullParameter(it, "it");
            HealthcarePhysicalRecordInputActivity.this.setResult(Activity.RESULT_OK);
            HealthcarePhysicalRecordInputActivity.this.finish();
         }
      }));
      // Dialog event: opens a message dialog with no title and a positive label. Only its positive
      // button leads to saveRecord.
      AddressCombiner.observe(this.getViewModel().getDialogEvent(), this, (Function1)(new Function1() {
         public Object invoke(Object value) {
            this.invoke((Unit)value);
            return Unit.INSTANCE;
         }

         public final void invoke(Unit it) {
            Intrinsics.checkNotNullParameter(it, "it");
            MessageDialogFragment.Companion factory = MessageDialogFragment.Companion;
            String description = HealthcarePhysicalRecordInputActivity.this.getString(TextIds.LOW_STANDARD_DESCRIPTION);
            Intrinsics.checkNotNullExpressionValue(description, "getString(R.string.healt…low_standard_description)");
            MessageDialogFragment dialog = factory.newInstance(description, (String)null, HealthcarePhysicalRecordInputActivity.this.getString(TextIds.LOW_STANDARD_POSITIVE_BUTTON));
            FragmentManager manager = HealthcarePhysicalRecordInputActivity.this.getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(manager, "supportFragmentManager");
            dialog.show(manager, HealthcarePhysicalRecordInputActivity.this.standardDialogListener);
            // Stores today's date as the last time this alert was shown, written as soon as the
            // dialog opens, whatever the user picks.
            HealthcarePhysicalRecordInputActivity.this.getTracker().setHealthcarePhysicalRecordBmiAlertDate(DateUtils.instance.todayString());
         }
      }));
      // Emits an image URL. The dialog shows that image with one button label and no second
      // button.
      AddressCombiner.observe(this.getViewModel().getReachedTargetImage(), this, (Function1)(new Function1() {
         public Object invoke(Object value) {
            this.invoke((String)value);
            return Unit.INSTANCE;
         }

         public final void invoke(String imageUrl) {
            Intrinsics.checkNotNullParameter(imageUrl, "imageUrl");
            ImageDialogFragment2 dialog = ImageDialogFragment2.Companion.newInstance(imageUrl, HealthcarePhysicalRecordInputActivity.this.getString(TextIds.IMAGE_DIALOG_BUTTON), (String)null);
            FragmentManager manager = HealthcarePhysicalRecordInputActivity.this.getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(manager, "supportFragmentManager");
            dialog.showWithListener(manager, HealthcarePhysicalRecordInputActivity.this.imageDialogListener);
            // Sets a viewed flag the moment the dialog opens, before the user dismisses it.
            HealthcarePhysicalRecordInputActivity.this.getTracker().setReachedTargetWeightPopupViewed(true);
         }
      }));
      AddressCombiner.observe(this.getViewModel().getLoading(), this, (Function1)(new Function1() {
         public Object invoke(Object value) {
            this.invoke(((Boolean)value).booleanValue());
            return Unit.INSTANCE;
         }

         public final void invoke(boolean showLoading) {
            HealthcarePhysicalRecordInputBinding current = HealthcarePhysicalRecordInputActivity.this.binding;
            if (current == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               current = null;
            }

            View progress = current.progress;
            Intrinsics.checkNotNullExpressionValue(progress, "binding.progress");
            // Example: true makes the progress view VISIBLE; false makes it GONE, so it takes no
            // layout space rather than staying as an empty area.
            progress.setVisibility(showLoading ? View.VISIBLE : View.GONE);
         }
      }));
      // Each error string is shown as a snackbar anchored on the root view; the screen stays open
      // so the user can retry.
      AddressCombiner.observe(this.getViewModel().getErrorMessage(), this, (Function1)(new Function1() {
         public Object invoke(Object value) {
            this.invoke((String)value);
            return Unit.INSTANCE;
         }

         public final void invoke(String it) {
            Intrinsics.checkNotNullParameter(it, "it");
            HealthcarePhysicalRecordInputBinding current = HealthcarePhysicalRecordInputActivity.this.binding;
            if (current == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               current = null;
            }

            View root = current.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "binding.root");
            ViewUtils.showSnackbar(root, it);
         }
      }));
   }

   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Binding is set before any helper runs, since setUpHeader, setUpClickListeners and every
      // observer read it.
      HealthcarePhysicalRecordInputBinding inflated = HealthcarePhysicalRecordInputBinding.inflate(this.getLayoutInflater());
      Intrinsics.checkNotNullExpressionValue(inflated, "inflate(layoutInflater)");
      this.binding = inflated;
      HealthcarePhysicalRecordInputBinding current = inflated;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         current = null;
      }

      this.setContentView(current.getRoot());
      // Header setup comes after setContentView because setSupportActionBar needs the inflated
      // toolbar in the window.
      this.setUpHeader();
      current = this.binding;
      HealthcarePhysicalRecordInputBinding checkedBinding;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         checkedBinding = null;
      } else {
         checkedBinding = current;
      }

      int containerId = checkedBinding.container.getId();
      RecordEditFragment.Factory fragmentFactory = RecordEditFragment.factory;
      String dateString = this.getDateString();
      Intrinsics.checkNotNullExpressionValue(dateString, "dateString");
      // The fragment gets the same date string, so the form and the title show the same day.
      RecordEditFragment fragment = fragmentFactory.newInstance(dateString);
      // replaceFragment runs on every onCreate, including recreation, and puts a fresh fragment
      // built from the intent's date into the container.
      ActivityNavigator.replaceFragment(this, containerId, fragment);
      this.setUpClickListeners();
      // Observers are registered after the fragment and click listener exist, so any stored stream
      // values delivered on subscribe find a ready screen.
      this.observeViewModel();
      // Logs this screen as a referrer with empty strings for both text fields and TapAction.NONE.
      this.getEventLogger().addReferrer(new AnalyticsTracker.Referrer(ScreenName.HEALTHCARE_PHYSICAL_RECORD_EDIT, "", TapAction.NONE, ""));
   }

   /**
    * Only the home item is handled here; every other item goes to the superclass.
    */
   public boolean onOptionsItemSelected(MenuItem item) {
      Intrinsics.checkNotNullParameter(item, "item");
      boolean handled = true;
      // The home item is the toolbar's up arrow. Finishing here sets no result, so
      // the caller gets RESULT_CANCELED unless a result was already set.
      if (item.getItemId() == android.R.id.home) {
         this.finish();
         return handled;
      } else {
         return super.onOptionsItemSelected(item);
      }
   }

   /** The companion's createIntent as Kotlin callers write it. */
   public static Intent createIntent(Context context, String dateString) {
      return Companion.createIntent(context, dateString);
   }

   public static final class Companion {
      private Companion() {
      }

      /**
       * Both arguments are checked for null, and the date is stored under the same key the
       * dateString lazy reads, so the two must stay in step.
       */
      public final Intent createIntent(Context context, String dateString) {
         Intrinsics.checkNotNullParameter(context, "context");
         Intrinsics.checkNotNullParameter(dateString, "dateString");
         return (new Intent(context, HealthcarePhysicalRecordInputActivity.class)).putExtra("key_extra_date", dateString);
      }

      public Companion(DefaultConstructorMarker constructorMarker) {
         this();
      }
   }
}
