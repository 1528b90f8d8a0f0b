/*
 * Renders a single-choice survey question as a text field that opens a bottom sheet listing the
 * choice descriptions. Each bind builds a new sheet from the question's choices and shows the
 * first checked choice or a default prompt. Picking an entry marks only that choice as checked,
 * shows its text, closes the sheet, calls the listener's onShowAnswers and moves focus to a
 * separate view. Tapping the row shows the sheet stored by the latest bind.
 */
package app.receipt.question;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.bottomsheet.ServingUnitBottomSheet;
import model.ServingUnitModels;
import app.bottomsheet.ServingUnitSelectListener;

import kotlin.jvm.internal.Intrinsics;


import app.binding7.DropdownBinding;

import tv.every.delishkitchen.core.model.receiptcampaigns.Choices;
import tv.every.delishkitchen.core.model.receiptcampaigns.Questions;

import app.bradarix.SurveyListener;

import com.xwray.groupie.viewbinding.BindableItem;

public final class DropdownChoiceItem extends BindableItem<DropdownBinding> {
    private final FragmentManager fragmentManager;
    /**
     * Replaced on every bind; stays null until a bind runs with a non-null choice list, and while
     * null a tap on the row does nothing.
     */
    private ServingUnitBottomSheet dropdownDialog;
    private final SurveyListener listener;
    private final Questions questions;

    public DropdownChoiceItem(Questions questions, FragmentManager fragmentManager, SurveyListener listener) {
        super(questions.getId());
        Intrinsics.checkNotNullParameter(questions, "questions");
        Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.questions = questions;
        this.fragmentManager = fragmentManager;
        this.listener = listener;
    }

    @Override
    public int getLayout() {
        return ItemViewTypes.item_question_dropdown;
    }

    @Override
    protected DropdownBinding initializeViewBinding(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        DropdownBinding binding = DropdownBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(binding, "bind(view)");
        return binding;
    }

    @Override
    public void bind(DropdownBinding viewBinding, int position) {
        bindDropdown(viewBinding, position);
    }

    public void bindDropdown(final DropdownBinding viewBinding, int position) {
        Intrinsics.checkNotNullParameter(viewBinding, "viewBinding");
        final List<Choices> choices = this.questions.getChoices();
        // With no choices, no sheet is built and nothing on the view is changed.
        if (choices == null) {
            return;
        }
        Context context = viewBinding.getRoot().getContext();
        String defaultString = context.getString(StringRes.dropdown_default_string);
        Intrinsics.checkNotNullExpressionValue(defaultString, "context.getString(R.stri\u2026_dropdown_default_string)");
        // The tag lets the selection callback recognise whether the view still belongs to this
        // question.
        viewBinding.selectedText.setTag(Long.valueOf(this.questions.getId()));
        final List<Choices> items = choices;
        Iterable<Choices> choiceItems = items;
        // Each choice becomes one sheet entry in the same order, so the index the sheet reports is
        // also the index into choices. collectionSizeOrDefault returns the collection size here,
        // used as the initial capacity.
        Collection<ServingUnitModels.ServingUnitItem> unitItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(choiceItems, 10));
        for (Choices item : choiceItems) {
            ServingUnitModels.ServingUnitItem servingUnitItem = new ServingUnitModels.ServingUnitItem(item.getDescription());
            unitItems.add(servingUnitItem);
        }
        this.dropdownDialog = ServingUnitBottomSheet.Companion.newInstance(defaultString, (List) unitItems, (ServingUnitSelectListener) new ServingUnitSelectListener() {
            @Override
            public void onItemSelected(int position2) {
                // Skip selections for a view that is now bound to another question
                if (!Intrinsics.areEqual(viewBinding.selectedText.getTag(), Long.valueOf(questions.getId()))) {
                    return;
                }
                // Clearing every choice before checking the picked one keeps at most one choice
                // checked; for example with A checked and the third entry picked, A becomes
                // unchecked, C checked and the text shows C.
                Iterable<Choices> allChoices = choices;
                for (Choices choice : allChoices) {
                    choice.setChecked(false);
                }
                choices.get(position2).setChecked(true);
                viewBinding.selectedText.setText(choices.get(position2).getDescription());
                // Dismisses whatever sheet the field holds at the moment of selection.
                ServingUnitBottomSheet dialog = dropdownDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                listener.onShowAnswers();
                // Focus moves to focusView after each pick.
                viewBinding.focusView.requestFocus();
            }
        });
        Iterable allItems = choiceItems;
        // Collects every checked choice; if the model holds several, only the first one's
        // description is displayed.
        List checkedChoices = new ArrayList();
        for (Object element : allItems) {
            Choices it = (Choices) element;
            if (it.isChecked()) {
                checkedChoices.add(element);
            }
        }
        List selected = checkedChoices;
        // With nothing checked the prompt string is shown instead.
        if (!selected.isEmpty()) {
            viewBinding.selectedText.setText(((Choices) CollectionsKt.first(selected)).getDescription());
        } else {
            viewBinding.selectedText.setText(defaultString);
        }
        viewBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                onDropdownClick(DropdownChoiceItem.this, view);
            }
        });
    }

    /**
     * Shows the stored sheet without a tag; before a successful bind the field is null and the tap
     * is ignored.
     */
    private static final void onDropdownClick(DropdownChoiceItem item, View it) {
        Intrinsics.checkNotNullParameter(item, "this$0");
        ServingUnitBottomSheet servingUnitBottomSheet = item.dropdownDialog;
        if (servingUnitBottomSheet != null) {
            servingUnitBottomSheet.show(item.fragmentManager, null);
        }
    }
}
