package tv.every.delishkitchen.core.model

/**
 * Coupon settings of the meta block; nothing reads a field of it yet.
 */
class CouponContext
