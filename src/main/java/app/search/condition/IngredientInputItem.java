/*
 * A Groupie row that shows up to five ingredient names as chips placed before a text field. The
 * item only draws the list it was given. Adds, removals and the limit are reported to the
 * listener, and this class never changes the list, so a changed list reaches the screen only
 * through a new item. Input is handled in two ways: IngredientTextWatcher submits once whitespace
 * follows a word, and the key listener submits on space or enter and removes the last chip when
 * delete is pressed in an empty field. The current watcher is stored in the field's tag so that
 * the next bind of a recycled view can detach it.
 */
package app.search.condition;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatEditText;

import app.binding3.IngredientChoiceBinding;
import binding.IngredientInputBinding;
import app.res.ErrorMessage;
import app.res.LayoutIds;
import app.util.InputMethodUtils;

import com.google.android.material.chip.Chip;

import java.util.List;
import java.util.Objects;

public final class IngredientInputItem extends com.xwray.groupie.viewbinding.BindableItem {

    /**
     * At this count the field is hidden and not focusable, and a tap on the container reports the
     * limit instead of opening the keyboard.
     */
    private static final int LIMIT_COUNT = 5;

    private final IngredientInputListener listener;
    private final List<String> ingredients;

    public IngredientInputItem(IngredientInputListener listener, List<String> ingredients) {
        // The id is fixed from the InputIngredient code (1), so Groupie treats every instance as
        // the same row and rebinds it when equals reports different content.
        super(SearchSelectionType.InputIngredient.getCode());
        this.listener = listener;
        this.ingredients = ingredients;
    }

    /**
     * IngredientTextWatcher uses this static accessor to reach the listener, which is private
     * here.
     */
    public static IngredientInputListener getListener(IngredientInputItem item) {
        return item.listener;
    }

    @Override
    public void bind(androidx.viewbinding.ViewBinding binding, int position) {
        bindIngredientItem((IngredientInputBinding) binding, position);
    }

