/*
 * A text watcher that IngredientInputItem attaches to its ingredient field on each bind. After
 * every edit it normalizes whitespace and passes completed words to the item's listener. The item
 * keeps the watcher in the field's tag so that the next bind can remove it.
 */
package app.search.condition;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;

import binding.IngredientInputBinding;
import app.util.InputMethodUtils;

import java.util.Objects;

/**
 * Submits the ingredient as soon as the text no longer equals its trimmed form, without waiting
 * for a key press.
 */
public final class IngredientTextWatcher implements TextWatcher {

    final Context context;
    final IngredientInputItem item;
    final IngredientInputBinding viewBinding;

    /**
     * The constructor is package-private, so only classes in this package, such as
     * IngredientInputItem, can create a watcher bound to a specific view binding.
     */
    IngredientTextWatcher(IngredientInputBinding viewBinding, Context context, IngredientInputItem item) {
        this.viewBinding = viewBinding;
        this.context = context;
        this.item = item;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        String trimmed = kotlin.text.StringsKt.trim((CharSequence) String.valueOf(editable)).toString();
        // Whitespace-only input is cleared; trailing whitespace after a word submits it
        if (trimmed.length() == 0 && !Objects.equals(String.valueOf(editable), trimmed)) {
            // Setting empty text re-enters this method with a value that equals its own trim, so
            // the recursion stops after one step. For example, two spaces become empty text and
            // nothing is submitted.
            this.viewBinding.ingredientAreaEditText.setText(trimmed);
            this.viewBinding.ingredientAreaEditText.setSelection(trimmed.length());
        } else if (!Objects.equals(String.valueOf(editable), trimmed)) {
            // For example, "egg " trims to "egg", which differs from the raw text, so "egg" is
            // submitted and the field is cleared. The clear re-enters with empty text and matches
            // neither branch.
            InputMethodUtils.hideKeyboard(this.context);
            IngredientInputItem.getListener(this.item).onIngredientAdded(kotlin.text.StringsKt.trim((CharSequence) String.valueOf(this.viewBinding.ingredientAreaEditText.getText())).toString());
            Editable text = this.viewBinding.ingredientAreaEditText.getText();
            if (text != null) {
                text.clear();
            }
        }
    }
}
