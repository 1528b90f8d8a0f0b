package app.typenames;

import java.util.Map;

import ni.b_2;

import kotlin.jvm.internal.Intrinsics;

public abstract class ClassNames {
    private static final Map NAMES = b_2.a.f();

    public static final String computeName(vg.b_2 type) {
        Intrinsics.checkNotNullParameter(type, "<this>");
        String name = b_2.a.d(type);
        NAMES.put(type, name);
        return name;
    }

    /**
     * A miss computes the name and stores it, so later lookups of the same type reuse it.
     */
    public static final String getKotlinName(vg.b_2 type) {
        Intrinsics.checkNotNullParameter(type, "<this>");
        String name = (String) NAMES.get(type);
        return name == null ? computeName(type) : name;
    }
}
