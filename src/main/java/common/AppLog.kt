package common

import timber.log.Timber

/** The start flow's debug log: a line under the caller's tag, handed on to Timber. */
class AppLog {
    companion object {
        fun debug(tag: String, message: String) {
            Timber.tag(tag).d(message)
        }
    }
}
