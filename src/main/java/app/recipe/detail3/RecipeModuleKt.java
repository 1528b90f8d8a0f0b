package app.recipe.detail3;

import gi.a_2;

import module.util.b_2;

public abstract class RecipeModuleKt {

    /**
     * Built once when the class is initialised, so every getModule() call returns this same
     * instance.
     */
    private static final a_2 module;

    static {
        // RecipeModuleDefinition.INSTANCE holds the registrations that are applied to this module.
        module = b_2.b(false, RecipeModuleDefinition.INSTANCE, 1, null);
    }

    public static final a_2 getModule() {
        return module;
    }
}
