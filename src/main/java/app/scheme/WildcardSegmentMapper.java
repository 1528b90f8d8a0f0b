package app.scheme;

import ng.l_2;

import og.n_2;
import og.o_2;

import xg.j_2;

/**
 * Function object that masks variable segments when building the normalized path.
 */
final class WildcardSegmentMapper extends o_2 implements l_2 {
    public static final WildcardSegmentMapper INSTANCE = new WildcardSegmentMapper();

    WildcardSegmentMapper() {
        super(1);
    }

    // Replaces a ":variable" segment with a wildcard
    public final CharSequence maskSegment(String str) {
        n_2.i(str, "it");
        // Only a leading ':' counts; "a:b" is returned unchanged.
        return new j_2("^:").a(str) ? "*" : str;
    }

    @Override
    public Object invoke(Object obj) {
        return maskSegment((String) obj);
    }
}
