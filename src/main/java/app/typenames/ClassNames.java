/*
 * Caches Koin-computed class names per KClass so repeated lookups reuse the stored result.
 */
package app.typenames;

import java.util.Map;

import org.koin.mp.KoinPlatformTools;

import kotlin.jvm.internal.Intrinsics;

public abstract class ClassNames {
    private static final Map NAMES = KoinPlatformTools.INSTANCE.safeHashMap();

    public static final String computeName(kotlin.reflect.KClass type) {
        Intrinsics.checkNotNullParameter(type, "<this>");
        String name = KoinPlatformTools.INSTANCE.getClassName(type);
        // Overwrites any cached entry, so concurrent misses may each compute and store the same
        // name.
        NAMES.put(type, name);
        return name;
    }

    public static final String getKotlinName(kotlin.reflect.KClass type) {
        Intrinsics.checkNotNullParameter(type, "<this>");
        String name = (String) NAMES.get(type);
        // A missing or null entry counts as a miss and is computed and cached.
        return name == null ? computeName(type) : name;
    }
}
