package app.ui.res;

/**
 * The states a view can be in: normal, empty or error.
 */
public enum ViewState {
    /**
     * A switch over this enum has these three cases to handle.
     */
    NORMAL,
    EMPTY,
    ERROR
}
