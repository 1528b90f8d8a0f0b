package app.config;

import app.logging.Tracker;

/**
 * The common logger when nothing is to be logged.
 */
public final class NoOpTracker implements Tracker {
}
