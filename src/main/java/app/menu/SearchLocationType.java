/*
 * A plain list of ways to choose a search location; the constants carry no values.
 */
package app.menu;

public enum SearchLocationType {
    KEYWORD,
    GPS,
    MY_AERA,
    MY_AREA_SETTING,
    MY_LOCATION
}
