package tv.every.delishkitchen.ui.premium;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PremiumClickableButton extends ConstraintLayout {

    public PremiumClickableButton(Context context, AttributeSet attributeSet) {
        // Mask 4 sets only the style argument to 0. The given attributeSet is kept.
        this(context, attributeSet, 0, 4, null);
    }

    // Fills in defaults for the arguments whose bits are set in the mask.
    public PremiumClickableButton(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        // Bit 2 replaces attributeSet with null and bit 4 replaces defStyleAttr with 0. For example, mask 6
        // drops both and calls this(context, null, 0).
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        // Pressed: elevation 0 and 99% scale make it look pushed in. Released: elevation 8 and
        // full scale restore it.
        if (pressed) {
            setElevation(0.0f);
            setScaleY(0.99f);
            setScaleX(0.99f);
        } else {
            setElevation(8.0f);
            setScaleY(1.0f);
            setScaleX(1.0f);
        }
        super.setPressed(pressed);
    }

    public PremiumClickableButton(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
    }
}
