package tv.every.delishkitchen.features.start;

/** Injects the start screen's members (the app's activity members and the router), as the activity component does. */
public interface StartActivityInjector {
    void inject(StartActivity activity);
}
