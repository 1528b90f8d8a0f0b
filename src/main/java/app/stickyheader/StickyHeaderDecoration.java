/*
 * Draws a sticky copy of the current section header over the top of a RecyclerView. On each
 * onDrawOver pass it asks the adapter which header the top visible row belongs to, inflates and
 * binds a fresh header view, measures it to the list width, and draws it at the top. When the next
 * section's header reaches the sticky copy's bottom edge, the copy is drawn shifted upward so it
 * looks pushed away. Otherwise the real header row in the list is made transparent so it is not
 * seen twice, and other header rows get their alpha reset each pass.
 */
package app.stickyheader;

import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class StickyHeaderDecoration extends RecyclerView.ItemDecoration {

    private final StickyHeaderAdapter adapter;

    // 最後に描画のために生成したヘッダーView
    private View headerView;

    public StickyHeaderDecoration(StickyHeaderAdapter adapter) {
        Intrinsics.checkNotNullParameter(adapter, "listener");
        this.adapter = adapter;
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(c, "c");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");

        super.onDrawOver(c, parent, state);

        // 現在表示されている一番上のアイテムのview
        View topChildView = parent.getChildAt(0);
        if (topChildView == null) return;

        // 現在表示されている一番上のアイテムviewに対応するデータのposition
        int topChildPosition = parent.getChildAdapterPosition(topChildView);
        if (topChildPosition == RecyclerView.NO_POSITION) {
            return;
        }

        // 現在のDecoration対象のHeaderPositionを取得
        int currentHeaderPosition = adapter.getHeaderPositionForItem(topChildPosition);
        if (currentHeaderPosition == RecyclerView.NO_POSITION) return;

        // 再利用されたヘッダーViewが非表示のまま残らないよう、現在以外のヘッダーを表示に戻す
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int childPosition = parent.getChildAdapterPosition(child);
            if (childPosition != RecyclerView.NO_POSITION && childPosition != currentHeaderPosition
                    && adapter.isHeaderPosition(childPosition)) {
                child.setAlpha(1);
            }
        }

        // Headerを表示
        headerView = createHeaderView(topChildPosition, parent);
        if (headerView == null) return;

        // A new view is inflated and bound on every draw pass; the field only keeps the latest
        // one.
        View header = headerView;

        // Measuring and laying out must come first, because findChildAtY reads the header's bottom
        // and a view that has not been laid out reports 0.
        measureAndLayoutHeader(parent, header);

        // 現在のheaderViewの下端（bottom）の値を調べる
        View nextHeaderView = findChildAtY(parent, header.getBottom());
        // If no row covers that y, for example a gap between rows or a list that ends above it,
        // nothing is drawn this pass.
        if (nextHeaderView == null) return;

        if (adapter.isHeaderPosition(parent.getChildAdapterPosition(nextHeaderView))) {
            // nextHeaderView が次のヘッダーだったらスライドさせるイベント
            nextHeaderView.setAlpha(1);
            // The incoming header is kept fully visible while it pushes the sticky copy upward.
            drawPushedHeader(c, header, nextHeaderView);
        } else {
            drawHeader(c, header);
            RecyclerView.ViewHolder currentHeaderHolder = parent.findViewHolderForAdapterPosition(currentHeaderPosition);
            View currentHeaderView = currentHeaderHolder != null ? currentHeaderHolder.itemView : null;
            if (currentHeaderView != null) {
                // The in-list header is hidden under its identical sticky copy; the alpha reset
                // loop above shows it again once another section becomes current.
                currentHeaderView.setAlpha(0.0f);
            }
        }
    }

    // ヘッダーをDraw
    private void drawHeader(Canvas canvas, View header) {
        canvas.save();
        // The translate is a no-op; the header was laid out at 0,0, so it draws at the list's
        // top-left corner, over any top padding.
        canvas.translate(0, 0);
        header.draw(canvas);
        canvas.restore();
    }

    // headerViewを計測してviewの大きさを変更する
    private void measureAndLayoutHeader(ViewGroup parent, View header) {
        int widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY);
        // Height is UNSPECIFIED so the header takes its own height, while the width is the list
        // width, reduced by the padding when getChildMeasureSpec resolves a match-parent width.
        int heightSpec = View.MeasureSpec.makeMeasureSpec(parent.getHeight(), View.MeasureSpec.UNSPECIFIED);

        int childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec,
                parent.getPaddingLeft() + parent.getPaddingRight(), header.getLayoutParams().width);
        int childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec,
                parent.getPaddingTop() + parent.getPaddingBottom(), header.getLayoutParams().height);

        header.measure(childWidthSpec, childHeightSpec);
        header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
    }

    // 指定されたY座標に対応するViewを取得
    private View findChildAtY(RecyclerView recyclerView, int y) {
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View child = recyclerView.getChildAt(i);
            // Half-open test: a row spanning 0 to 56 matches y from 0 through 55, so at y=56 the
            // row below is returned.
            if (child.getTop() <= y && child.getBottom() > y) {
                return child;
            }
        }
        return null;
    }

    // ヘッダーのViewを作成
    private View createHeaderView(int itemPosition, RecyclerView recyclerView) {
        int headerPosition = adapter.getHeaderPositionForItem(itemPosition);
        int layoutResId = adapter.getHeaderLayoutId(headerPosition);
        LayoutInflater inflater = LayoutInflater.from(recyclerView.getContext());
        // Inflating against the list with attachToRoot false gives the header layout params from
        // the list, which measureAndLayoutHeader reads, without adding it as a child.
        View header = inflater.inflate(layoutResId, recyclerView, false);
        adapter.bindHeader(header, headerPosition);
        return header;
    }

    // 次のヘッダーに押し上げられた位置でヘッダーをDraw
    private void drawPushedHeader(Canvas canvas, View header, View next) {
        canvas.save();
        // Puts the header's bottom on the next header's top; e.g. a next top of 40 and a header
        // height of 56 draw it at -16, leaving 16px off-screen.
        canvas.translate(0, next.getTop() - header.getHeight());
        header.draw(canvas);
        canvas.restore();
    }


}
