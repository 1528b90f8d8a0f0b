package tv.every.delishkitchen.features.ai_recipe;

/** Injects the AI recipe screen's members (the app's activity members and the router), as the activity component does. */
public interface AiRecipeActivityInjector {
    void inject(AiRecipeActivity activity);
}
