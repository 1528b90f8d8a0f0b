/*
 * Shows a date header row as text formatted "M/d(E)" and keeps the bound Calendar so a scroll
 * listener can read which date the row holds. Rows are built through the static factory, which
 * inflates the single-text layout.
 */
package app.calendar.recipes;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.core.DateUtils;
import app.databinding.main.SingleTextBinding;

import java.util.Calendar;

import kotlin.jvm.internal.Intrinsics;

public final class DateViewHolder extends RecyclerView.ViewHolder {
    private final SingleTextBinding binding;

    /**
     * Stays null until bindDate runs; readers must handle that.
     */
    private Calendar calendar;
    public static final DateViewHolder.ViewHolderFactory factory = new DateViewHolder.ViewHolderFactory();

    public DateViewHolder(SingleTextBinding binding) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.binding = binding;
    }

    /**
     * Stores the calendar before formatting so getCalendar matches the shown text; a recycled
     * holder is overwritten on each bind.
     */
    public final void bindDate(Calendar cal) {

        Intrinsics.checkNotNullParameter(cal, "cal");
        this.calendar = cal;
        SingleTextBinding binding = this.binding;
        DateUtils instance = DateUtils.instance;
        String formattedDateString = instance.formatCalendar(cal, "M/d(E)");
        binding.text.setText(formattedDateString);
    }

    public final Calendar getCalendar() {
        return this.calendar;
    }

    public static final class ViewHolderFactory {
        private ViewHolderFactory() {

        }

        /**
         * Inflates the layout without a parent, then wraps it in a new holder.
         */
        public final DateViewHolder create(ViewGroup parent) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            DateViewHolder.ViewHolderFactory companion = DateViewHolder.factory;
            SingleTextBinding binding = SingleTextBinding.inflate(LayoutInflater.from(parent.getContext()));

            Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.from(parent.context))");
            return new DateViewHolder(binding);
        }
    }
}
