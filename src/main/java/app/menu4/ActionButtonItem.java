/*
 * Shows a text and a button in a Groupie list row, and calls back when the button is tapped.
 * Groupie inflates the layout from getLayout, wraps each new view through initializeViewBinding,
 * and calls bind, which hands off to bindItem, whenever the row is shown. bindItem sets the label
 * and routes button clicks through dispatchClick to the listener given at construction.
 */
package app.menu4;

import android.view.View;

import app.binding3.ActionButtonBinding;
import app.res.ErrorMessage;
import app.res.LayoutIds;

import kotlin.jvm.internal.Intrinsics;

import com.xwray.groupie.viewbinding.BindableItem;

public final class ActionButtonItem extends BindableItem<ActionButtonBinding> {

    /**
     * May be null; bindItem then falls back to a string resource.
     */
    private final String text;
    private final ActionListener listener;

    public ActionButtonItem(String text, ActionListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.text = text;
        this.listener = listener;
    }

    @Override
    public int getLayout() {
        return LayoutIds.actionButtonItem;
    }

    public void bindItem(ActionButtonBinding binding, int position) {
        Intrinsics.checkNotNullParameter(binding, "viewBinding");
        // Set on every bind, so a recycled view always calls this item's listener and not the
        // listener of the item it showed before.
        binding.button.setOnClickListener(this::dispatchClick);
        String text = this.text;
        // Without a text of its own the item shows the default text.
        if (text != null) {
            binding.textView.setText(text);
        } else {
            binding.textView.setText(binding.getRoot().getContext().getText(ErrorMessage.defaultText));
        }
    }

    @Override
    protected ActionButtonBinding initializeViewBinding(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        ActionButtonBinding bind = ActionButtonBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(bind, "bind(view)");
        return bind;
    }

    public interface ActionListener {
        public void onActionClick();
    }

    private void dispatchClick(View view) {
        Intrinsics.checkNotNullParameter(this, "this$0");
        this.listener.onActionClick();
    }

    @Override
    public void bind(ActionButtonBinding actionButtonBinding, int position) {
        this.bindItem(actionButtonBinding, position);
    }
}
