/*
 * Click callback the guide fragment hands to every ItemListAdapter it creates.
 */
package app.healthcare.ui;

public final class SelectionListener implements ItemHolder.ItemClickListener {
    SelectionListener() {
    }

    @Override
    public void onItemClick(int position) {
    }
}
