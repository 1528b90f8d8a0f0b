/*
 * Renders a health report card made of a rate view and three HTML text blocks: message, calorie
 * and nutrient. Each block is built from a list of text pieces, some of which are wrapped in a
 * highlight format string. HealthReportData and HealthTextItem are plain holders for that input;
 * bind casts the generic binding and hands it to bindHealthReport. While the card is attached, a
 * view-tree scroll listener tells the AdviceListener whether it is on screen, keyed by the layout
 * id. Attach adds that listener and detach removes it, so each attach must be paired with a detach
 * on the same holder.
 */
package advice;

import android.view.View;
import android.view.ViewTreeObserver;

import java.util.List;

import app.binding6.ReportRateBinding;
import app.resources.IdResources;
import app.resources.TextIds;
import androidx.core.text.HtmlCompat;
import androidx.viewbinding.ViewBinding;
import kotlin.jvm.internal.Intrinsics;
import health.profile.LevelMapper;
import ui.ViewUtils;
import com.xwray.groupie.viewbinding.GroupieViewHolder;
import kotlin.text.StringsKt;

public final class HealthReportItem extends com.xwray.groupie.viewbinding.BindableItem {
    private final HealthReportData data;
    private final boolean isPremium;
    private final AdviceListener listener;
    /**
     * Holds the listener added by the latest attach so that detach can remove that same instance;
     * it is null until the first attach.
     */
    private ViewTreeObserver.OnScrollChangedListener scrollListener;

    /**
     * Input for the report. The rate may be null, which bindHealthReport treats like a non-premium
     * user by hiding the rate. The three lists must be non-null but may be empty.
     */
    public static final class HealthReportData {
        private final List<HealthTextItem> calorieTextList;
        private final List<HealthTextItem> messageTextList;
        private final List<HealthTextItem> nutrientTextList;
        private final Integer rate;

        public HealthReportData(Integer rate, List<HealthTextItem> messageTextList, List<HealthTextItem> calorieTextList, List<HealthTextItem> nutrientTextList) {
            Intrinsics.checkNotNullParameter(messageTextList, "messageTextList");
            Intrinsics.checkNotNullParameter(calorieTextList, "calorieTextList");
            Intrinsics.checkNotNullParameter(nutrientTextList, "nutrientTextList");
            this.rate = rate;
            this.messageTextList = messageTextList;
            this.calorieTextList = calorieTextList;
            this.nutrientTextList = nutrientTextList;
        }

        public final List<HealthTextItem> getCalorieTextList() {
            return this.calorieTextList;
        }

        public final List<HealthTextItem> getMessageTextList() {
            return this.messageTextList;
        }

        public final List<HealthTextItem> getNutrientTextList() {
            return this.nutrientTextList;
        }

        public final Integer getRate() {
            return this.rate;
        }
    }

    /**
     * One piece of report text. Highlighted pieces are formatted through TextIds.highlightFormat
     * before the pieces are joined.
     */
    public static final class HealthTextItem {
        private final boolean highlighted;
        private final String text;

        public HealthTextItem(String text, boolean highlighted) {
            Intrinsics.checkNotNullParameter(text, "text");
            this.text = text;
            this.highlighted = highlighted;
        }

        public final String getText() {
            return this.text;
        }

        public final boolean isHighlighted() {
            return this.highlighted;
        }
    }

    public HealthReportItem(HealthReportData data, boolean isPremium, AdviceListener listener) {
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.data = data;
        this.isPremium = isPremium;
        this.listener = listener;
    }

