/*
 * Exception carrying a message plus the Five ad SDK's load error code.
 */
package tv.every.delishkitchen.ad.five

import com.five_corp.ad.FiveAdListener

class FiveLoadException(
    msg: String,
    val code: FiveAdListener.ErrorCode
) : Exception(msg)
