/*
 * A closed set of screen states for the banner list, since the private constructor lets only the
 * nested Loading, Loaded and Error extend it. Loading is one shared instance, while Loaded carries
 * the banner list and Error an optional numeric code. Loaded and Error compare by value, so states
 * with equal payloads are equal.
 */
package app.campaign;

import java.util.List;
import java.util.Objects;

import tv.every.delishkitchen.core.model.presentcampaignbanners.PresentCampaignBanner;

public abstract class PresentCampaignState {
    private PresentCampaignState() {
    }

    public PresentCampaignState(kotlin.jvm.internal.DefaultConstructorMarker $constructor_marker) {
        this();
    }

    public static final class Loading extends PresentCampaignState {
        /**
         * Only this one instance exists, so Loading can be checked with == as well as instanceof.
         */
        public static final Loading INSTANCE;

        static {
            Loading instance = new Loading();
            INSTANCE = instance;
        }

        private Loading() {
            super((kotlin.jvm.internal.DefaultConstructorMarker) null);
        }
    }

    public static final class Loaded extends PresentCampaignState {
        /**
         * Assigned as passed, so the fragment reads the same list object the state was created
         * with.
         */
        private final List<PresentCampaignBanner> list;

        public Loaded(List<PresentCampaignBanner> list) {
            super((kotlin.jvm.internal.DefaultConstructorMarker) null);
            this.list = list;
        }

        public final List<PresentCampaignBanner> getList() {
            return this.list;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof PresentCampaignState.Loaded)) {
                return false;
            } else {
                PresentCampaignState.Loaded state = (PresentCampaignState.Loaded) other;
                // Two Loaded states are equal when their lists hold equal banners in the same
                // order.
                return !Objects.equals(this.list, state.list) ? false : true;
            }
        }

        @Override
        public int hashCode() {
            // Equal lists give equal hash codes, which keeps this in step with equals.
            return this.list.hashCode();
        }

        @Override
        public String toString() {
            List currentList = this.list;
            return "Loaded(list=" + currentList + ")";
        }
    }

    public static final class Error extends PresentCampaignState {
        /**
         * May be null; no getter exposes it, so it affects only equality, hashing and toString.
         */
        private final Integer code;

        public Error(Integer code) {
            super((kotlin.jvm.internal.DefaultConstructorMarker) null);
            this.code = code;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof PresentCampaignState.Error)) {
                return false;
            } else {
                PresentCampaignState.Error state = (PresentCampaignState.Error) other;
                return !Objects.equals(this.code, state.code) ? false : true;
            }
        }

        @Override
        public int hashCode() {
            Integer currentCode = this.code;
            int result;
            // A null code hashes to 0, the same as Error(0), although the two are not equal.
            if (currentCode == null) {
                result = 0;
            } else {
                result = currentCode.hashCode();
            }

            return result;
        }

        @Override
        public String toString() {
            Integer currentCode = this.code;
            // For example, Error(404) prints Error(code=404), and a null code prints
            // Error(code=null).
            return "Error(code=" + currentCode + ")";
        }
    }
}
