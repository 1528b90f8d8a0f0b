/*
 * Declares the callbacks a recipe list uses to report a recipe tap and a restore action, each with
 * a long run of optional tracking fields. RecipeActionListenerDefaultImpls lets Java callers use
 * Kotlin-style default arguments for onClickRestore. A bitmask picks which arguments fall back to
 * null before the real method is called.
 */
package app.listing;

import app.menu.DisplayMode;

import tv.every.delishkitchen.core.model.menu.WeeklyMealMenuDto;
import tv.every.delishkitchen.core.model.recipe.RecipeDto;

public interface RecipeActionListener {
    void onClickRecipe(String source, int position, Double ratio, String note,
                       RecipeDto recipe, DisplayMode displayMode, String section, String action,
                       WeeklyMealMenuDto meal, Integer category, Long count, Long rank,
                       String label, String imageUrl, String tag, String partition, Integer seconds,
                       Long unit, Float quantity, String restore);

    void onClickRestore(int count, String source, RecipeDto recipe, DisplayMode displayMode,
                        String section, String action, WeeklyMealMenuDto meal, Integer category,
                        Long rank, Long label, String imageUrl, String tag, String partition, Integer seconds,
                        Long unit, Float quantity, String restore);

    public abstract class RecipeActionListenerDefaultImpls {
        // Each set bit in flags replaces the matching argument with its default (null).
        public static void onClickRestore$default(RecipeActionListener listener, int count, String source,
                                                  RecipeDto recipe, DisplayMode displayMode, String section, String action, WeeklyMealMenuDto meal,
                                                  Integer category, Long rank, Long label, String imageUrl, String tag, String partition,
                                                  Integer seconds, Long unit, Float quantity, String restore, int flags, Object ignored) {
            // A non-null last argument marks a super call with defaults, which is rejected.
            if (ignored != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onClickRestore");
            }
            // count takes bit 0x1 and is never defaulted; source is 0x2 and each following
            // parameter doubles the bit, up to restore at 0x10000. For example, flags 0x6 passes
            // null for source and recipe and keeps every other argument.
            listener.onClickRestore(count, (flags & 2) != 0 ? null : source, (flags & 4) != 0 ? null : recipe,
                    (flags & 8) != 0 ? null : displayMode, (flags & 0x10) != 0 ? null : section,
                    (flags & 0x20) != 0 ? null : action, (flags & 0x40) != 0 ? null : meal,
                    (flags & 0x80) != 0 ? null : category, (flags & 0x100) != 0 ? null : rank,
                    (flags & 0x200) != 0 ? null : label, (flags & 0x400) != 0 ? null : imageUrl,
                    (flags & 0x800) != 0 ? null : tag, (flags & 0x1000) != 0 ? null : partition,
                    (flags & 0x2000) != 0 ? null : seconds, (flags & 0x4000) != 0 ? null : unit,
                    (flags & 0x8000) != 0 ? null : quantity, (flags & 0x10000) != 0 ? null : restore);
        }
    }
}
