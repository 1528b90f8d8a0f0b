/*
 * Starts the local backend once per class and calls it through the app's own SuggestApi, using the
 * same snake_case Gson naming as the other tests. A test fails if the response does not fit the
 * app's model classes.
 */
package backend

import app.api.SuggestApi
import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The stand-in answers in the shapes the app's own Retrofit interfaces and model classes read. */
class BackendApiTest {
    companion object {
        private var port = 0

        @BeforeClass
        @JvmStatic
        fun startServer() {
            // Port 0 lets the system pick a free port, and start returns the one it bound.
            port = Backend.start(0)
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = Backend.stop()
    }

    /**
     * A new Retrofit is built on every call. The snake_case policy maps a key such as
     * favorite_limit onto favoriteLimit.
     */
    private fun <T> api(type: Class<T>): T = Retrofit.Builder()
        .baseUrl("http://127.0.0.1:$port/")
        .addConverterFactory(GsonConverterFactory.create(
            GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()))
        .build()
        .create(type)

    @Test
    fun suggestionsStartWithTheTypedTextThenContainIt() = runBlocking {
        val dto = api(SuggestApi::class.java).getSuggests("なす")
        // Order matters: the exact typed text comes first, then a suggestion that only contains
        // it.
        assertEquals(listOf("なす", "なすの揚げびたし"), dto.data.suggests)
        // The !! fails the test if the meta carries no payment context.
        assertTrue(dto.meta.paymentContext!!.favoriteLimit > 0)
    }
}
