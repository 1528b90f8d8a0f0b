package app.decoration;

/**
 * Receives the HealthcareHomeFragment once its binding is ready.
 */
public interface HealthcareHomeBindingCallback {

    void onBindingReady(
        HealthcareHomeFragment healthcareHomeFragment
    );
}
