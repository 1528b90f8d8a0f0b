/*
 * Holds one static method that takes no arguments and does nothing.
 */
package io;

public abstract class EmptyHelper {

    public static void doNothing() {
        // Empty method.
    }

}
