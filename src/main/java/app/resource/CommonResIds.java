/*
 * Shares two integer resource id constants given as literal values.
 */
package app.resource;

public abstract class CommonResIds {
    public static final int firstResId = 2131099692;

    public static final int secondResId = 2131099711;
}
