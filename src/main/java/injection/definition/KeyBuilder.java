/*
 * Builds the string key "className:qualifier:scopeQualifier" that identifies a definition, using
 * the class's Kotlin name.
 */
package injection.definition;

import app.typenames.ClassNames;

import kotlin.jvm.internal.Intrinsics;

import org.koin.core.qualifier.Qualifier;

import kotlin.reflect.KClass;

public abstract class KeyBuilder {
    public static final String buildKey(KClass clazz, Qualifier qualifier, Qualifier scopeQualifier) {
        Intrinsics.checkNotNullParameter(clazz, "clazz");
        Intrinsics.checkNotNullParameter(scopeQualifier, "scopeQualifier");
        String qualifierValue;
        // A missing qualifier, or one whose value is null, leaves nothing between the first two
        // colons.
        if (qualifier == null || (qualifierValue = qualifier.getValue()) == null) {
            qualifierValue = "";
        }

        // The scope qualifier is joined through its toString, not its getValue.
        return ClassNames.getKotlinName(clazz) + ":" + qualifierValue + ":" + scopeQualifier;
    }
}
