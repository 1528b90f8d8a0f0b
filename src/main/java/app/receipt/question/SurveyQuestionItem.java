/*
 * Binds one survey question card in a Groupie list: the question text, a question-number label, a
 * progress label, and a view shown only for checkbox questions. The item keeps the zero-based
 * position, the total count and the Questions model it was built with. Groupie calls
 * initializeViewBinding once per inflated view and then bind each time the card is shown; bind
 * casts the binding and forwards to bindView, which rebuilds every text from these three values.
 * For a required question, a localized label is appended to the description, and only that label
 * is colored and resized.
 */
package app.receipt.question;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

import app.binding7.CardStatsBinding;

import app.bradarix.QuestionType;

import surveyres.ColorRes;
import surveyres.DimenRes;
import surveyres.ItemViewTypes;
import surveyres.StringRes;

import tv.every.delishkitchen.core.model.receiptcampaigns.Questions;

import com.xwray.groupie.viewbinding.BindableItem;

import kotlin.text.StringsKt;

public final class SurveyQuestionItem extends BindableItem {

    /**
     * Total number of questions. It is used only as the denominator of the progress text.
     */
    private final int count;
    /**
     * Zero-based index of this question. Displayed numbers add one, so position 0 shows as
     * question 1.
     */
    private final int position;
    private final Questions questions;

    public SurveyQuestionItem(int position, int count, Questions questions) {
        Intrinsics.checkNotNullParameter(questions, "questions");
        this.position = position;
        this.count = count;
        this.questions = questions;
    }

    @Override
    public int getLayout() {
        return ItemViewTypes.item_survey_question;
    }

    @Override
    public void bind(androidx.viewbinding.ViewBinding binding, int adapterPosition) {
        // The cast holds because initializeViewBinding of this item always returns a
        // CardStatsBinding.
        bindView((CardStatsBinding) binding, adapterPosition);
    }

    public void bindView(CardStatsBinding viewBinding, int adapterPosition) {
        Intrinsics.checkNotNullParameter(viewBinding, "viewBinding");
        Context context = viewBinding.getRoot().getContext();
        // The non-required branch sets plain text, which replaces any styled text a recycled view
        // kept from an earlier required question.
        if (this.questions.getConditions().getRequired()) {
            String requiredLabel = context.getString(StringRes.survey_required);
            Intrinsics.checkNotNullExpressionValue(requiredLabel, "context.getString(R.string.survey_required)");
            // The single space separates the question text from the label. A 10-character
            // description therefore puts the label at index 11.
            String description = this.questions.getDescription() + " " + requiredLabel;
            int color = ContextCompat.getColor(context, ColorRes.survey_required_label);
            int dimensionPixelSize = context.getResources().getDimensionPixelSize(DimenRes.survey_required_label_size);
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(description);
            // Both spans cover only the appended label, from the index returned for it to that
            // index plus its length. SPAN_EXCLUSIVE_EXCLUSIVE means text inserted at either edge
            // is not styled.
            spannableStringBuilder.setSpan(new ForegroundColorSpan(color), description.lastIndexOf(requiredLabel), description.lastIndexOf(requiredLabel) + requiredLabel.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // lastIndexOf locates the appended copy at the end of the string. If the question text
            // itself contains the label's words, the styling still lands only on the final
            // occurrence.
            spannableStringBuilder.setSpan(new AbsoluteSizeSpan(dimensionPixelSize), description.lastIndexOf(requiredLabel), description.lastIndexOf(requiredLabel) + requiredLabel.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            viewBinding.fourthText.setText(spannableStringBuilder);
        } else {
            viewBinding.fourthText.setText(this.questions.getDescription());
        }
        // Both strings are format resources. With position 2 and count 5, the number text gets 3
        // and the progress text gets 3 and 5.
        viewBinding.thirdText.setText(context.getString(StringRes.survey_question_number, Integer.valueOf(this.position + 1)));
        viewBinding.secondText.setText(context.getString(StringRes.survey_question_progress, Integer.valueOf(this.position + 1), Integer.valueOf(this.count)));
        // firstText shows only for checkbox questions.
        viewBinding.firstText.setVisibility(this.questions.getInputType() == QuestionType.CHECKBOX.getValue() ? View.VISIBLE : View.GONE);
    }

    @Override
    protected CardStatsBinding initializeViewBinding(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        CardStatsBinding bind = CardStatsBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(bind, "bind(view)");
        return bind;
    }
}
