/*
 * Shows a physical-record graph for one target date. The launching intent carries that date as a
 * string extra, which is read lazily on first use. onCreate inflates the binding, sets up the
 * toolbar and a formatted date subtitle, places a DateEntryFragment built from the target date and
 * today's string, and then observes the view model's loading and error streams. Tapping the title
 * opens HealthcarePhysicalRecordInputActivity through a launcher registered in the constructor.
 * When that screen returns OK, a referrer is logged and the view model refreshes. The binding must
 * be assigned before any helper or observer reads it.
 */
package tv.every.delishkitchen.features.healthcare.ui.physical;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.ActionBar;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.menu.ScreenName;
import app.menu.TapAction;

import base.BaseDelishActivity;

import app.binding6.ToolbarFrameBinding2;

import navigation.ActivityNavigator;
import app.util.AddressCombiner;
import ui.ViewUtils;

import app.graph.DateEntryFragment;
import app.graph.HealthRecordViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.resources.TextIds;

import app.logging.AnalyticsTracker;

import app.core.DateUtils;

public final class HealthcarePhysicalRecordGraphActivity extends BaseDelishActivity {

   public static final HealthcarePhysicalRecordGraphActivity.Companion Companion = new HealthcarePhysicalRecordGraphActivity.Companion((DefaultConstructorMarker)null);
   /**
    * Assigned once in onCreate. Every reader, including both observers, throws an
    * uninitialized-property exception if it is still null.
    */
   private ToolbarFrameBinding2 binding;
   /**
    * Resolved on first read by TargetDateInitializer and cached after that. The first read happens
    * in setupViews during onCreate, when the intent is already available.
    */
   private final Lazy targetDate;
   /**
    * Holds the string DateUtils.todayString returned when this instance was constructed, not a
    * pattern. It is passed to the fragment as today's date, so it stays at the construction-time
    * day for the life of this instance.
    */
   private final String dateFormat;
   private final Lazy viewModel;
   private final Lazy tracker;
   private final ActivityResultLauncher<Intent> inputLauncher;


