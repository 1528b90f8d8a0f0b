package app.survey;

/**
 * View ids of the survey screen.
 */
public abstract class SurveyIds {
    public static final int FRAGMENT_CONTAINER = app.survey2.R2.b;
}
