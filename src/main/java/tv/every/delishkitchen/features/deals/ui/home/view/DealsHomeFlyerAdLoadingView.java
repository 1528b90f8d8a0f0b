/*
 * Shows the layout inflated from AdLoadingBinding and forwards taps on its button to a no-argument
 * callback set through setOnClickButtonListener. The constructor wires the button once, and
 * handleButtonClick reads the callback field at tap time. A listener set or replaced later
 * therefore still takes effect, and taps made before any listener is set do nothing.
 */
package tv.every.delishkitchen.features.deals.ui.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import dealsbinding.AdLoadingBinding;

public final class DealsHomeFlyerAdLoadingView extends ConstraintLayout {
    /**
     * Null until setOnClickButtonListener runs, and it holds one callback at a time, because each
     * call replaces the previous one.
     */
    private Function0<Unit> clickListener;

    public DealsHomeFlyerAdLoadingView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    // Applies the Kotlin default arguments selected by the bit mask.
    public DealsHomeFlyerAdLoadingView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public DealsHomeFlyerAdLoadingView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        final DealsHomeFlyerAdLoadingView dealsHomeFlyerAdLoadingView = this;
        // Passing true attaches the inflated layout to this view, so its contents become children
        // of this ConstraintLayout.
        AdLoadingBinding.inflate(LayoutInflater.from(context), this, true).button.setOnClickListener(new OnClickListener() {

            @Override
            public final void onClick(View view) {
                DealsHomeFlyerAdLoadingView.handleButtonClick(dealsHomeFlyerAdLoadingView, view);
            }
        });
    }

    private static final void handleButtonClick(DealsHomeFlyerAdLoadingView dealsHomeFlyerAdLoadingView, View view) {
        Intrinsics.checkNotNullParameter(dealsHomeFlyerAdLoadingView, "this$0");
        Function0<Unit> listener = dealsHomeFlyerAdLoadingView.clickListener;
        if (listener != null) {
            listener.invoke();
        }
    }

    /**
     * A null listener is rejected with an exception, and nothing here clears a listener once it is
     * set.
     */
    public final void setOnClickButtonListener(Function0<Unit> listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.clickListener = listener;
    }
}
