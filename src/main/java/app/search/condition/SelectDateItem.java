/*
 * A Groupie row that shows a formatted date as its subtitle and calls the listener when the
 * subtitle is tapped. Its fixed id from the SelectDate code keeps the row's identity across
 * updates. Equals over the listener and the date decides whether a new item must be rebound.
 */
package app.search.condition;

import android.view.View;

import app.core.DateUtils;
import app.binding3.TextImageBinding;
import app.res.LayoutIds;

import java.util.Date;
import java.util.Objects;

public final class SelectDateItem extends com.xwray.groupie.viewbinding.BindableItem {

    private final SelectDateListener listener;
    private final Date date;

    public SelectDateItem(SelectDateListener listener, Date date) {
        // Code 0, which differs from the ingredient row's code 1, so the two rows keep distinct
        // ids.
        super(SearchSelectionType.SelectDate.getCode());
        this.listener = listener;
        this.date = date;
    }

    @Override
    public void bind(androidx.viewbinding.ViewBinding binding, int position) {
        bindSelectDateItem((TextImageBinding) binding, position);
    }

    public void bindSelectDateItem(TextImageBinding viewBinding, int position) {
        viewBinding.subtitleText.setOnClickListener(view -> listener.onDateSelectClicked());
        // The date is formatted through DateUtils with this pattern. The item never changes its
        // date, so showing another date needs a new item.
        viewBinding.subtitleText.setText(DateUtils.instance.formatDate(date, "MM月dd日 E"));
    }

    @Override
    protected TextImageBinding initializeViewBinding(View view) {
        return TextImageBinding.bind(view);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SelectDateItem)) {
            return false;
        }
        SelectDateItem other = (SelectDateItem) o;
        if (!Objects.equals(listener, other.listener)) {
            return false;
        }
        if (!Objects.equals(date, other.date)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Requires a non-null listener and date. Combines them as 31 * listener hash + date hash
        // to match equals.
        return listener.hashCode() * 31 + date.hashCode();
    }

    @Override
    public int getLayout() {
        return LayoutIds.selectDateItem;
    }

    @Override
    public String toString() {
        return "SelectDateItem(listener=" + listener + ", date=" + date + ")";
    }
}
