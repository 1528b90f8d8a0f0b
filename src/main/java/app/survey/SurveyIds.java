package app.survey;

/**
 * View ids of the survey screen.
 */
public abstract class SurveyIds {
    public static final int FRAGMENT_CONTAINER = tv.every.delishkitchen.R.id.fragment_container;
}
