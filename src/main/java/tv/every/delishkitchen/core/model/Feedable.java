/*
 * Redeclares equals on an interface; every class already inherits Object.equals, so implementers
 * need not write their own.
 */
package tv.every.delishkitchen.core.model;

public interface Feedable {
    @Override
    boolean equals(Object other);
}
