package app.hilt;

/**
 * The object returned by generatedComponent() must implement this, because injectOnce casts to it.
 */
public interface ComponentInjector {
    void inject(CustomMealMenuTopFragment2 fragment);
}
