/*
 * Builds navigation requests that leave a search screen. Callers go through the shared factory,
 * whose methods return a NavDirections pairing a fixed BalanceModel action id with arguments: a
 * recipe array, position, flag and two optional names for the recipe detail, or a query string for
 * a new search. Arguments sit in final fields and are copied into a Bundle only when a() runs, so
 * the keys written there are what the destination must read.
 */
package app.navigation;

import android.os.Bundle;
import android.os.Parcelable;

import res.BalanceModel;

import java.util.Arrays;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import tv.every.delishkitchen.core.model.recipe.RecipeDto;

public abstract class SearchDirections {
    /**
     * Shared entry point; the null DefaultConstructorMarker only selects the public constructor,
     * which delegates to the private one.
     */
    public static final DirectionsFactory factory = new DirectionsFactory(null);

    private static final class RecipeSearchToDetailAction implements androidx.navigation.NavDirections {
        private final int actionId;
        private final boolean menuConfirmBtnEnable;
        private final RecipeDto[] recipes;
        private final int position;
        private final String premiumMealMenuName;
        private final String sectionTypeString;

        /**
         * Takes the five arguments as given with no checks, so the array and both strings may be
         * null.
         */
        public RecipeSearchToDetailAction(RecipeDto[] recipeDtoArr, int i, boolean z, String str, String str2) {
            this.recipes = recipeDtoArr;
            this.position = i;
            this.menuConfirmBtnEnable = z;
            this.premiumMealMenuName = str;
            this.sectionTypeString = str2;
            this.actionId = BalanceModel.actionRecipeSearchToRecipeDetail;
        }

        /**
         * Builds a fresh Bundle on every call; a null array or string is still written under its
         * key as a null value, and the flag goes under isMenuConfirmBtnEnable rather than the
         * field name.
         */
        @Override // androidx.navigation.NavDirections
        public Bundle a() {
            Bundle bundle = new Bundle();
            bundle.putParcelableArray("recipes", (Parcelable[]) this.recipes);
            bundle.putInt("position", this.position);
            bundle.putBoolean("isMenuConfirmBtnEnable", this.menuConfirmBtnEnable);
            bundle.putString("premiumMealMenuName", this.premiumMealMenuName);
            bundle.putString("sectionTypeString", this.sectionTypeString);
            return bundle;
        }

        @Override // androidx.navigation.NavDirections
        public int b() {
            return this.actionId;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof RecipeSearchToDetailAction)) {
                return false;
            }
            RecipeSearchToDetailAction recipeSearchToDetailAction = (RecipeSearchToDetailAction) obj;
            // Intrinsics.areEqual ends in equals, which for arrays is identity, so actions built
            // from two separate arrays with equal contents are not equal.
            if (!Intrinsics.areEqual(this.recipes, recipeSearchToDetailAction.recipes)) {
                return false;
            }
            if (this.position != recipeSearchToDetailAction.position) {
                return false;
            }
            if (this.menuConfirmBtnEnable != recipeSearchToDetailAction.menuConfirmBtnEnable) {
                return false;
            }
            if (!Intrinsics.areEqual(this.premiumMealMenuName, recipeSearchToDetailAction.premiumMealMenuName)) {
                return false;
            }
            return Intrinsics.areEqual(this.sectionTypeString, recipeSearchToDetailAction.sectionTypeString);
        }

        public int hashCode() {
            RecipeDto[] recipeDtoArr = this.recipes;
            int i = 0;
            // Folds the fields with the multiply-by-31 scheme, hashing the array by content and
            // the flag as 1 or 0. With recipes null, position 2 and the flag true this gives ((0 *
            // 31 + 2) * 31 + 1) * 31 = 1953 before the strings are added.
            int hashCode = (((((recipeDtoArr == null ? 0 : Arrays.hashCode(recipeDtoArr)) * 31) + Integer.hashCode(this.position)) * 31) + (this.menuConfirmBtnEnable ? 1 : 0)) * 31;
            String str = this.premiumMealMenuName;
            // A null premium name is hashed as the empty string; a null section type below adds 0
            // instead.
            if (str == null) {
                str = "";
            }
            int hashCode2 = (hashCode + str.hashCode()) * 31;
            String str2 = this.sectionTypeString;
            if (str2 != null) {
                i = str2.hashCode();
            }
            return hashCode2 + i;
        }

        public String toString() {
            return "ActionRecipeSearchToRecipeDetail(recipes=" + Arrays.toString(this.recipes) + ", position=" + this.position + ", isMenuConfirmBtnEnable=" + this.menuConfirmBtnEnable + ", premiumMealMenuName=" + this.premiumMealMenuName + ", sectionTypeString=" + this.sectionTypeString + ")";
        }
    }

    public static final class DirectionsFactory {
        private DirectionsFactory() {
        }

        public DirectionsFactory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Applies a default for each argument whose bit is set in i2: 1 clears recipes, 2 forces
         * position 0, 4 forces the flag true, 8 and 16 clear the two strings. With i2 = 6 the
         * recipes and strings pass through unchanged, position becomes 0 and the flag becomes
         * true.
         */
        public static androidx.navigation.NavDirections actionRecipeSearchToRecipeDetail$default(DirectionsFactory directionsFactory, RecipeDto[] recipeDtoArr, int i, boolean z, String str, String str2, int i2, Object obj) {
            if ((i2 & 1) != 0) {
                recipeDtoArr = null;
            }
            int i3 = (i2 & 2) != 0 ? 0 : i;
            if ((i2 & 4) != 0) {
                z = true;
            }
            return directionsFactory.actionRecipeSearchToRecipeDetail(recipeDtoArr, i3, z, (i2 & 8) != 0 ? null : str, (i2 & 16) != 0 ? null : str2);
        }

        public final androidx.navigation.NavDirections actionRecipeSearchToRecipeDetail(RecipeDto[] recipeDtoArr, int i, boolean z, String str, String str2) {
            return new RecipeSearchToDetailAction(recipeDtoArr, i, z, str, str2);
        }

        public final androidx.navigation.NavDirections actionSearchToSearch(String str) {
            // Throws on a null query here, before any action object is built.
            Intrinsics.checkNotNullParameter(str, "query");
            return new SearchToSearchAction(str);
        }
    }

    private static final class SearchToSearchAction implements androidx.navigation.NavDirections {
        private final int actionId;
        private final String query;

        public SearchToSearchAction(String str) {
            Intrinsics.checkNotNullParameter(str, "query");
            this.query = str;
            this.actionId = BalanceModel.actionSearchToSearch;
        }

        @Override // androidx.navigation.NavDirections
        public Bundle a() {
            Bundle bundle = new Bundle();
            bundle.putString("query", this.query);
            return bundle;
        }

        @Override // androidx.navigation.NavDirections
        public int b() {
            return this.actionId;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof SearchToSearchAction)) {
                return false;
            }
            return Intrinsics.areEqual(this.query, ((SearchToSearchAction) obj).query);
        }

        /**
         * Calls hashCode on the query without a null test because the constructor already rejected
         * null.
         */
        public int hashCode() {
            return this.query.hashCode();
        }

        public String toString() {
            return "ActionSearchToSearch(query=" + this.query + ")";
        }
    }
}
