/*
 * Formats point-history values into TextViews: action colors, ISO 8601 timestamps and the point
 * total. Each helper is a static extension that takes the TextView first. The date helpers parse
 * with DateUtils.parseIso8601 and then format with a fixed pattern. The total falls back to a
 * string resource when there is no PointDto.
 */
package feed.history;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.core.DateUtils;
import app.menu.StockAction;

import java.text.NumberFormat;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import tv.every.delishkitchen.core.model.point.PointDto;

public abstract class PointTextBindingsKt {

    public static final void setActionTextColor(TextView $this$setActionTextColor, String action) {
        Intrinsics.checkNotNullParameter($this$setActionTextColor, "<this>");
        Intrinsics.checkNotNullParameter(action, "action");
        // Only USE and EXPIRE actions turn red. ADD and any unknown key get the normal text color,
        // through the first and second branches.
        if (Intrinsics.areEqual(action, StockAction.ADD.getKey())) {
            $this$setActionTextColor.setTextColor(ContextCompat.getColor($this$setActionTextColor.getContext(), ColorIds.textColorId));
        } else if (!Intrinsics.areEqual(action, StockAction.USE.getKey()) && !Intrinsics.areEqual(action, StockAction.EXPIRE.getKey())) {
            $this$setActionTextColor.setTextColor(ContextCompat.getColor($this$setActionTextColor.getContext(), ColorIds.textColorId));
        } else {
            $this$setActionTextColor.setTextColor(ContextCompat.getColor($this$setActionTextColor.getContext(), android.R.color.holo_red_light));
        }

    }

    public static final void setCreatedAtText(TextView $this$setCreatedAtText, String createdAt) {
        Intrinsics.checkNotNullParameter($this$setCreatedAtText, "<this>");
        Intrinsics.checkNotNullParameter(createdAt, "createdAt");
        DateUtils instance = DateUtils.instance;
        // Only the date part is shown; the pattern drops the time in createdAt.
        $this$setCreatedAtText.setText(instance.formatDate(instance.parseIso8601(createdAt), "yyyy/MM/dd"));
    }

    public static final void setExpiredAtText(TextView $this$setExpiredAtText, String expiredAt) {
        Intrinsics.checkNotNullParameter($this$setExpiredAtText, "<this>");
        Intrinsics.checkNotNullParameter(expiredAt, "expiredAt");
        int stringId = StringIds.thirdStringId;
        DateUtils instance = DateUtils.instance;
        String dateTimeStr = instance.formatDate(instance.parseIso8601(expiredAt), "yyyy/MM/dd HH:mm");
        // The formatted date and time fill the format argument of the string resource.
        String string = $this$setExpiredAtText.getContext().getString(stringId, new Object[]{dateTimeStr});
        $this$setExpiredAtText.setText(string);
    }

    public static final void setPointTotal(TextView $this$setPointTotal, PointDto point) {
        Intrinsics.checkNotNullParameter($this$setPointTotal, "<this>");
        Unit shown;
        if (point != null) {
            int total = point.getTotal();
            // The default locale's number format adds grouping, so 12345 shows as 12,345 in an
            // English locale.
            NumberFormat decimalFormat = NumberFormat.getNumberInstance();
            $this$setPointTotal.setText(decimalFormat.format(Integer.valueOf(total)));
            // shown marks that a total was written, so the fallback below runs only for a null
            // point.
            shown = Unit.INSTANCE;
        } else {
            shown = null;
        }

        // No point data: show the fallback text instead of a total.
        if (shown == null) {
            $this$setPointTotal.setText($this$setPointTotal.getContext().getText(StringIds.secondStringId));
        }

    }

}
