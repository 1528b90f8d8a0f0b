/*
 * Renders a free-text survey question with a length counter and inline length errors. Each bind
 * removes the watchers added by the previous bind, loads the stored answer from the question's
 * Conditions, then attaches two new watchers. One copies every edit back into Conditions and calls
 * the listener's onSubmit; the other checks the length against the minimum and maximum and shows
 * or clears an error. unbind removes both watchers so a recycled view stops writing into this
 * question.
 */
package app.receipt.question;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;


import app.binding7.TextAnswerBinding;

import tv.every.delishkitchen.core.model.receiptcampaigns.Conditions;
import tv.every.delishkitchen.core.model.receiptcampaigns.Questions;

import app.bradarix.SurveyListener;

import com.xwray.groupie.viewbinding.BindableItem;
import com.xwray.groupie.viewbinding.GroupieViewHolder;

import app.shopping.validation.LengthLimit;

public final class TextAnswerItem extends BindableItem<TextAnswerBinding> {
    private final SurveyListener listener;
    private final Questions questions;
    /**
     * The watchers are kept per item so the same instances can be removed on the next bind and in
     * unbind.
     */
    private TextWatcher inputWatcher;
    private TextWatcher validationWatcher;

    public TextAnswerItem(Questions questions, SurveyListener listener) {
        super(questions.getId());
        Intrinsics.checkNotNullParameter(questions, "questions");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.questions = questions;
        this.listener = listener;
    }

    @Override
    public int getLayout() {
        return ItemViewTypes.item_question_text;
    }

    @Override
    protected TextAnswerBinding initializeViewBinding(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        TextAnswerBinding binding = TextAnswerBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(binding, "bind(view)");
        return binding;
    }

    @Override
    public void bind(TextAnswerBinding viewBinding, int position) {
        bindTextAnswer(viewBinding, position);
    }

    public void bindTextAnswer(final TextAnswerBinding viewBinding, int position) {
        Intrinsics.checkNotNullParameter(viewBinding, "viewBinding");
        final Conditions conditions = this.questions.getConditions();
        // getConditions is dereferenced directly, so a question without Conditions throws here.
        viewBinding.answerLayout.setCounterMaxLength(conditions.getMaxLength());
        // Both the edit text and its layout carry the question id; the watchers check these tags
        // before acting.
        viewBinding.answerEdittext.setTag(Long.valueOf(this.questions.getId()));
        viewBinding.answerLayout.setTag(Long.valueOf(this.questions.getId()));
        // Any error from an earlier bind is cleared; length is only checked again on the next
        // edit, so stored text is not validated on bind.
        viewBinding.answerLayout.setErrorEnabled(false);
        // Old watchers come off before setText so loading the stored answer neither writes it back
        // into Conditions nor calls onSubmit.
        viewBinding.answerEdittext.removeTextChangedListener(this.inputWatcher);
        viewBinding.answerEdittext.removeTextChangedListener(this.validationWatcher);
        viewBinding.answerEdittext.setText(conditions.getInputText());
        TextView b1 = viewBinding.answerEdittext;
        Intrinsics.checkNotNullExpressionValue(b1, "viewBinding.answerEdittext");
        // Copies each edit into the question's Conditions and notifies the listener, but only
        // while the edit text still carries this question's id.
        this.inputWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (Intrinsics.areEqual(viewBinding.answerEdittext.getTag(), Long.valueOf(questions.getId()))) {
                    conditions.setInputText(String.valueOf(s));
                    listener.onSubmit();
                }
            }
        };
        b1.addTextChangedListener(this.inputWatcher);
        TextView b12 = viewBinding.answerEdittext;
        Intrinsics.checkNotNullExpressionValue(b12, "viewBinding.answerEdittext");
        // Validation runs in onTextChanged; for empty input the error state is left as it was.
        this.validationWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Validate the length only for non-empty input of this question
                if ((Intrinsics.areEqual(viewBinding.answerEdittext.getTag(), Long.valueOf(questions.getId())) || Intrinsics.areEqual(viewBinding.answerLayout.getTag(), Long.valueOf(questions.getId())))
                        && String.valueOf(s).length() != 0) {
                    Integer minLength = conditions.getMinLength();
                    // A missing minimum becomes 0, so only the upper limit can then produce an
                    // error.
                    int minLen = minLength != null ? minLength.intValue() : 0;
                    int maxLen = conditions.getMaxLength();
                    CharSequence errorText = "";
                    // The result picks which message to show: UPPER_LIMIT formats the maximum and
                    // LOWER_LIMIT the minimum into the text; for example a LOWER_LIMIT result with
                    // a minimum of 10 shows the lower-limit message with 10, and any other result
                    // gives an empty message.
                    switch (LengthLimit.Companion.validateLength(String.valueOf(s), minLen, conditions.getMaxLength())) {
                        case UPPER_LIMIT:
                            errorText = viewBinding.getRoot().getContext().getString(StringRes.upper_limit_error, Integer.valueOf(maxLen));
                            break;
                        case LOWER_LIMIT:
                            errorText = viewBinding.getRoot().getContext().getString(StringRes.lower_limit_error, Integer.valueOf(minLen));
                            break;
                        default:
                            errorText = "";
                            break;
                    }
                    Intrinsics.checkNotNullExpressionValue(errorText, "when (StringValidateNumS\u2026 else -> \"\"\n            }");
                    // An empty message means the length is within bounds, so the error display is
                    // switched off.
                    if (errorText.length() == 0) {
                        viewBinding.answerLayout.setErrorEnabled(false);
                    } else {
                        viewBinding.answerLayout.setErrorEnabled(true);
                        viewBinding.answerLayout.setError(errorText);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        b12.addTextChangedListener(this.validationWatcher);
    }

    @Override
    public void unbind(GroupieViewHolder<TextAnswerBinding> viewHolder) {
        // Removing both watchers keeps the recycled view from writing into this question once it
        // is bound to another item.
        viewHolder.binding.answerEdittext.removeTextChangedListener(this.inputWatcher);
        viewHolder.binding.answerEdittext.removeTextChangedListener(this.validationWatcher);
        super.unbind(viewHolder);
    }
}
