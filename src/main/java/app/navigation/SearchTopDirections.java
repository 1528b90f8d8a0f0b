/*
 * Builds the two navigation requests that start a search from the search top screen, one for phone
 * and one for tablet. Both factory methods reject a null query and return an action whose a()
 * wraps the query in a Bundle under the key query. The two action types differ only in the
 * BalanceModel id they report and their toString label, and they never compare equal to each
 * other.
 */
package app.navigation;

import android.os.Bundle;

import res.BalanceModel;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class SearchTopDirections {
    public static final SearchTopDirectionsFactory factory = new SearchTopDirectionsFactory(null);

    public static final class SearchTopDirectionsFactory {
        private SearchTopDirectionsFactory() {
        }

        /**
         * Called with a null marker by the static field above; it delegates to the private
         * constructor.
         */
        public SearchTopDirectionsFactory(DefaultConstructorMarker declarations) {
            this();
        }

        public final androidx.navigation.NavDirections actionSearchTopToSearch(String str) {
            Intrinsics.checkNotNullParameter(str, "query");
            return new SearchTopToSearchAction(str);
        }

        /**
         * Same check and shape as actionSearchTopToSearch, but the returned action reports the
         * tablet action id.
         */
        public final androidx.navigation.NavDirections actionSearchTopToSearchForTablet(String str) {
            Intrinsics.checkNotNullParameter(str, "query");
            return new SearchTopToSearchForTabletAction(str);
        }
    }

    private static final class SearchTopToSearchAction implements androidx.navigation.NavDirections {
        private final int actionId;
        private final String query;

        public SearchTopToSearchAction(String str) {
            Intrinsics.checkNotNullParameter(str, "query");
            this.query = str;
            // The id is fixed per class, so it never depends on the query.
            this.actionId = BalanceModel.actionSearchTopToSearch;
        }

        @Override // androidx.navigation.NavDirections
        public Bundle a() {
            // Returns a fresh Bundle on each call holding just the query, so the destination must
            // read the same key.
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
            if (!(obj instanceof SearchTopToSearchAction)) {
                return false;
            }
            return Intrinsics.areEqual(this.query, ((SearchTopToSearchAction) obj).query);
        }

        public int hashCode() {
            // Relies on the constructor's null check, so query.hashCode() cannot throw here.
            return this.query.hashCode();
        }

        public String toString() {
            return "ActionSearchTopToSearch(query=" + this.query + ")";
        }
    }

    private static final class SearchTopToSearchForTabletAction implements androidx.navigation.NavDirections {
        private final int actionId;
        private final String query;

        public SearchTopToSearchForTabletAction(String str) {
            Intrinsics.checkNotNullParameter(str, "query");
            this.query = str;
            this.actionId = BalanceModel.actionSearchTopToSearchForTablet;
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
            if (!(obj instanceof SearchTopToSearchForTabletAction)) {
                return false;
            }
            // Only another tablet action with an equal query matches; a phone action with the same
            // query is a different class and fails the instanceof test.
            return Intrinsics.areEqual(this.query, ((SearchTopToSearchForTabletAction) obj).query);
        }

        public int hashCode() {
            return this.query.hashCode();
        }

        public String toString() {
            return "ActionSearchTopToSearchForTablet(query=" + this.query + ")";
        }
    }
}
