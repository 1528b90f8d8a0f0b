/*
 * Builds a Handler on the main looper and wraps it as a coroutine dispatcher, preferring a Handler
 * whose messages are asynchronous. On Android P and later the public createAsync factory is
 * invoked through reflection. On older versions the hidden three-argument constructor is tried,
 * and a plain Handler is used when that constructor cannot be found.
 */
package app.dispatch

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.android.asCoroutineDispatcher

abstract class MainHandlerDispatch private constructor() {
    companion object {
        @Volatile
        private var choreographer: Choreographer? = null

        /**
         * Null when any step throws, so callers must handle a missing dispatcher.
         */
        val dispatcher = runCatching {
            createHandler(
                looper = Looper.getMainLooper(),
                async = true
            ).asCoroutineDispatcher()
        }.getOrNull()

        /**
         * Handlerのaysncがリフレクションで呼び出せるバージョンなら生成方法を変える
         */
        fun createHandler(looper: Looper, async: Boolean): Handler {
            return if (async) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    val invoke = Handler::class.java
                        .getDeclaredMethod(
                            "createAsync",
                            Looper::class.java
                        )
                        .invoke(null, looper)
                    invoke as Handler
                } else {
                    // Only NoSuchMethodException falls back here; other reflection failures
                    // propagate, and the dispatcher initializer turns them into null.
                    try {
                        val constructor = Handler::class.java.getDeclaredConstructor(
                            Looper::class.java,
                            Handler.Callback::class.java,
                            Boolean::class.javaPrimitiveType
                        )
                        constructor.newInstance(
                            looper,
                            null,
                            true
                        )
                    } catch (_: NoSuchMethodException) {
                        Handler(looper)
                    }
                }
            } else {
                Handler(looper)
            }
        }
    }
}