    /**
     * Called on every view-tree scroll change, so onItemShown or onItemHidden can fire many times
     * in a row for the same state. The layout resource id is passed as the int argument.
     */
    private static final void onScrollChanged(GroupieViewHolder viewHolder, HealthReportItem this$0) {
        Intrinsics.checkNotNullParameter(viewHolder, "$viewHolder");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        View root = viewHolder.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "viewHolder.root");
        if (ViewUtils.isVisibleOnScreen(root)) {
            this$0.listener.onItemShown(this$0.getLayout());
        } else {
            this$0.listener.onItemHidden(this$0.getLayout());
        }
    }

    @Override
    public void bind(ViewBinding viewBinding, int position) {
        bindHealthReport((ReportRateBinding) viewBinding, position);
    }

    /**
     * Example: rate 3 with isPremium true passes 3 through LevelMapper.toLevel and hides
     * firstText. A null rate, or a non-premium user, sets the rate to 0 and shows firstText.
     */
    public void bindHealthReport(ReportRateBinding viewBinding, int position) {
        boolean hideRate;
        Intrinsics.checkNotNullParameter(viewBinding, "viewBinding");
        // The rate is only shown to premium users when one is available.
        if (this.data.getRate() != null && this.isPremium) {
            hideRate = false;
        } else {
            hideRate = true;
        }
        if (hideRate) {
            viewBinding.rateView.setRate(0.0f);
        } else {
            viewBinding.rateView.setRate(LevelMapper.instance.toLevel(this.data.getRate()));
        }
        View healthMessageNoteTextView = viewBinding.firstText;
        Intrinsics.checkNotNullExpressionValue(healthMessageNoteTextView, "viewBinding.firstText");
        // The note shows exactly when the rate is hidden.
        healthMessageNoteTextView.setVisibility(hideRate ? View.VISIBLE : View.GONE);
        // The same builder is reused for all three sections, with StringsKt.clear called on it between them.
        StringBuilder builder = new StringBuilder();
        View healthMessageTextView = viewBinding.secondText;
        Intrinsics.checkNotNullExpressionValue(healthMessageTextView, "viewBinding.secondText");
        // The message view is shown when its list is non-empty. Unlike the calorie and nutrient
        // blocks, it has no separate title view toggled here.
        healthMessageTextView.setVisibility(this.data.getMessageTextList().isEmpty() ^ true ? View.VISIBLE : View.GONE);
        // Pieces are joined with no separator. For example, "Eat ", a highlighted "more" and "
        // fiber" become "Eat ", then the formatted "more", then " fiber", all before HTML parsing.
        // Any spacing must come from the texts themselves.
        for (HealthTextItem item : this.data.getMessageTextList()) {
            if (item.isHighlighted()) {
                builder.append(viewBinding.getRoot().getContext().getString(TextIds.highlightFormat, item.getText()));
            } else {
                builder.append(item.getText());
            }
        }
        // The text is parsed as HTML, so plain pieces that contain characters such as < or & are
        // read as markup or entities.
        viewBinding.secondText.setText(HtmlCompat.fromHtml(builder.toString(), 0));
        // Clearing is required before the calorie block; without it, the calorie text would begin
        // with the message text.
        StringsKt.clear(builder);
        // The title and body of the calorie block share one visibility, so they show or hide
        // together.
        boolean hasCalorieText = !this.data.getCalorieTextList().isEmpty();
        View healthCalorieTitleTextView = viewBinding.thirdText;
        Intrinsics.checkNotNullExpressionValue(healthCalorieTitleTextView, "viewBinding.thirdText");
        healthCalorieTitleTextView.setVisibility(hasCalorieText ? View.VISIBLE : View.GONE);
        View healthCalorieTextView = viewBinding.fourthText;
        Intrinsics.checkNotNullExpressionValue(healthCalorieTextView, "viewBinding.fourthText");
        healthCalorieTextView.setVisibility(hasCalorieText ? View.VISIBLE : View.GONE);
        for (HealthTextItem item : this.data.getCalorieTextList()) {
            if (item.isHighlighted()) {
                builder.append(viewBinding.getRoot().getContext().getString(TextIds.highlightFormat, item.getText()));
            } else {
                builder.append(item.getText());
            }
        }
        viewBinding.fourthText.setText(HtmlCompat.fromHtml(builder.toString(), 0));
        // Cleared again so the nutrient text holds only nutrient pieces.
        StringsKt.clear(builder);
        boolean hasNutrientText = !this.data.getNutrientTextList().isEmpty();
        View healthNutrientTitleTextView = viewBinding.fifthText;
        Intrinsics.checkNotNullExpressionValue(healthNutrientTitleTextView, "viewBinding.fifthText");
        healthNutrientTitleTextView.setVisibility(hasNutrientText ? View.VISIBLE : View.GONE);
        View healthNutrientTextView = viewBinding.sixthText;
        Intrinsics.checkNotNullExpressionValue(healthNutrientTextView, "viewBinding.sixthText");
        healthNutrientTextView.setVisibility(hasNutrientText ? View.VISIBLE : View.GONE);
        for (HealthTextItem item : this.data.getNutrientTextList()) {
            if (item.isHighlighted()) {
                builder.append(viewBinding.getRoot().getContext().getString(TextIds.highlightFormat, item.getText()));
            } else {
                builder.append(item.getText());
            }
        }
        // The builder is not cleared after the last block; it is local, so every bind creates a
        // new one.
        viewBinding.sixthText.setText(HtmlCompat.fromHtml(builder.toString(), 0));
    }

    @Override
    public int getLayout() {
        // The layout id also serves as the identifier passed to the visibility callbacks.
        return IdResources.healthReportItem;
    }

    @Override
    protected ReportRateBinding initializeViewBinding(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        ReportRateBinding bind = ReportRateBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(bind, "bind(view)");
        return bind;
    }

    /**
     * The base attach runs first. Then a fresh lambda capturing this holder is registered and
     * stored in scrollListener, replacing any earlier reference.
     */
    public void attachViewHolder(GroupieViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        super.onViewAttachedToWindow(viewHolder);
        this.scrollListener = () -> onScrollChanged(viewHolder, this);
        viewHolder.getRoot().getViewTreeObserver().addOnScrollChangedListener(this.scrollListener);
    }

    /**
     * Removes the stored lambda, which works only if it is the one registered on this holder's
     * view tree.
     */
    public void detachViewHolder(GroupieViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        viewHolder.getRoot().getViewTreeObserver().removeOnScrollChangedListener(this.scrollListener);
        super.onViewDetachedFromWindow(viewHolder);
    }

    /**
     * Assumes the holder is a GroupieViewHolder; any other type throws ClassCastException.
     */
    @Override
    public void onViewAttachedToWindow(com.xwray.groupie.GroupieViewHolder holder) {
        attachViewHolder((GroupieViewHolder) holder);
    }

    /**
     * The same cast assumption as attach applies. It routes through detachViewHolder so the scroll
     * listener is removed.
     */
    @Override
    public void onViewDetachedFromWindow(com.xwray.groupie.GroupieViewHolder holder) {
        detachViewHolder((GroupieViewHolder) holder);
    }
}