    public void bindIngredientItem(IngredientInputBinding viewBinding, int position) {
        Context context = viewBinding.getRoot().getContext();
        // Strings and chips cannot be created without a context, so the row is left as it is.
        if (context == null) {
            return;
        }
        viewBinding.limitText.setText(context.getString(ErrorMessage.ingredientLimit, Integer.valueOf(LIMIT_COUNT)));
        // Rows are recycled, so the watcher from an earlier bind is removed first. Without this
        // step each bind would add another watcher, and one typed space would submit the
        // ingredient once per watcher.
        Object previousWatcher = viewBinding.ingredientAreaEditText.getTag();
        if (previousWatcher instanceof TextWatcher) {
            viewBinding.ingredientAreaEditText.removeTextChangedListener((TextWatcher) previousWatcher);
        }
        IngredientTextWatcher watcher = new IngredientTextWatcher(viewBinding, context, this);
        viewBinding.ingredientAreaEditText.addTextChangedListener(watcher);
        viewBinding.ingredientAreaEditText.setTag(watcher);
        // Space or enter submits the typed ingredient; delete on an empty field removes the last one
        viewBinding.ingredientAreaEditText.setOnKeyListener((view, keyCode, event) -> {
            // Only key-down events are acted on, so the matching key-up of the same press is not
            // handled a second time.
            if (event.getAction() != KeyEvent.ACTION_DOWN) {
                return false;
            }
            switch (keyCode) {
                case KeyEvent.KEYCODE_DEL: {
                    CharSequence current = viewBinding.ingredientAreaEditText.getText();
                    // If text is still present, delete breaks out of the switch and returns false,
                    // so the field erases a character as usual.
                    if (current == null || current.length() == 0) {
                        // This shows the field again if it was hidden at the limit, because
                        // removing a chip brings the count below five.
                        viewBinding.ingredientAreaEditText.setVisibility(View.VISIBLE);
                        if (!ingredients.isEmpty()) {
                            listener.onIngredientRemoved((String) kotlin.collections.CollectionsKt.last(ingredients));
                        }
                        return true;
                    }
                    break;
                }
                case KeyEvent.KEYCODE_SPACE:
                case KeyEvent.KEYCODE_ENTER: {
                    InputMethodUtils.hideKeyboard(context);
                    listener.onIngredientAdded(kotlin.text.StringsKt.trim((CharSequence) String.valueOf(viewBinding.ingredientAreaEditText.getText())).toString());
                    // The key event is consumed, so the space or enter never reaches the text.
                    // Clearing fires the watcher with empty text, which it ignores.
                    Editable text = viewBinding.ingredientAreaEditText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    return true;
                }
            }
            return false;
        });
        // Computed from the list given at construction: five ingredients make this true, and four
        // leave it false.
        boolean reachedLimit = ingredients.size() >= LIMIT_COUNT;
        // Chips from the previous bind are removed before the current list is drawn. If only the
        // field is present, the removal count is zero.
        ViewGroup chipContainer = viewBinding.chipContainer;
        // The last child is the input field, so only the chips before it are removed
        chipContainer.removeViews(0, chipContainer.getChildCount() - 1);
        chipContainer.setOnClickListener(view -> {
            viewBinding.ingredientAreaEditText.requestFocus();
            // Focus is requested in both branches, but the keyboard opens only while fewer than
            // five ingredients are shown.
            if (ingredients.size() < LIMIT_COUNT) {
                InputMethodUtils.showKeyboard(context, viewBinding.ingredientAreaEditText);
            } else {
                listener.onIngredientLimitReached();
            }
        });
        for (String ingredient : ingredients) {
            // A new chip is inflated for each ingredient on every bind, with attachToParent set to
            // false so that it can be inserted at a chosen index.
            Chip chip = IngredientChoiceBinding.inflate(LayoutInflater.from(context), viewBinding.chipContainer, false).getRoot();
            chip.setText(ingredient);
            // The lambda captures this chip's own string, so the close icon removes that exact
            // entry and not the last one.
            chip.setOnCloseIconClickListener(view -> {
                listener.onIngredientRemoved(ingredient);
                viewBinding.ingredientAreaEditText.setVisibility(View.VISIBLE);
            });
            ViewGroup container = viewBinding.chipContainer;
            // Inserting at count - 1 keeps the field last and the chips in list order. For
            // example, with two chips already added, the third goes to index 2, in front of the
            // field at index 3.
            container.addView(chip, container.getChildCount() - 1);
        }

        // The hint appears only when there are no chips.
        if (ingredients.isEmpty()) {
            viewBinding.ingredientAreaEditText.setHint(context.getText(ErrorMessage.ingredientHint));
        } else {
            viewBinding.ingredientAreaEditText.setHint("");
        }
        AppCompatEditText editText = viewBinding.ingredientAreaEditText;
        Editable text = editText.getText();
        // The new watcher is already attached when this clear runs; empty text equals its trimmed
        // form, so the watcher does nothing.
        if (text != null) {
            text.clear();
        }
        editText.setFocusable(!reachedLimit);
        editText.setFocusableInTouchMode(!reachedLimit);
        if (reachedLimit) {
            viewBinding.ingredientAreaEditText.setVisibility(View.GONE);
        }
    }

    @Override
    protected IngredientInputBinding initializeViewBinding(View view) {
        return IngredientInputBinding.bind(view);
    }

    /**
     * Equality covers both the listener and the list, so Groupie's default content check sees a
     * changed ingredient list and rebinds the row.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof IngredientInputItem)) {
            return false;
        }
        IngredientInputItem other = (IngredientInputItem) o;
        if (!Objects.equals(listener, other.listener)) {
            return false;
        }
        if (!Objects.equals(ingredients, other.ingredients)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Matches equals by combining the same two fields as 31 * listener hash + list hash. Both
        // fields must be non-null.
        return listener.hashCode() * 31 + ingredients.hashCode();
    }

    @Override
    public int getLayout() {
        return LayoutIds.inputIngredientItem;
    }

    @Override
    public String toString() {
        return "InputIngredientItem(listener=" + listener + ", ingredients=" + ingredients + ")";
    }
}
