package network

import com.google.gson.Gson
import retrofit2.Response
import tv.every.delishkitchen.core.model.GetError

/**
 * Reads the backend's answer to a call: whether it succeeded, and the error it sent when not.
 */
object ApiErrorParser {

    @JvmStatic
    fun isSuccess(response: Response<*>): Boolean = response.isSuccessful

    /** The error body of a failed response, or null when there is none or it can't be read. */
    @JvmStatic
    fun parseError(response: Response<*>): GetError? = runCatching {
        response.errorBody()?.charStream()?.use { Gson().fromJson(it, GetError::class.java) }
    }.getOrNull()

    /** parseError under the name most callers use. */
    @JvmStatic
    fun parse(response: Response<*>): GetError? = parseError(response)

    /** Whether a list reply has a further page, as its X-Page-Has-Next header says. */
    @JvmStatic
    fun hasNextPage(response: Response<*>): Boolean = response.headers()["X-Page-Has-Next"] == "true"
}

fun Response<*>.parseError(): GetError? = ApiErrorParser.parseError(this)
