/*
 * Shows BradaRixFragment for a survey id and campaign id taken from the intent, then waits on the
 * view model's answer result. When a non-null WelreZaDataDto arrives, it is put into this
 * activity's own intent, RESULT_OK is set, and the activity finishes. The view model comes lazily
 * from ViewModelProducer, which keeps it in this activity's ViewModelStore. onCreate must assign
 * binding before setupToolbar. The observer is registered with the activity as lifecycle owner.
 */
package tv.every.delishkitchen.features.receiptcampaigns.survey;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.binding7.ContentToolbarBinding;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

import navigation.ActivityNavigator;

import app.bradarix.BradaRixFragment;
import app.bradarix.BradaRixViewModel;

import res.IdRes;
import res.StringRes;

import tv.every.delishkitchen.core.model.receiptcampaigns.WelreZaDataDto;

import util.once.SingleUseHolder;

public final class SurveyActivity extends AppCompatActivity {
   public static final SurveyActivity.Companion Companion = new SurveyActivity.Companion(null);
   private ContentToolbarBinding binding;
   /**
    * Both ids are read from the intent once and cached; a missing campaign id gives -1 and a
    * missing survey id gives 0.
    */
   private final Lazy campaignId$delegate;
   private final Lazy surveyId$delegate;
   private final Lazy viewModel$delegate;

   public SurveyActivity() {
      this.surveyId$delegate = LazyKt.lazy(new Function0<Long>() {
         @Override
         public final Long invoke() {
            return SurveyActivity.this.getIntent().getLongExtra("key_extra_survey_id", 0L);
         }
      });
      this.campaignId$delegate = LazyKt.lazy(new Function0<Integer>() {
         @Override
         public final Integer invoke() {
            return SurveyActivity.this.getIntent().getIntExtra("key_extra_receipt_campaigns_id", -1);
         }
      });
      // NONE skips synchronization, so getViewModel must be called from a single thread; here it
      // runs on the main thread in onCreate. Qualifier, extras producer and parameters are all
      // null.
      this.viewModel$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelProducer(this, null, null, null));
   }

   private final int getCampaignId() {
      return ((Number)this.campaignId$delegate.getValue()).intValue();
   }

   private final long getSurveyId() {
      return ((Number)this.surveyId$delegate.getValue()).longValue();
   }

   private final BradaRixViewModel getViewModel() {
      return (BradaRixViewModel)this.viewModel$delegate.getValue();
   }

   /**
    * Reads binding, so it must run after binding is assigned in onCreate.
    */
   private final void setupToolbar() {
      this.setSupportActionBar(this.binding.toolbar);
      this.setTitle(this.getString(StringRes.surveyTitle));
      ActionBar actionBar = this.getSupportActionBar();
      if(actionBar != null) {
         actionBar.setDisplayHomeAsUpEnabled(true);
      }

   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      ContentToolbarBinding binding = ContentToolbarBinding.inflate(this.getLayoutInflater());
      this.binding = binding;

      this.setContentView(binding.getRoot());
      this.setupToolbar();
      // The fragment is added under the tag "FRAGMENT_TAG" so it can be found again by that tag. A
      // new instance is built on each onCreate call.
      ActivityNavigator.replaceFragmentWithTag(this, IdRes.container, BradaRixFragment.Companion.newInstance(this.getSurveyId(), this.getCampaignId()), "FRAGMENT_TAG");
      // Returns the answered campaign data to the caller once the survey has been submitted.
      this.getViewModel().getAnswerResult().observe(this, new FunctionObserver(new Function1() {
         // A null holder, or a null value from takeOnce, leaves the activity open and sets no
         // result.
         public final void handleResult(SingleUseHolder result) {
            if(result != null) {
               WelreZaDataDto data = (WelreZaDataDto)result.takeOnce();
               if(data != null) {
                  SurveyActivity activity = SurveyActivity.this;
                  // The launching intent is reused as the result, so the caller gets back
                  // "key_extra_survey_id" and "key_extra_receipt_campaigns_id" as well as the
                  // answer under "key_activity_result_survey".
                  activity.getIntent().putExtra("key_activity_result_survey", data);
                  activity.setResult(Activity.RESULT_OK, activity.getIntent());
                  activity.finish();
               }
            }

         }

         @Override
         public Object invoke(Object result) {
            this.handleResult((SingleUseHolder)result);
            return Unit.INSTANCE;
         }
      }));
   }

   @Override
   public boolean onOptionsItemSelected(MenuItem item) {
      switch(item.getItemId()) {
      // Finishes without calling setResult, so the caller receives Android's default
      // RESULT_CANCELED and no answer data.
      case android.R.id.home:
         this.finish();
         return true;
      default:
         return super.onOptionsItemSelected(item);
      }
   }

   /**
    * Static shortcut so Java callers need not go through the Companion field; it returns the same
    * intent.
    */
   public static Intent createIntent(Context context, long surveyId, int campaignId) {
      return Companion.createIntent(context, surveyId, campaignId);
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      /**
       * The extra keys here must match the ones read by the lazy id fields.
       */
      public final Intent createIntent(Context context, long surveyId, int campaignId) {
         Intent intent = new Intent(context, SurveyActivity.class);
         intent.putExtra("key_extra_survey_id", surveyId);
         intent.putExtra("key_extra_receipt_campaigns_id", campaignId);
         return intent;
      }
   }
}
