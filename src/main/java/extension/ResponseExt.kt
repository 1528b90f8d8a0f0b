package extension

import network.parseError
import retrofit2.Response
import tv.every.delishkitchen.core.model.GetError

/** The error the backend sent with a failed call, or null when it sent none that can be read. */
fun Response<*>.applyCommonError(): GetError? = parseError()
