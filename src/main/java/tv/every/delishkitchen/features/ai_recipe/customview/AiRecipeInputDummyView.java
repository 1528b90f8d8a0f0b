/*
 * A frame view that stands in for a recipe input and reports taps on three of its children through
 * one listener that takes a Boolean. The open button passes true, and the close button and the
 * content area both pass false. Until setOnClickInputListener is called, taps do nothing, because
 * each handler checks the listener for null before calling it.
 */
package tv.every.delishkitchen.features.ai_recipe.customview;

import airecipebinding.AiRecipeInputDummyBinding;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AiRecipeInputDummyView extends FrameLayout {
    /**
     * Set only by setOnClickInputListener and null until then.
     */
    private Function1 clickInputListener;

    public AiRecipeInputDummyView(Context context, AttributeSet attributeSet) {
        // Mask 4 sets only the third bit, so attributeSet is kept and defStyleAttr becomes 0.
        this(context, attributeSet, 0, 4, null);
    }

    // Default-argument constructor: each set bit of mask replaces that argument with its default.
    public AiRecipeInputDummyView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public AiRecipeInputDummyView(final Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        // The third argument is true, so the inflated layout is attached to this view as its
        // child.
        final AiRecipeInputDummyBinding binding = AiRecipeInputDummyBinding.inflate(LayoutInflater.from(context), this, true);

        binding.closeButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        handleCloseClick(AiRecipeInputDummyView.this, view);
                    }
                });
        binding.openButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        handleOpenClick(AiRecipeInputDummyView.this, view);
                    }
                });
        View contentDummyView = binding.contentDummyView;
        // With focus turned off, the first tap on the content area fires its click listener at
        // once instead of only taking focus.
        contentDummyView.setFocusable(false);
        contentDummyView.setFocusableInTouchMode(false);
        contentDummyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                handleBodyClick(AiRecipeInputDummyView.this, view);
            }
        });
    }

    private static final void handleCloseClick(AiRecipeInputDummyView inputView, View view) {
        Function1 unitFn = inputView.clickInputListener;
        if (unitFn != null) {
            unitFn.invoke(Boolean.FALSE);
        }
    }

    private static final void handleOpenClick(AiRecipeInputDummyView inputView, View view) {
        Function1 unitFn = inputView.clickInputListener;
        if (unitFn != null) {
            unitFn.invoke(Boolean.TRUE);
        }
    }

    private static final void handleBodyClick(AiRecipeInputDummyView inputView, View view) {
        Function1 unitFn = inputView.clickInputListener;
        if (unitFn != null) {
            unitFn.invoke(Boolean.FALSE);
        }
    }

    public final void setOnClickInputListener(Function1 unitFn) {
        // A null listener throws here, so once a listener is set the field can never be cleared
        // back to null.
        Intrinsics.checkNotNullParameter(unitFn, "listener");
        this.clickInputListener = unitFn;
    }
}
