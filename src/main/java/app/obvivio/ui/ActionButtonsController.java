/*
 * Groupie list item that shows a two-button layout and passes each button click to the
 * MenuActionListener given at construction. Groupie calls initializeViewBinding to wrap the view
 * inflated from getLayout, then bind, which casts the binding and attaches the click handlers. The
 * listener is the only state, and every bind of this item shares it.
 */
package app.obvivio.ui;

import android.view.View;

import databinding.ActionButtonsBinding;
import kotlin.jvm.internal.Intrinsics;
import app.resources.IdResources;

public final class ActionButtonsController extends com.xwray.groupie.viewbinding.BindableItem {

    /**
     * Receives onFirstClick and onSecondClick. It is set once, and the constructor rejects null,
     * so it is never null afterwards.
     */
    private final MenuActionListener listener;

    public ActionButtonsController(MenuActionListener menuActionListener) {
        Intrinsics.checkNotNullParameter(menuActionListener, "listener");
        this.listener = menuActionListener;
    }

    @Override
    protected ActionButtonsBinding initializeViewBinding(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        ActionButtonsBinding bind = ActionButtonsBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(bind, "bind(view)");
        return bind;
    }

    @Override
    public int getLayout() {
        return IdResources.itemActionButtons;
    }

    public void bindButtons(ActionButtonsBinding actionButtonsBinding, int position) {
        Intrinsics.checkNotNullParameter(actionButtonsBinding, "viewBinding");
        setClickListeners(actionButtonsBinding);
    }

    @Override
    public void bind(androidx.viewbinding.ViewBinding binding, int position) {
        // The cast holds only for a binding made by initializeViewBinding of this item; any other
        // binding type throws ClassCastException.
        bindButtons((ActionButtonsBinding) binding, position);
    }

    private final void setClickListeners(ActionButtonsBinding actionButtonsBinding) {
        ActionButtonsController controller = this;
        // Handlers are set again on every bind and replace any left on a recycled view, so clicks
        // always reach the listener of the item bound last.
        actionButtonsBinding.firstButton.setOnClickListener(view -> onFirstButtonClick(controller, view));
        actionButtonsBinding.secondButton.setOnClickListener(view -> onSecondButtonClick(controller, view));
    }

    private static final void onFirstButtonClick(ActionButtonsController actionButtonsController, View view) {
        Intrinsics.checkNotNullParameter(actionButtonsController, "this$0");
        actionButtonsController.listener.onFirstClick();
    }

    private static final void onSecondButtonClick(ActionButtonsController actionButtonsController, View view) {
        Intrinsics.checkNotNullParameter(actionButtonsController, "this$0");
        actionButtonsController.listener.onSecondClick();
    }
}
