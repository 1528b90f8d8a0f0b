package app.survey2;

public abstract class SurveyViewModelOwner implements ag.a_2 {
    public static String getViewModelClassName() {
        // The result is cast to String, and anything else returned throws ClassCastException.
        return (String) fe.b_2.d(SurveyViewModelNames.getViewModelClassName());
    }
}
