/*
 * Builds NavDirections for the two screens reachable from the my-recipe list. Callers use the
 * shared Companion factory, which returns private NavDirections types. Each type holds its
 * destination's arguments and turns them into a Bundle whose keys are read on the destination
 * side. Equality and hashing over the arguments let two identical directions compare equal.
 */
package app.myrecipe2;

import android.os.Bundle;
import android.os.Parcelable;

import app.res.ViewIds;

import androidx.navigation.NavDirections;

import java.util.Arrays;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import tv.every.delishkitchen.core.model.recipe.RecipeDto;

public abstract class MyRecipeNavDirections {

    /**
     * Single shared factory; its public constructor takes a DefaultConstructorMarker only to tell
     * it apart from the private no-arg one, and null is always passed.
     */
    public static final ActionFactory Companion = new ActionFactory(null);

    public static final class ActionFactory {

        private ActionFactory() {
        }

        public /* synthetic */ ActionFactory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Defaults-aware entry point. Each bit of mask replaces one argument before delegating: 1
         * recipes=null, 2 position=0, 4 isMenuConfirmBtnEnable=true, 8 premiumMealMenuName=null,
         * 16 sectionTypeString=null. For example, mask 5 (1|4) keeps position and both strings as
         * given but passes null recipes and true for the button flag. The handler argument is not
         * read.
         */
        public static /* synthetic */ NavDirections actionToRecipeDetail$default(ActionFactory actionFactory, RecipeDto[] recipes, int position, boolean isMenuConfirmBtnEnable, String premiumMealMenuName, String sectionTypeString, int mask, Object handler) {
            if ((mask & 1) != 0) {
                recipes = null;
            }
            if ((mask & 2) != 0) {
                position = 0;
            }
            if ((mask & 4) != 0) {
                isMenuConfirmBtnEnable = true;
            }
            if ((mask & 8) != 0) {
                premiumMealMenuName = null;
            }
            if ((mask & 16) != 0) {
                sectionTypeString = null;
            }
            return actionFactory.actionToRecipeDetail(recipes, position, isMenuConfirmBtnEnable, premiumMealMenuName, sectionTypeString);
        }

        /**
         * groupName must be non-null; groupId is passed as is with no range check.
         */
        public final NavDirections actionToFavoriteList(long groupId, String groupName) {
            Intrinsics.checkNotNullParameter(groupName, "groupName");
            return new ActionToFavoriteList(groupId, groupName);
        }

        /**
         * Every argument may be null or default, because this path performs no checks.
         */
        public final NavDirections actionToRecipeDetail(RecipeDto[] recipes, int position, boolean isMenuConfirmBtnEnable, String premiumMealMenuName, String sectionTypeString) {
            return new ActionToRecipeDetail2(recipes, position, isMenuConfirmBtnEnable, premiumMealMenuName, sectionTypeString);
        }

    }

    /**
     * Direction to the recipe detail screen; the action id is fixed per instance from
     * ViewIds.actionToRecipeDetail.
     */
    private static final class ActionToRecipeDetail2 implements NavDirections {

        private final RecipeDto[] recipes;
        private final int position;
        private final boolean isMenuConfirmBtnEnable;
        private final String premiumMealMenuName;
        private final String sectionTypeString;
        private final int actionId = ViewIds.actionToRecipeDetail;

        public ActionToRecipeDetail2(RecipeDto[] recipes, int position, boolean isMenuConfirmBtnEnable, String premiumMealMenuName, String sectionTypeString) {
            this.recipes = recipes;
            this.position = position;
            this.isMenuConfirmBtnEnable = isMenuConfirmBtnEnable;
            this.premiumMealMenuName = premiumMealMenuName;
            this.sectionTypeString = sectionTypeString;
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            // A null recipes array is stored in the Bundle as null under the "recipes" key, and
            // the string arguments are likewise stored even when null.
            bundle.putParcelableArray("recipes", (Parcelable[]) this.recipes);
            bundle.putInt("position", this.position);
            bundle.putBoolean("isMenuConfirmBtnEnable", this.isMenuConfirmBtnEnable);
            bundle.putString("premiumMealMenuName", this.premiumMealMenuName);
            bundle.putString("sectionTypeString", this.sectionTypeString);
            return bundle;
        }

        @Override
        public int getActionId() {
            return this.actionId;
        }

