/*
 * Renders a sticky list header showing the day on which messages were published. The item keeps
 * the raw publishedAt string, and each bind formats it again through DateUtils: today's label for
 * the current day, a month/day form for the current year, or a full year/month/day form otherwise.
 * The result is written into the bound date text view.
 */
package app.msgbox.ui;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import app.core.DateUtils;

import databinding.DateHeaderBinding;

import kotlin.jvm.internal.Intrinsics;

import listitem.BaseBindingItem;

import res.LayoutIds;
import res.StringIds;

import app.stickyheader.StickyHeaderItem;

public final class DateHeaderItem extends BaseBindingItem<DateHeaderBinding> implements StickyHeaderItem {

    private final String publishedAt;

    public DateHeaderItem(String publishedAt) {
        Intrinsics.checkNotNullParameter(publishedAt, "publishedAt");
        this.publishedAt = publishedAt;
    }

    @Override
    public void bindItem(ViewBinding viewBinding, int position) {
        bindView((DateHeaderBinding) viewBinding, position);
    }

    public void bindView(DateHeaderBinding viewBinding, int position) {
        Intrinsics.checkNotNullParameter(viewBinding, "viewBinding");
        TextView textView = viewBinding.dateText;
        Context context = viewBinding.getRoot().getContext();
        Intrinsics.checkNotNullExpressionValue(context, "viewBinding.root.context");
        textView.setText(formatPublishedAt(context));
        // Restores full opacity on every bind, so a recycled header view keeps no alpha that was
        // set on it elsewhere.
        viewBinding.getRoot().setAlpha(1.0f);
    }

    public final String formatPublishedAt(Context context) {
        String label;
        Intrinsics.checkNotNullParameter(context, "context");
        DateUtils dateUtils = DateUtils.instance;
        // The checks run in order, today first and then this year. A date earlier in the current
        // year gets the 'M/d(E)' pattern, month and day followed by the weekday in parentheses. A
        // date from an earlier year also gets the year in front, through 'yyyy/M/d(E)'.
        if (dateUtils.isToday(this.publishedAt)) {
            label = context.getString(StringIds.msgboxToday);
            Intrinsics.checkNotNullExpressionValue(label, "{\n                contex\u2026gbox_today)\n            }");
        } else if (dateUtils.isThisYear(this.publishedAt)) {
            label = dateUtils.reformatDate(this.publishedAt, "M/d(E)");
        } else {
            label = dateUtils.reformatDate(this.publishedAt, "yyyy/M/d(E)");
        }
        return label;
    }

    public final String getPublishedAt() {
        return this.publishedAt;
    }

    /**
     * The base item calls this with the inflated msgboxDateHeader layout and gets back the
     * generated binding for that view.
     */
    @Override
    protected DateHeaderBinding createBinding(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        DateHeaderBinding binding = DateHeaderBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(binding, "bind(view)");
        return binding;
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.msgboxDateHeader;
    }
}
