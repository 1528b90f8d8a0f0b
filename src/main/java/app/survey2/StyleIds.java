/*
 * Holds four fixed int constants under ordinal names, in an abstract holder with no other members.
 */
package app.survey2;

public abstract class StyleIds {
    public static final int styleFirst = 2132018611;
    public static final int styleFourth = 2132018717;
    public static final int styleSecond = 2132018612;
    public static final int styleThird = 2132018711;
}
