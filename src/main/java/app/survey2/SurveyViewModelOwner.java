/*
 * Returns the constant class name after Dagger's non-null check for provided values, which throws
 * on null.
 */
package app.survey2;

public abstract class SurveyViewModelOwner implements dagger.internal.Factory {
    public static String getViewModelClassName() {
        return (String) dagger.internal.Preconditions.checkNotNullFromProvides(SurveyViewModelNames.getViewModelClassName());
    }
}
