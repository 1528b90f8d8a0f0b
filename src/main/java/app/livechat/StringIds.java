/*
 * Holds one named integer constant; the class is abstract, so it cannot be instantiated directly.
 */
package app.livechat;

public abstract class StringIds {
    public static final int stringId = 2132083052;
}
