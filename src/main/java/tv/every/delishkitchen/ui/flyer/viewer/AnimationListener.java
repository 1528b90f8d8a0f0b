/*
 * Keeps a view's visibility in step with a slide animation. The view is made visible when the
 * animation starts so the motion can be seen. At the end it becomes GONE or stays VISIBLE,
 * depending on hideOnEnd.
 */
package tv.every.delishkitchen.ui.flyer.viewer;

import android.view.View;
import android.view.animation.Animation;

public final class AnimationListener implements Animation.AnimationListener {
    final View view;
    /**
     * The slider passes true for its slide-out animations and false for its slide-in ones.
     */
    final boolean hideOnEnd;

    AnimationListener(View view, boolean hideOnEnd) {
        this.view = view;
        this.hideOnEnd = hideOnEnd;
    }

    @Override // android.view.animation.Animation.AnimationListener
    public void onAnimationRepeat(Animation animation) {
    }

    @Override // android.view.animation.Animation.AnimationListener
    public void onAnimationEnd(Animation animation) {
        view.setVisibility(this.hideOnEnd ? View.GONE : View.VISIBLE);
    }

    @Override // android.view.animation.Animation.AnimationListener
    public void onAnimationStart(Animation animation) {
        view.setVisibility(View.VISIBLE);
    }
}
