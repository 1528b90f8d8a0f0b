package tv.every.delishkitchen.ad.five

import c.d.a.i_2

/**
 * Keeps the failure code next to the message for callers that inspect it.
 */
class FiveLoadException(
    msg: String,
    val code: i_2.a_2
) : Exception(msg)
