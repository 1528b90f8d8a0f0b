/*
 * Two-state flyer request button: one inflated text view shows either the unrequested or the
 * requested label, colour and background. The requested flag and both labels come from XML
 * attributes, with string resources as fallbacks for empty labels. setRequested changes the flag
 * at runtime and re-renders through updateView.
 */
package tv.every.delishkitchen.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import app.binding.LayoutFlyerRequestTextViewBinding;

import app.config.StyleableIds;

import kotlin.jvm.internal.DefaultConstructorMarker;

import tv.every.delishkitchen.R;

public final class ZenveraFlyerRequestButton extends FrameLayout {
    /**
     * Whether the requested look is shown; false unless the attribute says otherwise.
     */
    private boolean requested;
    private LayoutFlyerRequestTextViewBinding binding;
    private String unrequestedLabel;
    private String requestedLabel;

    public ZenveraFlyerRequestButton(Context context, AttributeSet attributeSet) {
        // Mask 4 keeps attributeSet and uses 0 as defStyleAttr.
        this(context, attributeSet, 0, 4, null);
    }

    private final void updateView() {
        AppCompatTextView appCompatTextView = this.binding.text;
        // The requested state uses color4 and the requested background; the early return keeps the
        // unrequested branch from overwriting them.
        if (isRequested()) {
            appCompatTextView.setText(this.requestedLabel);
            appCompatTextView.setTextColor(ContextCompat.getColor(appCompatTextView.getContext(), R.color.color4));
            appCompatTextView.setBackground(ContextCompat.getDrawable(appCompatTextView.getContext(), R.drawable.bg_flyer_requested_to_publish));
            return;
        }
        appCompatTextView.setText(this.unrequestedLabel);
        appCompatTextView.setTextColor(ContextCompat.getColor(appCompatTextView.getContext(), R.color.text_primary));
        appCompatTextView.setBackground(ContextCompat.getDrawable(appCompatTextView.getContext(), R.drawable.bg_flyer_request_to_publish));
    }

    public final boolean isRequested() {
        return this.requested;
    }

    public final void setRequested(boolean requested) {
        // Every call re-renders immediately, even when the value has not changed.
        this.requested = requested;
        updateView();
    }

    public ZenveraFlyerRequestButton(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public ZenveraFlyerRequestButton(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        String unrequestedText;
        String requestedText;
        // Inflated and attached to this frame before attributes are read, so updateView has a text
        // view to write to.
        LayoutFlyerRequestTextViewBinding inflate = LayoutFlyerRequestTextViewBinding.inflate(LayoutInflater.from(context), this, true);
        this.binding = inflate;
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, StyleableIds.ZenveraFlyerRequestButton);
        // Index 2 is the requested flag. This call already renders once while both labels are
        // still null; the updateView at the end repaints with the final labels.
        setRequested(obtainStyledAttributes.getBoolean(2, false));
        // Index 0 is the unrequested label and index 1 the requested one; a missing attribute
        // becomes an empty string and then takes the fallback below.
        String string = obtainStyledAttributes.getString(0);
        if (string == null) {
            unrequestedText = "";
        } else {
            unrequestedText = string;
        }
        this.unrequestedLabel = unrequestedText;
        String string2 = obtainStyledAttributes.getString(1);
        if (string2 == null) {
            requestedText = "";
        } else {
            requestedText = string2;
        }
        this.requestedLabel = requestedText;
        boolean isRequestedLabelEmpty = false;
        // Empty attributes fall back to the default labels.
        if (this.unrequestedLabel.length() == 0) {
            this.unrequestedLabel = context.getResources().getString(R.string.flyer_request_to_publish);
        }
        if (this.requestedLabel.length() == 0) {
            isRequestedLabelEmpty = true;
        }
        if (isRequestedLabelEmpty) {
            this.requestedLabel = context.getResources().getString(R.string.flyer_requested_to_publish);
        }
        updateView();
        // Recycled only after the last attribute read and the final render.
        obtainStyledAttributes.recycle();
    }
}
