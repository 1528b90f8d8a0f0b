/*
 * Detects the soft keyboard opening and closing by watching the height of the activity's content
 * view. startWatching installs one LayoutListener on that view's tree observer. The listener reads
 * and updates the hiding, showing and contentHeight fields here through package-private accessors
 * to decide which callback to fire. stopWatching removes the listener and clears the field, which
 * also stops the listener from re-registering itself.
 */
package app.livechat;

import android.app.Activity;
import android.view.View;
import android.view.ViewTreeObserver;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class KeyboardWatcher {

    /**
     * Set by startWatching and cleared by stopWatching; LayoutListener checks it after each
     * callback to decide whether to stay registered.
     */
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    /**
     * Set after onShow fires and blocks further onShow calls until onHide fires; showing plays the
     * same role for onHide.
     */
    private boolean hiding = false;
    private boolean showing = false;
    /**
     * Baseline content height, where 0 means not yet measured. stopWatching does not reset it, so
     * a later startWatching keeps the old baseline.
     */
    private int contentHeight = 0;

    ViewTreeObserver.OnGlobalLayoutListener getLayoutListener() {
        return layoutListener;
    }

    boolean isHiding() {
        return hiding;
    }

    boolean isShowing() {
        return showing;
    }

    int getContentHeight() {
        return contentHeight;
    }

    void setHiding(boolean hiding) {
        this.hiding = hiding;
    }

    void setShowing(boolean showing) {
        this.showing = showing;
    }

    void setContentHeight(int contentHeight) {
        this.contentHeight = contentHeight;
    }

    public final void startWatching(@NotNull Activity activity,
                                    @NotNull Function1<? super View, Unit> onShow,
                                    @NotNull final Function1<? super View, Unit> onHide) {
        // 二重登録の禁止
        if (layoutListener != null) {
            // A second call keeps the first callbacks; the new onShow and onHide are dropped.
            return;
        }

        // Height is measured on the activity's content view, and that view is what both callbacks
        // receive.
        View contentView = activity.findViewById(android.R.id.content);
        layoutListener = new LayoutListener(contentView, this, onHide, onShow);

        contentView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    public final void stopWatching(@NotNull Activity activity) {
        View contentView = activity.findViewById(android.R.id.content);
        ViewTreeObserver observer = contentView.getViewTreeObserver();
        // Once layoutListener is null, a LayoutListener that is mid-callback will not add itself
        // back.
        observer.removeOnGlobalLayoutListener(layoutListener);
        layoutListener = null;
    }
}
