/*
 * A closed set of three singleton link kinds, Policy, Here and Term, each identified by a fixed
 * string. Each subclass creates its only instance in a static initializer through the private
 * constructor chain. Companion.fromIdentifier maps an identifier string back to that instance by
 * exact, case-sensitive comparison. Because the constructors are private, no other identifier can
 * be created.
 */
package app.recipe2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class LinkedText {
    /**
     * Created when LinkedText loads. The subclass instances are created only when each subclass is
     * first touched.
     */
    public static final Companion companion = new Companion(null);
    private final String identifier;

    /**
     * Public bridge to the private constructor for the nested subclasses. The marker argument is
     * ignored.
     */
    public LinkedText(String identifier, DefaultConstructorMarker marker) {
        this(identifier);
    }

    public final String getIdentifier() {
        return this.identifier;
    }

    private LinkedText(String identifier) {
        this.identifier = identifier;
    }

    public static final class Policy extends LinkedText {
        public static final Policy INSTANCE;

        private Policy() {
            super("policy", null);
        }

        static {
            Policy instance = new Policy();
            INSTANCE = instance;
        }
    }


    public static final class Here extends LinkedText {
        public static final Here INSTANCE;

        private Here() {
            super("here", null);
        }

        static {
            Here instance = new Here();
            INSTANCE = instance;
        }
    }

    public static final class Term extends LinkedText {
        public static final Term INSTANCE;

        private Term() {
            super("term", null);
        }

        static {
            Term instance = new Term();
            INSTANCE = instance;
        }
    }

    public static final class Companion {
        /**
         * Compares against Term, then Policy, then Here. Any other string throws
         * IllegalStateException instead of returning null, so callers must pass only those three
         * identifiers.
         */
        public final LinkedText fromIdentifier(String identifier) {
            // A null identifier throws before any comparison.
            Intrinsics.checkNotNullParameter(identifier, "identifier");
            if (Intrinsics.areEqual(identifier, Term.INSTANCE.getIdentifier())) {
                return Term.INSTANCE;
            } else if (Intrinsics.areEqual(identifier, Policy.INSTANCE.getIdentifier())) {
                return Policy.INSTANCE;
            } else if (Intrinsics.areEqual(identifier, Here.INSTANCE.getIdentifier())) {
                return Here.INSTANCE;
            } else {
                throw new IllegalStateException("LinkedTextView Undefined type.");
            }
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
