package surveyres;

import tv.every.delishkitchen.R;

/** The colour of the "required" mark of a receipt survey question, valued from the app's R. */
public abstract class ColorRes {
    public static final int survey_required_label = R.color.survey_required_label;
}
