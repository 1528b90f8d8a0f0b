/*
 * Tap callbacks fired by the premium list rows and implemented by PremiumViewModel.
 */
package app.premium;

public interface PremiumEventListener {
   void onContactSupport();

   void onManageSubscription();

   void onShowPlans();
}
