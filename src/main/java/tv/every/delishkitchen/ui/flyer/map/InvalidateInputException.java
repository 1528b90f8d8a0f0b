/*
 * A checked exception with no state, thrown and caught only by its type.
 */
package tv.every.delishkitchen.ui.flyer.map;

public final class InvalidateInputException extends Exception {
}
