/*
 * Contract a list adapter implements so StickyHeaderDecoration can find, inflate and bind the
 * header for the top row.
 */
package app.stickyheader;

import android.view.View;

public interface StickyHeaderAdapter {

    // この位置にヘッダーがあるかどうか判定する。
    boolean isHeaderPosition(int position);

    // ヘッダーに使用するレイアウトのリソースIDを返す
    int getHeaderLayoutId(int headerPosition);

    // ヘッダーにデータをバインド
    void bindHeader(View view, int headerPosition);

    // 指定された位置に対応するアイテムがどのヘッダーグループに属するかの位置を取得
    int getHeaderPositionForItem(int itemPosition);
}
