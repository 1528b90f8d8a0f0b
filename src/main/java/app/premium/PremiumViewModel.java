/*
 * Holds the premium screen's state and turns row taps into one-shot events. The constructor reads
 * the stored payment state and the change-plan flag from CommonPrefs once. From the payment state
 * it builds four label/value rows, which PremiumItemList reads to draw the status rows. The tap
 * callbacks log to AnalyticsTracker where noted and post a new SingleUseHolder on one of four
 * event LiveData fields for the screen to observe. Which field onManageSubscription uses depends
 * on the stored platform.
 */
package app.premium;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import app.core.DateUtils;
import app.history2.CommonPrefs;
import app.logging.AnalyticsTracker;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import tv.every.delishkitchen.core.model.login.PaymentStateDto;

import util.once.SingleUseHolder;

public final class PremiumViewModel extends ViewModel implements PremiumEventListener {
   private final AnalyticsTracker logger;
   private final MutableLiveData<SingleUseHolder<Unit>> showPlansEvent;
   private final MutableLiveData<SingleUseHolder<Unit>> restoreEvent;
   private final MutableLiveData<SingleUseHolder<Unit>> manageEvent;
   private final MutableLiveData<SingleUseHolder<Unit>> contactEvent;
   /**
    * Read once at construction. When it is null, every row value and the fourth row's label show
    * "-".
    */
   private final PaymentStateDto paymentState;
   private final boolean plansEnabled;
   /**
    * Built once in the constructor and not updated afterwards by this class.
    */
   private final MutableLiveData premiumStatusList;

   public PremiumViewModel(Context context, CommonPrefs commonPreference, AnalyticsTracker logger) {
      super();
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(commonPreference, "commonPreference");
      Intrinsics.checkNotNullParameter(logger, "logger");
      this.logger = logger;
      this.showPlansEvent = new MutableLiveData<>();
      this.restoreEvent = new MutableLiveData<>();
      this.manageEvent = new MutableLiveData<>();
      this.contactEvent = new MutableLiveData<>();
      this.paymentState = commonPreference.getPaymentState();
      this.plansEnabled = commonPreference.isChangePlanEnabledUser();
      // Label/value rows for status, platform, purchase date and renewal or expiry date; "-" when unknown.
      kotlin.Pair[] rows = new kotlin.Pair[4];
      String statusLabel = context.getString(Strings.premium_status_label);
      String expiresText = "-";
      String statusText;
      // Status text by case: premium, free trial and auto-renew gives the free-trial text;
      // premium, not a trial and auto-renew gives the subscribed text; premium without auto-renew,
      // trial or not, gives the not-renewing text; not premium gives the inactive text.
      if (this.paymentState != null) {
         if (this.paymentState.isPremium()) {
            if (this.paymentState.isFreeTrial() && this.paymentState.isAutoRenew()) {
               statusText = context.getString(Strings.premium_status_free_trial);
            } else if (!this.paymentState.isFreeTrial() && this.paymentState.isAutoRenew()) {
               statusText = context.getString(Strings.premium_status_subscribed);
            } else {
               statusText = context.getString(Strings.premium_status_not_renewing);
            }
         } else {
            statusText = context.getString(Strings.premium_status_inactive);
         }

         if (statusText == null) {
            statusText = "-";
         }
      } else {
         statusText = "-";
      }

      rows[0] = new kotlin.Pair(statusLabel, statusText);
      String platformLabel = context.getString(Strings.platform_label);
      String platformText;
      if (this.paymentState != null) {
         String platform = this.paymentState.getPlatform();
         // The stored platform string is matched against the Platform labels. Any other value,
         // including a null platform, shows the carrier name instead, and a null carrier shows
         // "-".
         if (Intrinsics.areEqual(platform, Platform.UNKNOWN.getLabel())) {
            platformText = context.getString(Strings.platform_unknown);
         } else if (Intrinsics.areEqual(platform, Platform.IOS.getLabel())) {
            platformText = context.getString(Strings.platform_ios);
         } else if (Intrinsics.areEqual(platform, Platform.ANDROID.getLabel())) {
            platformText = context.getString(Strings.platform_android);
         } else {
            platformText = this.paymentState.getCarrier();
         }

         if (platformText == null) {
            platformText = "-";
         }
      } else {
         platformText = "-";
      }

      rows[1] = new kotlin.Pair(platformLabel, platformText);
      String purchasedLabel = context.getString(Strings.purchased_at_label);
      String purchasedText;
      if (this.paymentState != null) {
         // The purchase date is shown only for premium states. The ISO 8601 purchase time is
         // parsed and reformatted as year/month/day with slashes, and a null result shows "-".
         if (this.paymentState.isPremium()) {
            DateUtils dateUtils = DateUtils.INSTANCE;
            purchasedText = dateUtils.formatDate(dateUtils.parseIso8601(this.paymentState.getPurchasedAt()), "yyyy/MM/dd");
         } else {
            purchasedText = "-";
         }

         if (purchasedText == null) {
            purchasedText = "-";
         }
      } else {
         purchasedText = "-";
      }

      rows[2] = new kotlin.Pair(purchasedLabel, purchasedText);
      String expiresLabel;
      if (this.paymentState != null) {
         // The fourth label depends only on auto-renew, not on premium status. So a non-premium
         // state with auto-renew gets the renews label with "-" as its value.
         if (this.paymentState.isAutoRenew()) {
            expiresLabel = context.getString(Strings.renews_at_label);
         } else {
            expiresLabel = context.getString(Strings.expires_at_label);
         }

         if (expiresLabel == null) {
            expiresLabel = "-";
         }
      } else {
         expiresLabel = "-";
      }

      // expiresText starts as "-". It is replaced only by a non-null formatted expiry date for
      // premium states.
      if (this.paymentState != null) {
         String expiresDate;
         if (this.paymentState.isPremium()) {
            DateUtils dateUtils = DateUtils.INSTANCE;
            expiresDate = dateUtils.formatDate(dateUtils.parseIso8601(this.paymentState.getExpiresAt()), "yyyy/MM/dd");
         } else {
            expiresDate = "-";
         }

         if (expiresDate != null) {
            expiresText = expiresDate;
         }
      }

      rows[3] = new kotlin.Pair(expiresLabel, expiresText);
      // listOf keeps the array order, which becomes the top-to-bottom order of the status rows in
      // PremiumItemList.
      List statusRows = kotlin.collections.CollectionsKt.listOf(rows);
      this.premiumStatusList = new MutableLiveData(statusRows);
   }

