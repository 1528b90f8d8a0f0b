/*
 * Holds one public int constant; the class is abstract, so it cannot be instantiated directly.
 */
package app.favoritegroup;

public abstract class DrawableIds {

	public static final int drawableId = 2131231090;
}
