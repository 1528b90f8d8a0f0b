/*
 * Single callback that receives the URL of a clicked link.
 */
package app.recipe2;

public interface LinkClickListener {
    void onLinkClicked(String url);
}
