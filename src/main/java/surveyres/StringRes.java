package surveyres;

import tv.every.delishkitchen.R;

/** The texts of a receipt survey question's header row, named as the row uses them, valued from the app's R. */
public abstract class StringRes {
    public static final int survey_required = R.string.survey_required;
    public static final int survey_question_number = R.string.survey_question_number;
    public static final int survey_question_progress = R.string.survey_question_progress;
}
