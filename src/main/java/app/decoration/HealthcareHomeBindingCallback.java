package app.decoration;

/**
 * Injects a healthcare home page; its Hilt base calls this once, on attach.
 */
public interface HealthcareHomeBindingCallback {

    void inject(
        HealthcareHomeFragment healthcareHomeFragment
    );
}