        @Override // java.lang.Object
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ActionToRecipeDetail2)) {
                return false;
            }
            ActionToRecipeDetail2 actionToRecipeDetail2 = (ActionToRecipeDetail2) other;
            // Intrinsics.areEqual tolerates nulls on either side, so two directions with null
            // recipes match on this field.
            if (!Intrinsics.areEqual(this.recipes, actionToRecipeDetail2.recipes)) {
                return false;
            }
            if (this.position != actionToRecipeDetail2.position) {
                return false;
            }
            if (this.isMenuConfirmBtnEnable != actionToRecipeDetail2.isMenuConfirmBtnEnable) {
                return false;
            }
            if (!Intrinsics.areEqual(this.premiumMealMenuName, actionToRecipeDetail2.premiumMealMenuName)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.sectionTypeString, actionToRecipeDetail2.sectionTypeString)) {
                return false;
            }
            return true;
        }

        @Override
        // java.lang.Object
        public int hashCode() {
            int sectionTypeHash = 0;
            // Folds the fields left to right as h = h*31 + next. The recipes array hashes by
            // content (0 when null), and the boolean counts as 1 or 0. For example, null recipes,
            // position 2, flag true and both strings null give ((0*31+2)*31+1)*31*31 = 60543.
            int hashCode = ((((((this.recipes == null ? 0 : Arrays.hashCode(this.recipes)) * 31) + Integer.hashCode(this.position)) * 31) + (this.isMenuConfirmBtnEnable ? 1 : 0)) * 31);
            String menuName = this.premiumMealMenuName;
            int hashCode2 = (hashCode + (menuName == null ? 0 : menuName.hashCode())) * 31;
            String sectionType = this.sectionTypeString;
            // A null sectionTypeString adds 0, the same as a null premiumMealMenuName above.
            if (sectionType != null) {
                sectionTypeHash = sectionType.hashCode();
            }
            return hashCode2 + sectionTypeHash;
        }

        @Override
        // java.lang.Object
        public String toString() {
            StringBuilder builder = new StringBuilder("ActionMyRecipeToRecipeDetail(recipes=");
            builder.append(Arrays.toString(this.recipes));
            builder.append(", position=");
            builder.append(this.position);
            builder.append(", isMenuConfirmBtnEnable=");
            builder.append(this.isMenuConfirmBtnEnable);
            builder.append(", premiumMealMenuName=");
            builder.append(this.premiumMealMenuName);
            builder.append(", sectionTypeString=");
            builder.append(this.sectionTypeString);
            builder.append(')');
            return builder.toString();
        }
    }

    /**
     * Direction to a favorite group's recipe list, keyed by group id and group name.
     */
    private static final class ActionToFavoriteList implements NavDirections {

        private final long groupId;
        private final String groupName;
        private final int actionId = ViewIds.actionToFavoriteList;

        public ActionToFavoriteList(long groupId, String groupName) {
            // The check repeats the factory's, so constructing this type directly also rejects a
            // null name.
            Intrinsics.checkNotNullParameter(groupName, "groupName");
            this.groupId = groupId;
            this.groupName = groupName;
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            // Destination arguments are read back under the keys "groupId" and "groupName".
            bundle.putLong("groupId", this.groupId);
            bundle.putString("groupName", this.groupName);
            return bundle;
        }

        @Override
        public int getActionId() {
            return this.actionId;
        }

        @Override // java.lang.Object
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ActionToFavoriteList)) {
                return false;
            }
            ActionToFavoriteList actionToFavoriteList = (ActionToFavoriteList) other;
            if (this.groupId != actionToFavoriteList.groupId) {
                return false;
            }
            if (!Intrinsics.areEqual(this.groupName, actionToFavoriteList.groupName)) {
                return false;
            }
            return true;
        }

        @Override
        // java.lang.Object
        public int hashCode() {
            // Computes groupId's hash times 31 plus the name's hash; groupName is non-null by the
            // constructor check, so no null guard is needed.
            return this.groupName.hashCode() + (Long.hashCode(this.groupId) * 31);
        }

        @Override
        // java.lang.Object
        public String toString() {
            StringBuilder builder = new StringBuilder("ActionMyRecipeToFavoriteList(groupId=");
            builder.append(this.groupId);
            builder.append(", groupName=");
            builder.append(this.groupName);
            builder.append(')');
            return builder.toString();
        }
    }
}
