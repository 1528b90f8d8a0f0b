/*
 * Holds a single fixed int constant in an abstract holder.
 */
package app.survey2;

public abstract class ThemeIds {
    public static final int surveyTheme = 2131689484;
}
