package network

import retrofit2.Response

/** Whether a list reply has a further page, as its X-Page-Has-Next header says. */
fun Response<*>.hasNext(): Boolean = ApiErrorParser.hasNextPage(this)

/** hasNext under the name some callers use. */
fun Response<*>.hasNextPage(): Boolean = hasNext()

/** The number of items of the whole list, as the X-Page-Total-Count header says (0 when absent). */
fun Response<*>.page(): Int = headers()["X-Page-Total-Count"]?.toIntOrNull() ?: 0
