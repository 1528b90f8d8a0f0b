/*
 * Names the survey screens' layouts. Each is copied from the R of package app.survey2 imported
 * above, not from the app's tv.every.delishkitchen R that SurveyIds uses.
 */
package app.survey;

import app.survey2.R;

/**
 * Layouts of the survey screens.
 */
public abstract class SurveyLayoutIds {
    public static final int ACTIVITY_SURVEYS_TOP = R.layout.activity_surveys_top;
    public static final int FRAGMENT_SURVEY_INFORMATION = R.layout.fragment_survey_information;
    public static final int FRAGMENT_SURVEY_ITEM = R.layout.fragment_survey_item;
    public static final int FRAGMENT_SURVEYS_TOP = R.layout.fragment_surveys_top;
    public static final int LAYOUT_SURVEY_ANSWER_ITEM = R.layout.layout_survey_answer_item;
}
