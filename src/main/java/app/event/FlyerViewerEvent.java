package app.event;

/**
 * A bus event that carries only its kind, a tag such as "SHOW_LOADING_PROGRESS"; subscribers act
 * on the tags they know and ignore the rest.
 */
public final class FlyerViewerEvent {
    private final String type;

    public FlyerViewerEvent(String type) {
        this.type = type;
    }

    public FlyerViewerEvent() {
        this("");
    }

    public final String getType() {
        return type;
    }
}
