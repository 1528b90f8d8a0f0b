/*
 * Callback for submitting search text or clearing the input.
 */
package app.curation2;

public interface SearchInputListener {

    void onTextSubmit(String text);

    void onClear();
}
