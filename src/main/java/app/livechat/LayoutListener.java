/*
 * Global-layout callback that compares the content view's current height with a baseline stored in
 * KeyboardWatcher. It fires onShow when the heights differ and onHide when they match, once per
 * transition. After firing, it removes itself and adds itself back only while the watcher still
 * holds a listener.
 */
package app.livechat;

import android.view.View;
import android.view.ViewTreeObserver;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final Function1<? super View, Unit> onHide;
    final Function1<? super View, Unit> onShow;
    final View contentView;
    final KeyboardWatcher watcher;

    LayoutListener(View contentView, KeyboardWatcher watcher, Function1<? super View, Unit> onHide, Function1<? super View, Unit> onShow) {
        this.contentView = contentView;
        this.watcher = watcher;
        this.onHide = onHide;
        this.onShow = onShow;
    }

    @Override
    public void onGlobalLayout() {
        // A height of 0 means the view has not been laid out yet; skipping it keeps 0 from ever
        // becoming the baseline.
        if (contentView.getHeight() == 0) {
            return;
        }
        // 最初に取得した高さを基準として保持
        if (watcher.getContentHeight() == 0) {
            watcher.setContentHeight(contentView.getHeight());
        }

        // 基準の高さと同じならキーボード非表示、異なれば表示とみなす
        if (watcher.getContentHeight() == contentView.getHeight()) {
            if (watcher.isShowing()) {
                // Early returns skip the remove-and-re-add step below.
                return;
            }
            onHide.invoke(contentView);
            watcher.setShowing(true);
            watcher.setHiding(false);
        } else {
            if (watcher.isHiding()) {
                return;
            }
            onShow.invoke(contentView);
            watcher.setShowing(false);
            watcher.setHiding(true);
        }

        ViewTreeObserver observer = contentView.getViewTreeObserver();
        // 一度通知された後は登録済のobserverを削除して
        observer.removeOnGlobalLayoutListener(this);

        // startWatching されている場合のみ再度登録するように
        ViewTreeObserver.OnGlobalLayoutListener listener = watcher.getLayoutListener();
        if (listener != null) {
            contentView.getViewTreeObserver().addOnGlobalLayoutListener(this);
        }
    }
}
