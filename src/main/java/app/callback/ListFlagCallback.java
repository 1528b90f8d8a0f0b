/*
 * Callback passing an untyped List together with an in-shopping-list flag.
 */
package app.callback;

import java.util.List;

public interface ListFlagCallback {
    void updateInShoppingList(List list, boolean inShoppingList);
}
