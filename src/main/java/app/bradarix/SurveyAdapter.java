/*
 * Builds the list for one survey. bindData stores the survey, then for each question it appends a
 * header item followed by one answer widget chosen by the question's input type. Every item goes
 * into a single Section, which the constructor registers with the adapter, so items appear in
 * question order. A question whose input type matches no QuestionType code gets only its header.
 * The fragment manager goes only to dropdown items, while the listener goes to all three answer
 * item kinds.
 */
package app.bradarix;

import androidx.fragment.app.FragmentManager;

import app.receipt.question.CheckboxChoiceItem;
import app.receipt.question.DropdownChoiceItem;
import app.receipt.question.SurveyQuestionItem;
import app.receipt.question.TextAnswerItem;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import tv.every.delishkitchen.core.model.receiptcampaigns.Questions;
import tv.every.delishkitchen.core.model.receiptcampaigns.WelreZaSurvey;

import com.xwray.groupie.GroupAdapter;
import com.xwray.groupie.Section;

public final class SurveyAdapter extends GroupAdapter {
  /**
   * The one section that holds every header and answer item; it is added to the adapter once, in
   * the constructor.
   */
  private final Section adapter;

  private WelreZaSurvey surveyAnswerData;

  public SurveyAdapter(FragmentManager fragmentManager, SurveyListener listener) {
    super();
    Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
    Intrinsics.checkNotNullParameter(listener, "listener");
    this.fragmentManager = fragmentManager;
    this.listener = listener;
    this.adapter = new Section();
    // Items added to the section later appear in the adapter because the section is registered
    // here.
    this.add(this.adapter);
  }

  private final FragmentManager fragmentManager;

  private final SurveyListener listener;

  public final void bindData(WelreZaSurvey data) {
    Intrinsics.checkNotNullParameter(data, "data");
    this.surveyAnswerData = data;
    WelreZaSurvey survey = this.surveyAnswerData;
    if (survey == null) {
      Intrinsics.throwUninitializedPropertyAccessException("surveyAnswerData");
    }

    // Zero-based position of the question; it is passed with the total count, so the third of five
    // questions gets index 2 and size 5.
    int nextIndex = 0;
    for (Object item : survey.getQuestions()) {
      int index = nextIndex++;
      if (index < 0) {
        CollectionsKt.throwIndexOverflow();
      }

      Questions question = (Questions)item;
      Section items = this.adapter;
      survey = this.surveyAnswerData;
      if (survey == null) {
        Intrinsics.throwUninitializedPropertyAccessException("surveyAnswerData");
      }

      items.add(new SurveyQuestionItem(index, survey.getQuestions().size(), question));
      // Only one branch can match: code 3 builds a dropdown, 2 checkboxes and 1 a text field, and
      // any other value adds no answer item.
      int inputType = question.getInputType();
      if (inputType == QuestionType.SELECTBOX.getValue()) {
        items = this.adapter;
        FragmentManager manager = this.fragmentManager;
        SurveyListener selectListener = this.listener;
        items.add(new DropdownChoiceItem(question, manager, selectListener));
      } else if (inputType == QuestionType.CHECKBOX.getValue()) {
        items = this.adapter;
        SurveyListener checkListener = this.listener;
        items.add(new CheckboxChoiceItem(question, checkListener));
      } else if (inputType == QuestionType.TEXTBOX.getValue()) {
        items = this.adapter;
        SurveyListener textListener = this.listener;
        items.add(new TextAnswerItem(question, textListener));
      }
    }

  }
}
