/*
 * A five-star rating input. The constructor inflates a layout, pairs each star container with its
 * star image, starts every star with the inactive tint, and makes each container's click report
 * its 1-based position to the current OnClickRateListener. Clicking tints no star by itself; the
 * stars change only when setRate is called, so a caller that wants feedback calls setRate from the
 * listener.
 */
package tv.every.delishkitchen.core.widget;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import res.ColorRes;
import res.LayoutRes;
import app.param.ResourceIds;

public final class QuavoNixRateInputView extends ConstraintLayout {
    /**
     * May be null, set directly or through the Function1 overload; with no listener, clicks are
     * ignored.
     */
    private OnClickRateListener rateListener;
    /**
     * Five (container, star) pairs in layout order, fixed after construction; index k holds the
     * star for rate k + 1.
     */
    private final List<Pair<ViewGroup, ImageView>> rateViews;

    public interface OnClickRateListener {
        /**
         * Receives 1 to 5, the position of the clicked container.
         */
        void onRateSelected(int rate);
    }

    /**
     * The listener is fetched when the click happens, so replacing it later takes effect on the
     * next click.
     */
    private static final void onRateClicked(QuavoNixRateInputView quavoNixRateInputView, int rate, View view) {
        Intrinsics.checkNotNullParameter(quavoNixRateInputView, "this$0");
        OnClickRateListener onClickRateListener = quavoNixRateInputView.rateListener;
        if (onClickRateListener != null) {
            onClickRateListener.onRateSelected(rate);
        }
    }

    public final void setOnClickRateListener(OnClickRateListener onClickRateListener) {
        // Passing null clears the listener.
        this.rateListener = onClickRateListener;
    }

    public final void setOnClickRateListener(Function1 action) {
        Intrinsics.checkNotNullParameter(action, "action");
        // Wraps the function in an ActionListenerAdapter, replacing any listener set before.
        setOnClickRateListener(new ActionListenerAdapter(action));
    }

    /**
     * Positions 1..rate are active and the rest inactive. Example: setRate(3) makes stars 1 to 3
     * active and 4 to 5 inactive. Any value of 0 or less clears them all, and 5 or more fills them
     * all.
     */
    public final void setRate(int rate) {
        // Only the color filter changes; the star drawables stay as the layout gave them.
        int index = 0;
        for (Object next : this.rateViews) {
            int position = index + 1;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            ((ImageView) ((Pair) next).component2()).setColorFilter(ContextCompat.getColor(getContext(), position <= rate ? ColorRes.rateActive : ColorRes.rateInactive), PorterDuff.Mode.SRC_IN);
            index = position;
        }
    }

    public QuavoNixRateInputView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public QuavoNixRateInputView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        // Inflating with attach set to true puts the layout's stars under this view, so the
        // findViewById calls below can find them.
        LayoutInflater.from(context).inflate(LayoutRes.viewQuavoNixRateInput, this, true);
        List<Pair<ViewGroup, ImageView>> listOf = CollectionsKt.listOf(new Pair<>((ViewGroup) findViewById(ResourceIds.rateStarContainer1), (ImageView) findViewById(ResourceIds.rateStar1)), new Pair<>((ViewGroup) findViewById(ResourceIds.rateStarContainer2), (ImageView) findViewById(ResourceIds.rateStar2)), new Pair<>((ViewGroup) findViewById(ResourceIds.rateStarContainer3), (ImageView) findViewById(ResourceIds.rateStar3)), new Pair<>((ViewGroup) findViewById(ResourceIds.rateStarContainer4), (ImageView) findViewById(ResourceIds.rateStar4)), new Pair<>((ViewGroup) findViewById(ResourceIds.rateStarContainer5), (ImageView) findViewById(ResourceIds.rateStar5)));
        this.rateViews = listOf;
        int index = 0;
        // Every star starts with the inactive tint, matching what setRate(0) would show.
        for (Object next : listOf) {
            int position = index + 1;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            // The click handler captures the 1-based position, so the first star reports 1,
            // not 0.
            Pair pair = (Pair) next;
            ((ViewGroup) pair.component1()).setOnClickListener(view -> onRateClicked(this, position, view));
            ((ImageView) pair.component2()).setColorFilter(ContextCompat.getColor(context, ColorRes.rateInactive), PorterDuff.Mode.SRC_IN);
            index = position;
        }
    }
}
