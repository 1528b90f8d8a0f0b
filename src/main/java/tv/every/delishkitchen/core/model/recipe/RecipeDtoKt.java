/*
 * Holds SEPARATOR, the two-character string of a comma and a space.
 */
package tv.every.delishkitchen.core.model.recipe;

public final class RecipeDtoKt {
    public static final String SEPARATOR = ", ";
}
