package surveyres;

import tv.every.delishkitchen.R;

/** The layout of a receipt survey question's header row, valued from the app's R. */
public abstract class ItemViewTypes {
    public static final int item_survey_question = R.layout.card_stats;
}
