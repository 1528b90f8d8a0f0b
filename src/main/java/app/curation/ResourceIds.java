package app.curation;

/** Resource ids named as their callers use them, valued from the app's R. */
public abstract class ResourceIds {
    public static final int infoView = R.id.infoView;
    public static final int refreshLayout = R.id.refreshLayout;
    public static final int recyclerView = R.id.recyclerView;
    public static final int progressBar = R.id.progressBar;
}
