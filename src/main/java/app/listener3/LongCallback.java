/*
 * Single-method callback receiving a long; usable as a lambda.
 */
package app.listener3;

public interface LongCallback {
    void accept(long value);
}
