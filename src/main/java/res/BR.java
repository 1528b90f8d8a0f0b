package res;

/** Data-binding property ids of the food creator's recipe tile. */
public abstract class BR {
    public static final int _all = 0;
    public static final int imageUrl = 1;
    public static final int listener = 2;
    public static final int recipe = 3;
    public static final int title = 4;
}
