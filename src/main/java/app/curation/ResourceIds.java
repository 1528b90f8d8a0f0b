package app.curation;

/** Resource ids named as their callers use them, valued from the app's R. */
public abstract class ResourceIds {
    public static final int infoView = R.id.infoView;
}
