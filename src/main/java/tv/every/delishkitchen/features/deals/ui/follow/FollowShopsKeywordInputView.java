/*
 * Shows a keyword field with a clear button inside this FrameLayout, and forwards the typed
 * keyword when the user presses Enter. The constructor inflates the layout into this view and
 * wires two things. The text watcher shows or hides the clear button as the text changes, and the
 * clear button empties the field, which fires the watcher again and hides the button. Callers read
 * the live text through getKeyword. Calling setOnClickEnterListener installs a key listener that
 * hands the current keyword to the given function.
 */
package tv.every.delishkitchen.features.deals.ui.follow;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import databinding.FollowShopsKeywordInputViewBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FollowShopsKeywordInputView extends FrameLayout {

    private final FollowShopsKeywordInputViewBinding binding;

    /**
     * Mask bit 2 replaces attr with null and bit 4 replaces defStyleAttr with 0, whatever was
     * passed. For example, the two-argument constructor passes mask 4, so defStyleAttr becomes 0.
     */
    public FollowShopsKeywordInputView(Context context, AttributeSet attr, int defStyleAttr, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (mask & 2) != 0 ? null : attr, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public FollowShopsKeywordInputView(Context context, AttributeSet attr) {
        this(context, attr, 0, 4, null);
    }

    public FollowShopsKeywordInputView(Context context, AttributeSet attr, int defStyleAttr) {
        super(context, attr, defStyleAttr);
        // Passing this view as the parent with attachToRoot true adds the inflated children
        // directly under this FrameLayout.
        FollowShopsKeywordInputViewBinding viewBinding = FollowShopsKeywordInputViewBinding.inflate(LayoutInflater.from(context), this, true);
        Intrinsics.checkNotNullExpressionValue(viewBinding, "inflate(...)");
        viewBinding.keywordEditText.addTextChangedListener(new KeywordTextWatcher());
        viewBinding.clearButton.setOnClickListener(view -> _init_$lambda$1$lambda$0(viewBinding, view));
        this.binding = viewBinding;
    }

    private static final void _init_$lambda$1$lambda$0(FollowShopsKeywordInputViewBinding viewBinding, View view) {
        Intrinsics.checkNotNullParameter(viewBinding, "$this_apply");
        // Clearing the editable goes through onTextChanged with an empty sequence, so the clear
        // button also turns invisible.
        viewBinding.keywordEditText.getEditableText().clear();
    }

    public final String getKeyword() {
        // Reads the text at call time and returns an empty string when the field is empty.
        return this.binding.keywordEditText.getEditableText().toString();
    }

    /**
     * Setting a key listener replaces any earlier one, so only the latest listener passed here
     * receives keywords.
     */
    public final void setOnClickEnterListener(Function1 listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.binding.keywordEditText.setOnKeyListener((view, keyCode, event) -> setOnClickEnterListener$lambda$2(this, listener, view, keyCode, event));
    }

    /**
     * Only onTextChanged does work; the other two callbacks are empty because the button state
     * depends only on the new text.
     */
    private final class KeywordTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            FollowShopsKeywordInputView followShopsKeywordInputView = FollowShopsKeywordInputView.this;
            // Clear button is INVISIBLE while the field is empty, VISIBLE otherwise
            boolean empty = charSequence == null || charSequence.length() == 0;
            followShopsKeywordInputView.binding.clearButton.setVisibility(empty ? View.INVISIBLE : View.VISIBLE);
        }

        @Override
        public void afterTextChanged(Editable editable) {
        }
    }

    // Handles KEYCODE_ENTER on ACTION_DOWN
    private static final boolean setOnClickEnterListener$lambda$2(FollowShopsKeywordInputView followShopsKeywordInputView, Function1 listener, View view, int keyCode, KeyEvent event) {
        Intrinsics.checkNotNullParameter(followShopsKeywordInputView, "this$0");
        Intrinsics.checkNotNullParameter(listener, "$listener");
        // The listener fires only for a non-empty keyword, and only on the key-down half of Enter,
        // so one press calls it once.
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN && followShopsKeywordInputView.getKeyword().length() > 0) {
            listener.invoke(followShopsKeywordInputView.getKeyword());
        }
        // Enter key-down is consumed even when the keyword is empty, so the field does not handle
        // that press itself. Other keys, and the Enter key-up, return false and fall through to
        // default handling.
        return keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN;
    }
}
