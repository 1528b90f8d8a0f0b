package receipt;

import tv.every.delishkitchen.R;

/** The container the receipt camera screens put their fragment in, valued from the app's R. */
public abstract class ContainerViewIds {
    public static final int container = R.id.container;
}
