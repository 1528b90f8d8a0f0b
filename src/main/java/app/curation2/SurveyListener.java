/*
 * Callback for skipping, answering or submitting a survey.
 */
package app.curation2;

import tv.every.delishkitchen.core.model.survey.SurveyAnswerDto;

public interface SurveyListener {

    void onSkip();

    void onAnswer(SurveyAnswerDto aAnswer);

    void onSubmit();
}
