/*
 * An immutable pair of a Koin Module and an InstanceFactory. Both must be non-null at
 * construction, and equality, hash and text cover both fields.
 */
package injection.definition;

import org.koin.core.instance.InstanceFactory;

import org.koin.core.module.Module;

import kotlin.jvm.internal.Intrinsics;

public final class KoinDefinition {
    private final Module module;
    private final InstanceFactory factory;

    /**
     * Null for either argument throws here, so the other methods can use the fields without null
     * checks.
     */
    public KoinDefinition(Module module, InstanceFactory factory) {
        Intrinsics.checkNotNullParameter(module, "module");
        Intrinsics.checkNotNullParameter(factory, "factory");
        this.module = module;
        this.factory = factory;
    }

    public final InstanceFactory getFactory() {
        return this.factory;
    }

    public final Module getModule() {
        return this.module;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof KoinDefinition)) {
            return false;
        } else {
            KoinDefinition that = (KoinDefinition)other;
            // Each field is compared with its own equals. Two definitions match only when both the
            // module and the factory match.
            if (!Intrinsics.areEqual(this.module, that.module)) {
                return false;
            } else if (!Intrinsics.areEqual(this.factory, that.factory)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        // Computed as module hash times 31 plus factory hash. For example, hashes 2 and 5 give 67,
        // while swapped they give 157, so order matters.
        return this.module.hashCode() * 31 + this.factory.hashCode();
    }

    @Override
    public String toString() {
        return "KoinDefinition(module=" + this.module + ", factory=" + this.factory + ")";
    }
}
