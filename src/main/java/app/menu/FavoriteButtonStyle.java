/*
 * Three plain constants with no attached value, so only name and ordinal identify each.
 */
package app.menu;

public enum FavoriteButtonStyle {
    OFF,
    FAVORITE_FAB,
    BOTTOM_BAR
}
