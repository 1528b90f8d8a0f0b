package app.healthcare2;

/**
 * ObviVioListViewModel casts its component to this type and calls it once per instance.
 */
public interface HealthcareFragmentInjector {
    void inject(HealthcareExplanationFragment fragment);
}