   @Override
   public void onShowPlans() {
      // Posts without logging, unlike the other two callbacks. LiveData.setValue must be called on
      // the main thread.
      this.showPlansEvent.setValue(new SingleUseHolder(Unit.INSTANCE));
   }

   @Override
   public void onContactSupport() {
      // Logs with argument 2, while onManageSubscription logs the same call with 1.
      this.logger.trackTappedPremiumCancelInformation(2);
      this.contactEvent.setValue(new SingleUseHolder(Unit.INSTANCE));
   }

   public final MutableLiveData getPremiumStatusList() {
      return this.premiumStatusList;
   }

   public final MutableLiveData<SingleUseHolder<Unit>> getShowPlansEvent() {
      return this.showPlansEvent;
   }

   public final MutableLiveData<SingleUseHolder<Unit>> getRestoreEvent() {
      return this.restoreEvent;
   }

   public final MutableLiveData<SingleUseHolder<Unit>> getManageEvent() {
      return this.manageEvent;
   }

   public final MutableLiveData<SingleUseHolder<Unit>> getContactEvent() {
      return this.contactEvent;
   }

   /**
    * Fixed at construction from CommonPrefs. PremiumItemList checks it to decide whether the plan
    * section appears.
    */
   public final boolean canShowPlans() {
      return this.plansEnabled;
   }

   @Override
   public void onManageSubscription() {
      this.logger.trackTappedPremiumCancelInformation(1);
      PaymentStateDto state = this.paymentState;
      String platform;
      if (state != null) {
         platform = state.getPlatform();
      } else {
         platform = null;
      }

      MutableLiveData<SingleUseHolder<Unit>> event;
      // Only the exact platform string "android" selects restoreEvent. Any other platform, a null
      // platform, or no payment state at all selects manageEvent; for example, "ios" posts on
      // manageEvent.
      if (Intrinsics.areEqual(platform, Platform.ANDROID.getLabel())) {
         event = this.restoreEvent;
      } else {
         event = this.manageEvent;
      }

      event.setValue(new SingleUseHolder(Unit.INSTANCE));
   }
}
