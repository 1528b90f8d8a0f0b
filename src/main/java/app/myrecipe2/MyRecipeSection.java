/*
 * Fixed set of my-recipe sections, each paired with the display label shown to the user. fromLabel
 * maps a label string back to its section and never returns null.
 */
package app.myrecipe2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum MyRecipeSection {
    FAVORITE_RECIPE("お気に入り"),
    FAVORITE_FOLDER("フォルダ"),
    COOKED_RECIPE("つくった"),
    RECIPE_VIEWED_HISTORY("閲覧履歴");

    /**
     * Holds the lookup; constructed once with a null marker, like the other companion factories.
     */
    public static final Companion Companion = new Companion(null);
    private final String label;

    public static final class Companion {

        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Scans values() in declaration order and returns the first section whose label equals
         * type exactly. When nothing matches, it falls back to FAVORITE_RECIPE, so an unknown or
         * empty label yields FAVORITE_RECIPE while "つくった" yields COOKED_RECIPE. A null type throws
         * from the parameter check.
         */
        public final MyRecipeSection fromLabel(String type) {
            MyRecipeSection myRecipeSection;
            Intrinsics.checkNotNullParameter(type, "type");
            MyRecipeSection[] values = MyRecipeSection.values();
            int length = values.length;
            int i = 0;
            while (true) {
                if (i >= length) {
                    myRecipeSection = null;
                    break;
                }
                MyRecipeSection candidate = values[i];
                if (Intrinsics.areEqual(candidate.getLabel(), type)) {
                    myRecipeSection = candidate;
                    break;
                }
                i++;
            }
            if (myRecipeSection != null) {
                return myRecipeSection;
            }
            return MyRecipeSection.FAVORITE_RECIPE;
        }
    }

    private MyRecipeSection(String label) {
        this.label = label;
    }

    public final String getLabel() {
        return this.label;
    }
}
