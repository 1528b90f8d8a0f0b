/*
 * Array helpers: reflective creation of a same-typed array and an upper-bound check for a range
 * end.
 */
package collections

/**
 * Worker function for [arrayOfNulls].
 */
internal fun <T> newArrayLike(reference: Array<T>, size: Int): Array<T> {
    // Uses the reference's component type, so an Array<String> yields a null-filled String[] of
    // the given size.
    val result: Any? = java.lang.reflect.Array.newInstance(reference.javaClass.componentType, size)
    return result as Array<T>
}

internal fun checkToIndex(toIndex: Int, size: Int) {
    // A toIndex equal to size passes, as an exclusive end.
    return if (toIndex > size) {
        throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
    } else {
        Unit
    }
}
