/*
 * Holds two layout resource ids as static constants for other code to reference.
 */
package app.quavivo;

public abstract class ScreenLayoutIds {
    public static final int mainLayout = R.layout.activity_cooking_report;
    public static final int itemLayout = R.layout.view_cooking_report_check_in;
}
