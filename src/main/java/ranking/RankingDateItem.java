/*
 * Shows a ranking's date as a short label: the stored text is parsed as year-month-day and
 * rewritten as month/day with the weekday through DateUtils. Text that cannot be parsed makes bind
 * throw the parser's exception.
 */
package ranking;

import android.view.View;

import app.binding5.LabelTextBinding;
import app.core.DateUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import io.ResIdsQuad;

import com.xwray.groupie.viewbinding.BindableItem;

import androidx.viewbinding.ViewBinding;

public final class RankingDateItem extends BindableItem {
    private final String rankingDate;

    @Override
    public int getLayout() {
        return ResIdsQuad.thirdId;
    }

    @Override

    public void bind(ViewBinding viewBinding, int position) {
        bindRankingDate((LabelTextBinding)viewBinding, position);
    }

    public void bindRankingDate(LabelTextBinding labelTextBinding, int position) {
        try {
            // DateFormat.parse throws ParseException when the start of the text does not match the
            // pattern.
            Date date = new SimpleDateFormat("yyyy-MM-dd", Locale.JAPAN).parse(this.rankingDate);
            if (date != null) {
                labelTextBinding.textView.setText(DateUtils.instance.formatDate(date, "M/d(E)"));
            }
        }
        catch (Throwable throwable) {
            // Parse failures propagate unchanged without being declared
            throw sneakyThrow(throwable);
        }
    }

    @Override

    protected LabelTextBinding initializeViewBinding(View view) {
        LabelTextBinding labelTextBinding = LabelTextBinding.bind(view);
        return labelTextBinding;
    }

    public RankingDateItem(String rankingDate) {
        super();
        this.rankingDate = rankingDate;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
