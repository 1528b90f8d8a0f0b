/*
 * Shows a tooltip-style balloon: a text bubble with a filled triangular arrow, hidden until
 * showWithAnimation is called and faded out again by hideWithAnimation. The constructor reads the
 * text and an alignment from XML attributes. The alignment decides both which container in the
 * inflated layout receives the arrow and which pair of fade animations is used. currentAnimation
 * is shared between show and hide, so a hide can cancel an enter animation that is still running.
 */
package tv.every.delishkitchen.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import app.binding.BalloonViewBinding;

import app.config.StyleableIds;

import kotlin.jvm.internal.DefaultConstructorMarker;

import layout.Alignment;

import tv.every.delishkitchen.R;

public final class BalloonView extends ConstraintLayout {
    private final BalloonViewBinding binding;
    /**
     * Alignment read from the XML attribute and compared only against the RIGHT value; any other
     * value, including the CENTER default, gives the centred arrow and the centred animations.
     */
    private final int alignment;

    private final int enterAnimRes;

    private final int exitAnimRes;

    /**
     * Most recently started enter or exit animation; null until the first show or hide.
     */
    private Animation currentAnimation;

    public BalloonView(Context context, AttributeSet attributeSet) {
        // Mask 4 makes the delegating constructor keep attributeSet but use 0 as defStyleAttr.
        this(context, attributeSet, 0, 4, null);
    }

    public final void setText(int resId) {
        binding.textView.setText(resId);
    }

    public final void setGravity(int gravity) {
        binding.textView.setGravity(gravity);
    }

    public final void showWithAnimation() {
        boolean isVisible;
        // Showing only from a non-visible state keeps repeated calls
        // from restarting the enter animation.
        if (getVisibility() == View.VISIBLE) {
            isVisible = true;
        } else {
            isVisible = false;
        }
        if (!isVisible) {
            setVisibility(View.VISIBLE);
            // Visibility is set before the animation starts so the animated content is drawn; the
            // animation is applied to the inflated root child rather than to this layout.
            currentAnimation = AnimationUtils.loadAnimation(getContext(), this.enterAnimRes);
            binding.getRoot().startAnimation(currentAnimation);
        }
    }

    public final void hideWithAnimation() {
        Animation animation = currentAnimation;
        // An enter animation that is still running is cancelled first so it cannot overlap the
        // exit fade; a finished or never-started one is left alone.
        if (animation != null && animation.hasStarted() && !animation.hasEnded()) {
            animation.cancel();
        }
        Animation exitAnimation = AnimationUtils.loadAnimation(getContext(), this.exitAnimRes);
        currentAnimation = exitAnimation;
        if (exitAnimation != null) {
            exitAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // The view becomes GONE only once the fade-out finishes, so it stays laid out
                    // and visible while the exit animation plays.
                    BalloonView.this.setVisibility(View.GONE);
                }
            });
        }
        binding.getRoot().startAnimation(currentAnimation);
    }

    /**
     * Draws the balloon's arrow tip; one instance is added at construction into one of the two
     * arrow containers.
     */
    private static final class ArrowView extends View {
        private final Path arrowPath;
        private final int arrowSizeRes;
        private final Paint fillPaint;

        public ArrowView(Context context, int arrowSizeRes) {
            super(context);
            this.arrowSizeRes = arrowSizeRes;
            this.fillPaint = new Paint();
            this.arrowPath = new Path();
        }

        // Draws a downward-pointing triangle as wide and as tall as the arrow size.
        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            // Paint and path are reset on every draw so repeated onDraw calls do not stack new
            // segments onto the previous triangle.
            this.fillPaint.reset();
            this.arrowPath.reset();
            this.fillPaint.setColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
            this.fillPaint.setStyle(Paint.Style.FILL);
            // The size is resolved from the dimension resource on each draw. With a 12px size the
            // vertices are (0,0), (6,12) and (12,0), so the tip points down at the horizontal
            // centre.
            float dimension = getResources().getDimension(this.arrowSizeRes);
            this.arrowPath.moveTo(0.0f, 0.0f);
            this.arrowPath.lineTo(dimension / 2.0f, dimension);
            this.arrowPath.lineTo(dimension, 0.0f);
            canvas.drawPath(this.arrowPath, this.fillPaint);
        }
    }

    public BalloonView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        // Bit 2 of mask swaps attributeSet for null and bit 4 swaps defStyleAttr for 0; other bits
        // are ignored and the marker is unused.
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public BalloonView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, StyleableIds.BalloonView);
        // Attribute index 1 holds the text; a missing value becomes an empty string so setText
        // never receives null.
        String text = obtainStyledAttributes.getString(1);
        if (text == null) {
            text = "";
        }
        this.alignment = obtainStyledAttributes.getInt(0, Alignment.CENTER.getValue());
        // Recycled right after the last attribute read; the TypedArray must not be used past this
        // point.
        obtainStyledAttributes.recycle();
        this.enterAnimRes = this.alignment != Alignment.RIGHT.getValue() ? R.anim.fade_in_center_250 : R.anim.fade_in_end_250;
        this.exitAnimRes = this.alignment != Alignment.RIGHT.getValue() ? R.anim.fade_out_center_250 : R.anim.fade_out_end_250;
        // Starts hidden so the visibility check in showWithAnimation lets the first call run the
        // enter animation.
        setVisibility(View.GONE);
        // Inflated without a parent and attached by addView below, after the arrow and the text
        // are set up.
        BalloonViewBinding inflate = BalloonViewBinding.inflate(LayoutInflater.from(context));
        this.binding = inflate;
        (this.alignment != Alignment.RIGHT.getValue() ? inflate.centerArrowView : inflate.rightArrowView).addView(new ArrowView(context, R.dimen.tooltip_arrow_size));
        binding.textView.setText(text);
        addView(binding.getRoot());
    }
}
