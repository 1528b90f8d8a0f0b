/*
 * Image id constants; the recipe item passes two of them as drawable resource ids.
 */
package advertiser;

public interface ImageResources {

    public static final int favoriteIcon = 2131231159;

    public static final int padlockIcon = 2131231436;

    public static final int placeholderImage = 2131231396;
}
