/*
 * Builds the navigation action that opens the favorites list for one group. Callers go through
 * COMPANION.actionFavoriteGroupListToFavoriteList, which returns a NavDirections carrying a fixed
 * action id and a Bundle with the group id and name; the concrete action class stays private.
 * Equality and hashing use the id and name, so two actions for the same group compare equal.
 */
package app.favorite5;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.res.ViewIds;

public abstract class FavoriteGroupListDirections {
    public static final FavoriteGroupListDirections.Companion COMPANION = new FavoriteGroupListDirections.Companion(null);

    public static final class Companion {
        /**
         * The marker argument is unused; this constructor only delegates to the private one, and
         * it is how COMPANION is created.
         */
        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        public final NavDirections actionFavoriteGroupListToFavoriteList(long groupId, String groupName) {
            Intrinsics.checkNotNullParameter(groupName, "groupName");
            return new FavoriteGroupListDirections.ActionFavoriteGroupListToFavoriteList(groupId, groupName);
        }

        private Companion() {
        }

    }
    private static final class ActionFavoriteGroupListToFavoriteList implements NavDirections {
        private final long groupId;
        private final String groupName;
        /**
         * The same for every instance: it names the navigation action to run, while the Bundle
         * carries the data.
         */
        private final int actionId;

        public ActionFavoriteGroupListToFavoriteList(long groupId, String groupName) {
            Intrinsics.checkNotNullParameter(groupName, "groupName");
            this.groupId = groupId;
            this.groupName = groupName;
            this.actionId = ViewIds.actionFavoriteGroupListToFavoriteList;
        }

        @Override
        public int getActionId() {
            return this.actionId;
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            // The keys groupId and groupName are the names under which the destination finds these
            // values in the Bundle.
            bundle.putLong("groupId", this.groupId);
            bundle.putString("groupName", this.groupName);
            return bundle;
        }

        @Override
        public boolean equals(Object other) {
            if(this == other) {
                return true;
            } else if(!(other instanceof FavoriteGroupListDirections.ActionFavoriteGroupListToFavoriteList)) {
                return false;
            } else {
                FavoriteGroupListDirections.ActionFavoriteGroupListToFavoriteList action =
                        (FavoriteGroupListDirections.ActionFavoriteGroupListToFavoriteList)other;
                if(this.groupId != action.groupId) {
                    return false;
                } else {
                    return Intrinsics.areEqual(this.groupName, action.groupName);
                }
            }
        }

        @Override
        public int hashCode() {
            // Hashes the same two fields that equals compares, so equal actions get equal hashes;
            // e.g. id 3 gives Long.hashCode 3, so the result is 93 plus the name's hash.
            return Long.hashCode(this.groupId) * 31 + this.groupName.hashCode();
        }

        @Override
        public String toString() {
            return "ActionFavoriteGroupListToFavoriteList(groupId=" + this.groupId + ", groupName=" + this.groupName + ")";
        }
    }
}
