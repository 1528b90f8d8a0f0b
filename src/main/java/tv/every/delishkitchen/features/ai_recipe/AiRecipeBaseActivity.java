package tv.every.delishkitchen.features.ai_recipe;

import app.config.BaseActivity;

/** Hilt base of AiRecipeActivity: the activity component injects it, router included, once it has a context. */
public abstract class AiRecipeBaseActivity extends BaseActivity {
    @Override
    protected void inject() {
        if (getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) {
            ((AiRecipeActivityInjector) generatedComponent()).inject((AiRecipeActivity) this);
        }
    }
}
