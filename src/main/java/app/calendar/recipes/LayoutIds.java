package app.calendar.recipes;

/**
 * Plain compile-time int constants, so they can be used as switch case labels.
 */
public abstract class LayoutIds {
    public static final int LAYOUT_ONE = 2131558504;
    public static final int LAYOUT_TWO = 2131558709;
    public static final int LAYOUT_THREE = 2131559151;
}
