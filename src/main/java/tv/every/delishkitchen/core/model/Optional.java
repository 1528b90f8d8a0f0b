/*
 * An empty final class with no members; it is not java.util.Optional.
 */
package tv.every.delishkitchen.core.model;

public final class Optional {
}
