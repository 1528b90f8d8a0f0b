package app.param

/**
 * The held map; its getter hands out the same mutable instance.
 */
interface MapHolder {
    val map: MutableMap<String, String>
}
