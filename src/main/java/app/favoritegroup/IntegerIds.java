/*
 * Holds one public int constant; the class is abstract, so it cannot be instantiated directly.
 */
package app.favoritegroup;

public abstract class IntegerIds {

	public static final int integerId = 2131099786;
}
