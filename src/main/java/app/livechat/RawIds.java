/*
 * Holds one named integer constant; the class is abstract, so it cannot be instantiated directly.
 */
package app.livechat;

public abstract class RawIds {
    public static final int rawId = 2131689477;
}
