package layout

/**
 * Where a BalloonView's arrow sits under it; value is the styleable enum value of
 * BalloonView's alignment attribute.
 */
enum class Alignment(val value: Int) {
    CENTER(0),
    RIGHT(1),
}
