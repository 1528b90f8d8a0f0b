/*
 * Contract for anything that can be asked to reload its content.
 */
package app.recycler;

public interface Refreshable {
    void refresh();
}
