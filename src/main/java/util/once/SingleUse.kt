package util.once

/**
 * Each call makes a new holder, so each wrapped value is consumed on its own.
 */
fun <T> wrapOnce(value: T): SingleUseHolder<T> {
    return SingleUseHolder(value)
}
