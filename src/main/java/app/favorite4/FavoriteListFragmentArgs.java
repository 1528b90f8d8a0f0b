/*
 * Holds the group id and group name passed as navigation arguments and rebuilds them from a
 * Bundle. Equality and hashing use both fields, so two argument sets match only when both the id
 * and the name match.
 */
package app.favorite4;

import android.os.Bundle;

import java.util.Objects;

public final class FavoriteListFragmentArgs implements androidx.navigation.NavArgs {

    public static final Companion Companion = new Companion();

    private final long groupId;
    private final String groupName;

    public FavoriteListFragmentArgs(long groupId, String groupName) {
        this.groupId = groupId;
        this.groupName = groupName;
    }

    /**
     * Static entry point that delegates to the companion's fromBundle, so callers need not go
     * through the Companion field.
     */
    public static final FavoriteListFragmentArgs fromBundle(Bundle bundle) {
        return Companion.fromBundle(bundle);
    }

    public final long getGroupId() {
        return this.groupId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof FavoriteListFragmentArgs)) return false;
        FavoriteListFragmentArgs args = (FavoriteListFragmentArgs) other;
        if (groupId != args.groupId) return false;
        if (!Objects.equals(groupName, args.groupName)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(groupId) * 31 + groupName.hashCode();
    }

    @Override
    public String toString() {
        return "MenuMyRecipeFavoriteListFragmentArgs(groupId=" + groupId + ", groupName=" + groupName + ")";
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Missing keys fall back to defaults: a Bundle with neither key yields groupId 0 and an
         * empty groupName. A groupName key that is present but holds null is rejected with
         * IllegalArgumentException instead of being defaulted.
         */
        public final FavoriteListFragmentArgs fromBundle(Bundle bundle) {
            // The class loader is set before any read so the bundle can unparcel its contents with
            // this app's classes.
            bundle.setClassLoader(FavoriteListFragmentArgs.class.getClassLoader());
            long groupId = bundle.containsKey("groupId") ? bundle.getLong("groupId") : 0L;
            String groupName;
            if (bundle.containsKey("groupName")) {
                groupName = bundle.getString("groupName");
                if (groupName == null) {
                    throw new IllegalArgumentException("Argument \"groupName\" is marked as non-null but was passed a null value.");
                }
            } else {
                groupName = "";
            }
            return new FavoriteListFragmentArgs(groupId, groupName);
        }
    }
}
