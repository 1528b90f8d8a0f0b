/*
 * A Kotlin object whose many names all forward to Timber at a fixed priority. d, debug, log and
 * logMessage log at debug; i and info at info; warn at warn. e, error, logError, logWithMessage,
 * logException, recordException and report log at error. @JvmStatic lets Java call each one as a
 * static method, and instance and logger both return the object itself.
 */
package logging

import timber.log.Timber

/**
 * The app's log and error reporter: every call hands on to Timber, whose planted trees decide
 * where a line or an error goes.
 */
object ErrorLogger {
    @JvmStatic
    val instance: ErrorLogger get() = this

    @JvmStatic
    val logger: ErrorLogger get() = this

    /**
     * message is a format string filled from args by Timber, so a literal percent sign needs
     * escaping when args are passed.
     */
    @JvmStatic
    fun d(message: String, vararg args: Any?) = Timber.d(message, *args)

    @JvmStatic
    fun d(t: Throwable) = Timber.d(t)

    @JvmStatic
    fun debug(t: Throwable) = Timber.d(t)

    @JvmStatic
    fun e(t: Throwable?, message: String, vararg args: Any?) = Timber.e(t, message, *args)

    @JvmStatic
    fun i(message: String) = Timber.i(message)

    @JvmStatic
    fun info(message: String) = Timber.i(message)

    @JvmStatic
    fun info(t: Throwable) = Timber.i(t)

    @JvmStatic
    fun warn(message: String) = Timber.w(message)

    @JvmStatic
    @JvmOverloads
    fun warn(t: Throwable, message: String? = null) = Timber.w(t, message)

    @JvmStatic
    @JvmOverloads
    fun error(t: Throwable, message: String? = null) = Timber.e(t, message)

    @JvmStatic
    fun log(message: String) = Timber.d(message)

    @JvmStatic
    fun log(t: Throwable) = Timber.d(t)

    @JvmStatic
    fun logMessage(message: String) = Timber.d(message)

    @JvmStatic
    fun logError(message: String) = Timber.e(message)

    @JvmStatic
    fun logError(t: Throwable) = Timber.e(t)

    @JvmStatic
    fun logError(t: Throwable?, message: String) = Timber.e(t, message)

    @JvmStatic
    fun logWithMessage(t: Throwable, message: String) = Timber.e(t, message)

    @JvmStatic
    @JvmOverloads
    fun logException(t: Throwable, message: String? = null) = Timber.e(t, message)

    @JvmStatic
    fun recordException(t: Throwable) = Timber.e(t)

    @JvmStatic
    fun report(t: Throwable) = Timber.e(t)
}
