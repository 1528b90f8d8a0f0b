package app.logging;

/**
 * The common logger the application holds beside its analytics tracker.
 */
public interface Tracker {
}
