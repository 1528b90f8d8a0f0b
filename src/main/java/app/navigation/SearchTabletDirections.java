/*
 * Builds the tablet variants of the search navigation requests through the shared factory, in the
 * same shape as the phone ones: a recipe-detail action carrying a recipe array, position, flag and
 * two optional names, and a search action carrying a query. The action ids come from the same
 * BalanceModel fields, and the Bundle keys and toString text match SearchDirections. The action
 * classes here are still separate types, so a tablet action never equals a phone action with
 * identical arguments.
 */
package app.navigation;

import android.os.Bundle;
import android.os.Parcelable;

import res.BalanceModel;

import java.util.Arrays;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import tv.every.delishkitchen.core.model.recipe.RecipeDto;

public abstract class SearchTabletDirections {
    /**
     * Static and created once when the class loads; the null marker argument just routes to the
     * private constructor.
     */
    public static final TabletDirectionsFactory factory = new TabletDirectionsFactory(null);

    private static final class RecipeSearchTabletToDetailAction implements androidx.navigation.NavDirections {
        private final int actionId;
        private final boolean menuConfirmBtnEnable;
        private final RecipeDto[] recipes;
        private final int position;
        private final String premiumMealMenuName;
        private final String sectionTypeString;

        public RecipeSearchTabletToDetailAction(RecipeDto[] recipeDtoArr, int i, boolean z, String str, String str2) {
            this.recipes = recipeDtoArr;
            this.position = i;
            this.menuConfirmBtnEnable = z;
            this.premiumMealMenuName = str;
            this.sectionTypeString = str2;
            // The id is fixed here whatever the arguments are, and it is the same BalanceModel
            // value that the phone recipe action uses, so both navigate by the same action.
            this.actionId = BalanceModel.actionRecipeSearchToRecipeDetail;
        }

        @Override // androidx.navigation.NavDirections
        public Bundle a() {
            Bundle bundle = new Bundle();
            // The cast lets the RecipeDto array go in through putParcelableArray; a null array is
            // written as a null value under recipes, and each call returns a new Bundle.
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
            if (!(obj instanceof RecipeSearchTabletToDetailAction)) {
                return false;
            }
            RecipeSearchTabletToDetailAction recipeSearchTabletToDetailAction = (RecipeSearchTabletToDetailAction) obj;
            // Compares the arrays by reference through equals, while hashCode hashes them by
            // content; equal actions therefore always share a hash, but content-equal arrays alone
            // do not make actions equal.
            if (!Intrinsics.areEqual(this.recipes, recipeSearchTabletToDetailAction.recipes)) {
                return false;
            }
            if (this.position != recipeSearchTabletToDetailAction.position) {
                return false;
            }
            if (this.menuConfirmBtnEnable != recipeSearchTabletToDetailAction.menuConfirmBtnEnable) {
                return false;
            }
            if (!Intrinsics.areEqual(this.premiumMealMenuName, recipeSearchTabletToDetailAction.premiumMealMenuName)) {
                return false;
            }
            return Intrinsics.areEqual(this.sectionTypeString, recipeSearchTabletToDetailAction.sectionTypeString);
        }

        public int hashCode() {
            RecipeDto[] recipeDtoArr = this.recipes;
            int i = 0;
            // Multiply-by-31 fold over the fields in constructor order. For example, recipes null,
            // position 5 and the flag false give ((0 * 31 + 5) * 31 + 0) * 31 = 4805 before the
            // two string hashes are added.
            int hashCode = (((((recipeDtoArr == null ? 0 : Arrays.hashCode(recipeDtoArr)) * 31) + Integer.hashCode(this.position)) * 31) + (this.menuConfirmBtnEnable ? 1 : 0)) * 31;
            String str = this.premiumMealMenuName;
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

    public static final class TabletDirectionsFactory {
        private TabletDirectionsFactory() {
        }

        public TabletDirectionsFactory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Each set bit in i2 replaces one argument with its default: bit 1 sets recipes to null,
         * bit 2 sets position to 0, bit 4 sets the flag to true, and bits 8 and 16 set the names
         * to null. With i2 = 31 every passed value is ignored, giving null, 0, true, null, null.
         */
        public static androidx.navigation.NavDirections actionRecipeSearchToRecipeDetail$default(TabletDirectionsFactory tabletDirectionsFactory, RecipeDto[] recipeDtoArr, int i, boolean z, String str, String str2, int i2, Object obj) {
            if ((i2 & 1) != 0) {
                recipeDtoArr = null;
            }
            int i3 = (i2 & 2) != 0 ? 0 : i;
            if ((i2 & 4) != 0) {
                z = true;
            }
            return tabletDirectionsFactory.actionRecipeSearchToRecipeDetail(recipeDtoArr, i3, z, (i2 & 8) != 0 ? null : str, (i2 & 16) != 0 ? null : str2);
        }

        public final androidx.navigation.NavDirections actionRecipeSearchToRecipeDetail(RecipeDto[] recipeDtoArr, int i, boolean z, String str, String str2) {
            // Returns a new action on each call, passing every argument through unchecked.
            return new RecipeSearchTabletToDetailAction(recipeDtoArr, i, z, str, str2);
        }

        public final androidx.navigation.NavDirections actionSearchToSearch(String str) {
            // A null query throws here, so the constructor's own check only ever sees non-null
            // input from this path.
            Intrinsics.checkNotNullParameter(str, "query");
            return new SearchTabletToSearchAction(str);
        }
    }

    private static final class SearchTabletToSearchAction implements androidx.navigation.NavDirections {
        private final int actionId;
        private final String query;

        public SearchTabletToSearchAction(String str) {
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
            if (!(obj instanceof SearchTabletToSearchAction)) {
                return false;
            }
            return Intrinsics.areEqual(this.query, ((SearchTabletToSearchAction) obj).query);
        }

        public int hashCode() {
            // Dereferences query directly because the constructor has already rejected null.
            return this.query.hashCode();
        }

        public String toString() {
            return "ActionSearchToSearch(query=" + this.query + ")";
        }
    }
}
