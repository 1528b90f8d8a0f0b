/*
 * A shared function object that SchemePath passes as joinToString's transform, turning each
 * colon-prefixed path segment into "*" and leaving other segments unchanged.
 */
package app.scheme;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.text.Regex;

final class WildcardSegmentMapper extends Lambda implements Function1 {
    public static final WildcardSegmentMapper INSTANCE = new WildcardSegmentMapper();

    WildcardSegmentMapper() {
        super(1);
    }

    // Replaces a ":variable" segment with a wildcard
    public final CharSequence maskSegment(String segment) {
        Intrinsics.checkNotNullParameter(segment, "it");
        return new Regex("^:").containsMatchIn(segment) ? "*" : segment;
    }

    @Override
    public Object invoke(Object segment) {
        return maskSegment((String) segment);
    }
}
