package app.survey2;

/**
 * The survey screens' layouts, as their bindings inflate them.
 */
public abstract class Layouts {
    public static final int b = R.layout.fragment_survey_information;
    public static final int c = R.layout.fragment_survey_item;
    public static final int d = R.layout.fragment_surveys_top;
}
