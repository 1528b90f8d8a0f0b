/*
 * Holds two int constants, viewTypeHeader and viewTypeItem, for curation views.
 */
package app.curation;

public abstract class CurationValues {
    public static final int viewTypeHeader = 1;
    public static final int viewTypeItem = 18;
}
