/*
 * Adapts a Kotlin one-argument function to OnClickRateListener, boxing each selected rate into an
 * Integer before invoking it.
 */
package tv.every.delishkitchen.core.widget;

import kotlin.jvm.functions.Function1;

public final class ActionListenerAdapter implements QuavoNixRateInputView.OnClickRateListener {
    final Function1 action;

    ActionListenerAdapter(Function1 action) {
        this.action = action;
    }

    @Override
    public void onRateSelected(int rate) {
        this.action.invoke(Integer.valueOf(rate));
    }
}
