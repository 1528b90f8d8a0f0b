package app.favoritegroup;

/**
 * Holds one constant. Being abstract, the class cannot be instantiated directly.
 */
public abstract class LayoutIds {

	public static final int layoutId = 2131427341;
}
