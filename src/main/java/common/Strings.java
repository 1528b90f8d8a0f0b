package common;

import tv.every.delishkitchen.R;

/** The start flow's strings: the web page titles and the survey's counter and skip labels. */
public final class Strings {
    public static final int webPageTitle = R.string.setting_terms_use;
    public static final int otherWebPageTitle = R.string.setting_privacy_policy;
    public static final int surveyPageCounter = R.string.start_survey_page_counter;
    public static final int surveySkip = R.string.start_survey_skip;
    public static final int surveyLater = R.string.start_survey_later;

    private Strings() {
    }
}
