/*
 * Exposes the curation title string resource id as a constant.
 */
package app.curation;

public abstract class StringResourceIds {
    public static final int curationTitle = R.string.curation_title;
}
