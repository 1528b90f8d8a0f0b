package surveyres;

import tv.every.delishkitchen.R;

/** The text size of the "required" mark of a receipt survey question, valued from the app's R. */
public abstract class DimenRes {
    public static final int survey_required_label_size = R.dimen.survey_required_label_size;
}
