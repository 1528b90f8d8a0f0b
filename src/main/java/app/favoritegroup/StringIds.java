/*
 * Holds three public int constants in an abstract class that cannot be instantiated directly.
 */
package app.favoritegroup;

public abstract class StringIds {

	public static final int firstStringId = 2131558598;

	public static final int secondStringId = 2131558910;

	public static final int thirdStringId = 2131558911;
}
