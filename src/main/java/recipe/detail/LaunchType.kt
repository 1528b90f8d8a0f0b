package recipe.detail

/**
 * How the recipe viewer was opened; the fragment logs it as the tap action.
 */
enum class LaunchType {
    NORMAL,
    HOME,
    AUTO_PLAY
}
