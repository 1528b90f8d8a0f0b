package injection.definition;

import app.typenames.ClassNames;

import og.Intrinsics;

import ii.KoinQualifier;

import vg.TypeKey;

public abstract class KeyBuilder {
    public static final String buildKey(TypeKey clazz, KoinQualifier qualifier, KoinQualifier scopeQualifier) {
        Intrinsics.i(clazz, "clazz");
        Intrinsics.i(scopeQualifier, "scopeQualifier");
        String qualifierValue;
        // The key is class:qualifier:scope. With no qualifier or value, the middle part is empty,
        // as in "Foo::scope".
        if (qualifier == null || (qualifierValue = qualifier.getValue()) == null) {
            qualifierValue = "";
        }

        return ClassNames.getKotlinName(clazz) + ":" + qualifierValue + ":" + scopeQualifier;
    }
}
