/*
 * Renders a multiple-choice survey question as one checkbox row per choice inside a Groupie item.
 * Each bind clears the container and rebuilds the rows from the question's choices, so checked
 * states come from the Choices models rather than from recycled views. Toggling a checkbox,
 * directly or by tapping its row, writes the new state back to its Choices object and then calls
 * the SurveyListener's onClose.
 */
package app.receipt.question;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;


import app.binding7.ChoiceRowBinding;
import app.binding7.ChoicesBinding;

import tv.every.delishkitchen.core.model.receiptcampaigns.Choices;
import tv.every.delishkitchen.core.model.receiptcampaigns.Questions;

import app.bradarix.SurveyListener;

import com.xwray.groupie.viewbinding.BindableItem;

public final class CheckboxChoiceItem extends BindableItem<ChoicesBinding> {
    private final SurveyListener listener;
    private final Questions questions;

    public CheckboxChoiceItem(Questions questions, SurveyListener listener) {
        // The question id is passed on as the Groupie item id, which identifies the item across
        // list updates.
        super(questions.getId());
        Intrinsics.checkNotNullParameter(questions, "questions");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.questions = questions;
        this.listener = listener;
    }

    @Override
    public int getLayout() {
        return ItemViewTypes.item_question_checkbox;
    }

    @Override
    protected ChoicesBinding initializeViewBinding(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        ChoicesBinding binding = ChoicesBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(binding, "bind(view)");
        return binding;
    }

    @Override
    public void bind(ChoicesBinding viewBinding, int position) {
        bindChoices(viewBinding, position);
    }

    public void bindChoices(ChoicesBinding viewBinding, int position) {
        Intrinsics.checkNotNullParameter(viewBinding, "viewBinding");
        Context context = viewBinding.getRoot().getContext();
        // Rows are removed first so rebinding a recycled view does not stack a second set of rows.
        viewBinding.container.removeAllViews();
        List<Choices> choices = this.questions.getChoices();
        // A null choice list leaves the container empty.
        if (choices != null) {
            for (final Choices answer : choices) {
                final ChoiceRowBinding rowBinding = ChoiceRowBinding.inflate(LayoutInflater.from(context));
                Intrinsics.checkNotNullExpressionValue(rowBinding, "inflate(LayoutInflater.from(context))");
                // The question id tag is compared again in the change callback before the model is
                // touched.
                rowBinding.checkBox.setTag(Long.valueOf(this.questions.getId()));
                // State is set before the listener is attached, so loading the stored state does
                // not fire the callback on the freshly inflated row.
                rowBinding.checkBox.setChecked(answer.isChecked());
                rowBinding.label.setText(answer.getDescription());
                rowBinding.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                        onChoiceCheckedChanged(rowBinding, CheckboxChoiceItem.this, answer, compoundButton, isChecked);
                    }
                });
                // A row tap only flips the checkbox; the resulting change callback updates the
                // model, so both gestures share one path.
                rowBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        onChoiceRowClick(rowBinding, answer, view);
                    }
                });
                viewBinding.container.addView(rowBinding.getRoot());
            }
        }
    }

    private static final void onChoiceCheckedChanged(ChoiceRowBinding rowBinding, CheckboxChoiceItem item, Choices answer, CompoundButton compoundButton, boolean isChecked) {
        Intrinsics.checkNotNullParameter(rowBinding, "$binding");
        Intrinsics.checkNotNullParameter(item, "this$0");
        Intrinsics.checkNotNullParameter(answer, "$answer");
        // Skip callbacks from a row whose tag belongs to another question
        if (Intrinsics.areEqual(rowBinding.checkBox.getTag(), Long.valueOf(item.questions.getId()))) {
            // The model is updated before the listener is told, so the listener sees the new
            // checked state.
            answer.setChecked(isChecked);
            item.listener.onClose();
        }
    }

    private static final void onChoiceRowClick(ChoiceRowBinding rowBinding, Choices answer, View it) {
        Intrinsics.checkNotNullParameter(rowBinding, "$binding");
        Intrinsics.checkNotNullParameter(answer, "$answer");
        // Flips based on the model value, which the change callback keeps equal to the checkbox
        // state.
        rowBinding.checkBox.setChecked(!answer.isChecked());
    }
}
