/*
 * Declares one callback method taking a key and a value; lambdas can implement it.
 */
package app.logging;

public interface ResultCallback {
    void accept(final String key, final String value);
}
