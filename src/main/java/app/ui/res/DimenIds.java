/*
 * Two dimension resource IDs kept as compile-time int constants.
 */
package app.ui.res;

/**
 * Resource IDs.
 */
public abstract class DimenIds {
    public static final int marginDimenId = 2131165865;

    public static final int paddingDimenId = 2131165871;
}
