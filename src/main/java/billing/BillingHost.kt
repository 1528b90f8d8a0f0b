package billing

/**
 * An activity that owns the screen's BillingManager, for its fragments to reach.
 */
interface BillingHost {
    val billingManager: BillingManager
}
