package app.healthcare2;

/**
 * Implemented by the fragment component (MultiInterfaceBase); injects the healthcare tab's home page.
 */
public interface HealthcarePageFragmentInjector {
    void inject(HealthcareHomeFragment fragment);
}