   public HealthcarePhysicalRecordGraphActivity() {
      HealthcarePhysicalRecordGraphActivity.TargetDateInitializer targetDateInitializer = new HealthcarePhysicalRecordGraphActivity.TargetDateInitializer();
      this.targetDate = LazyKt.lazy(targetDateInitializer);
      this.dateFormat = DateUtils.instance.todayString();
      // NONE builds the view model on first access without locking. A null qualifier, extras
      // producer and parameters make ViewModelInitializer fall back to the activity's default
      // creation extras.
      Lazy lazyValue = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelInitializer(this, null, (Function0)null, (Function0)null));
      this.viewModel = lazyValue;
      Object noParameters = null;
      // SYNCHRONIZED guards the tracker's first resolution with a lock. Later reads return the
      // cached instance.
      lazyValue = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new TrackerInitializer(this, null, (Function0)noParameters));
      this.tracker = lazyValue;
      ActivityResultContracts.StartActivityForResult contract = new ActivityResultContracts.StartActivityForResult();
      // Registering in the constructor meets the activity result API's rule that registration
      // happens before the activity reaches STARTED. Each result is routed to onInputResult.
      ActivityResultLauncher<Intent> launcher = this.registerForActivityResult(contract, new ActivityResultCallback<ActivityResult>() {
         @Override
         public final void onActivityResult(ActivityResult result) {
            HealthcarePhysicalRecordGraphActivity.onInputResult(HealthcarePhysicalRecordGraphActivity.this, result);
         }
      });
      Intrinsics.checkNotNullExpressionValue(launcher, "registerForActivityResul\u2026)\n            }\n        }");
      this.inputLauncher = launcher;
   }

   /**
    * Lets the inner observer classes read the private binding. It returns null until onCreate
    * assigns it.
    */
   public static final ToolbarFrameBinding2 access$getBinding$p(HealthcarePhysicalRecordGraphActivity activity) {
      return activity.binding;
   }

   private final AnalyticsTracker getTracker() {
      return (AnalyticsTracker)this.tracker.getValue();
   }

   private final String getTargetDateString() {
      return (String)this.targetDate.getValue();
   }

   private final HealthRecordViewModel getViewModel() {
      return (HealthRecordViewModel)this.viewModel.getValue();
   }

   private final void setupViews() {
      ToolbarFrameBinding2 current = this.binding;
      ToolbarFrameBinding2 graphBinding = current;
      if(current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         graphBinding = null;
      }

      this.setSupportActionBar(graphBinding.toolbar);
      ActionBar actionBar = this.getSupportActionBar();
      if(actionBar != null) {
         actionBar.setDisplayHomeAsUpEnabled(true);
      }

      current = this.binding;
      graphBinding = current;
      if(current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         graphBinding = null;
      }

      TextView subtitle = graphBinding.subtitleText;
      int formatId = TextIds.dateTitleFormat;
      Object[] formatArgs = new Object[1];
      DateUtils dateUtils = DateUtils.instance;
      String targetDateString = this.getTargetDateString();
      Intrinsics.checkNotNullExpressionValue(targetDateString, "targetDateString");
      // Reformats the target date string with this pattern. The result fills the single
      // placeholder of the dateTitleFormat string resource shown as the subtitle.
      String formattedDate = dateUtils.reformatDate(targetDateString, "M\u6708d\u65e5(E)");
      formatArgs[0] = formattedDate;
      String title = this.getString(formatId, formatArgs);
      subtitle.setText(title);
      current = this.binding;
      graphBinding = current;
      if(current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         graphBinding = null;
      }

      // The title text is the entry point for input: a tap launches the input screen for the same
      // target date.
      graphBinding.titleText.setOnClickListener(new android.view.View.OnClickListener() {
         @Override
         public final void onClick(View view) {
            HealthcarePhysicalRecordGraphActivity.launchInput(HealthcarePhysicalRecordGraphActivity.this, view);
         }
      });
   }

   /**
    * Builds the input intent with the current target date and launches it through inputLauncher,
    * so the outcome returns to onInputResult.
    */
   private static final void launchInput(HealthcarePhysicalRecordGraphActivity activity, View view) {
      Intrinsics.checkNotNullParameter(activity, "this$0");
      ActivityResultLauncher<Intent> launcher = activity.inputLauncher;
      HealthcarePhysicalRecordInputActivity.Companion inputCompanion = HealthcarePhysicalRecordInputActivity.Companion;
      String targetDateString = activity.getTargetDateString();
      Intrinsics.checkNotNullExpressionValue(targetDateString, "targetDateString");
      launcher.launch(inputCompanion.createIntent((Context)activity, targetDateString));
   }

   /**
    * Loading values toggle the progress view and error values show a snackbar. The activity is
    * passed along with each observer.
    */
   private final void observeViewModel() {
      AddressCombiner.observe(this.getViewModel().getLoadingLiveData(), this, new HealthcarePhysicalRecordGraphActivity.LoadingObserver());
      AddressCombiner.observe(this.getViewModel().getErrorLiveData(), this, new HealthcarePhysicalRecordGraphActivity.MessageObserver());
   }

   // After a successful input, log the completion and reload the records.
   private static final void onInputResult(HealthcarePhysicalRecordGraphActivity activity, ActivityResult result) {
      Intrinsics.checkNotNullParameter(activity, "this$0");
      Intrinsics.checkNotNullParameter(result, "result");
      // -1 is Activity.RESULT_OK. Cancelled or any other result code leaves both the tracker and
      // the data untouched.
      if(result.getResultCode() == -1) {
         activity.getTracker().addReferrer(new AnalyticsTracker.Referrer(ScreenName.HEALTHCARE_PHYSICAL_RECORD_EDIT, "", TapAction.HEALTHCARE_INPUT_PHYSICAL_RECORD_COMPLETE, ""));
         activity.getViewModel().refresh();
      }

   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      ToolbarFrameBinding2 inflated = ToolbarFrameBinding2.inflate(this.getLayoutInflater());
      Intrinsics.checkNotNullExpressionValue(inflated, "inflate(layoutInflater)");
      this.binding = inflated;
      if(inflated == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         inflated = null;
      }

      this.setContentView(inflated.getRoot());
      this.setupViews();
      ToolbarFrameBinding2 current = this.binding;
      ToolbarFrameBinding2 graphBinding = current;
      if(current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         graphBinding = null;
      }

      // The fragment goes into the binding's frame. It is rebuilt on every onCreate call,
      // including recreation, from the target date and the string captured in dateFormat.
      int containerId = graphBinding.frame.getId();
      DateEntryFragment.Factory fragmentFactory = DateEntryFragment.factory;
      String targetDateString = this.getTargetDateString();
      Intrinsics.checkNotNullExpressionValue(targetDateString, "targetDateString");
      String today = this.dateFormat;
      DateEntryFragment fragment = fragmentFactory.newInstance(targetDateString, today);
      ActivityNavigator.replaceFragment(this, containerId, fragment);
      // Observers are attached last, after the binding is set, because both of them read the
      // binding when a value arrives.
      this.observeViewModel();
   }

   @Override
   public boolean onOptionsItemSelected(MenuItem item) {
      Intrinsics.checkNotNullParameter(item, "item");
      boolean handled;
      // The home item is the toolbar's Up button. It finishes this screen.
      if(item.getItemId() == android.R.id.home) {
         this.finish();
         handled = true;
      } else {
         handled = super.onOptionsItemSelected(item);
      }

      return handled;
   }

   // Reads the target date passed in through the launching intent.
   private final class TargetDateInitializer extends Lambda implements Function0 {

      TargetDateInitializer() {
         super(0);
      }

      @Override
      public final String invoke() {
         // checkNotNull throws when the extra is missing, so the activity must be started with an
         // intent from createIntent, whose extra key matches this one.
         String stringExtra = HealthcarePhysicalRecordGraphActivity.this.getIntent().getStringExtra("key_extra_target_date_string");
         Intrinsics.checkNotNull(stringExtra);
         return stringExtra;
      }
   }

   // Shows or hides the progress view while loading.
   private final class LoadingObserver extends Lambda implements Function1 {

      LoadingObserver() {
         super(1);
      }

      public final void onLoadingChanged(boolean isLoading) {
         ToolbarFrameBinding2 graphBinding = HealthcarePhysicalRecordGraphActivity.access$getBinding$p(HealthcarePhysicalRecordGraphActivity.this);
         if(graphBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            graphBinding = null;
         }

         View progress = graphBinding.progress;
         Intrinsics.checkNotNullExpressionValue(progress, "binding.progress");
         // True shows the progress view. False sets it to GONE, so it also takes no layout space.
         progress.setVisibility(isLoading ? View.VISIBLE : View.GONE);
      }

      @Override
      public Object invoke(Object value) {
         // The value is cast to Boolean and unboxed, so a null emission would throw here.
         this.onLoadingChanged((Boolean)value);
         return Unit.INSTANCE;
      }
   }

   // Shows an emitted message on the root view.
   private final class MessageObserver extends Lambda implements Function1 {

      MessageObserver() {
         super(1);
      }

      public final void onMessage(String message) {
         // A null message fails this parameter check before any snackbar is shown.
         Intrinsics.checkNotNullParameter(message, "it");
         ToolbarFrameBinding2 graphBinding = HealthcarePhysicalRecordGraphActivity.access$getBinding$p(HealthcarePhysicalRecordGraphActivity.this);
         if(graphBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            graphBinding = null;
         }

         ConstraintLayout root = graphBinding.getRoot();
         Intrinsics.checkNotNullExpressionValue(root, "binding.root");
         ViewUtils.showSnackbar(root, message);
      }

      @Override
      public Object invoke(Object value) {
         this.onMessage((String)value);
         return Unit.INSTANCE;
      }
   }

   /** The companion's createIntent as Kotlin callers write it. */
   public static Intent createIntent(Context context, String targetDateString) {
      return Companion.createIntent(context, targetDateString);
   }

   public static final class Companion {

      private Companion() {}

      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      /**
       * Stores the date under the same extra key that TargetDateInitializer reads. Both arguments
       * must be non-null or the checks throw.
       */
      public final Intent createIntent(Context context, String targetDateString) {
         Intrinsics.checkNotNullParameter(context, "context");
         Intrinsics.checkNotNullParameter(targetDateString, "targetDateString");
         Intent intent = new Intent(context, HealthcarePhysicalRecordGraphActivity.class);
         intent.putExtra("key_extra_target_date_string", targetDateString);
         return intent;
      }
   }
}
