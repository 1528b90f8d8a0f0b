/*
 * Holds one drawable resource id as a static constant for other code to reference.
 */
package app.quavivo;

public abstract class ImageIds {
    public static final int iconRes = R.drawable.img_cooking_report;
}
