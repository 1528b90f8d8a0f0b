/*
 * Callback contract that hands a single boolean to whoever implements it.
 */
package app.favorite4;

public interface OnValueChangedListener {
    public abstract void onValueChanged(boolean value);
}
