/*
 * Parses one SchemeRoute template into a normalized path and a table of variable segments, and
 * later pulls named parameters out of a URI. The constructor splits the template on slashes, drops
 * empty pieces, and joins them back with each colon-prefixed segment masked as "*". It records
 * each variable's name and optional regex, keyed by segment index. extractParams reads the URI's
 * path segments at those same indices and checks each one against its regex, while the route
 * ordinal and processor are held for callers.
 */
package app.scheme;

import android.content.Context;
import android.net.Uri;

import kotlin.Pair;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import app.menu.ScreenName;
import tv.every.delishkitchen.scheme.UrlSchemeRouter;

import kotlin.text.MatchResult;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

public final class SchemePath {
    private final int typeOrdinal;
    private final SchemeRoute type;
    private final String path;
    private final String normalizedPath;
    // path segment index -> (variable name, optional pattern)
    private final HashMap<Integer, Pair<String, String>> variables;
    private final Function3<Context, UrlSchemeRouter.Route, ScreenName, Unit> processor;

    public SchemePath(SchemeRoute route, Function3<Context, UrlSchemeRouter.Route, ScreenName, Unit> processor) {
        Intrinsics.checkNotNullParameter(route, "type");
        Intrinsics.checkNotNullParameter(processor, "processor");
        this.type = route;
        this.processor = processor;
        this.variables = new HashMap<>();
        this.typeOrdinal = route.ordinal();
        this.path = route.getPath();
        // With limit 0 the split has no limit and keeps the empty piece before a leading slash.
        Iterable split = (Iterable) StringsKt.split(this.path, new String[]{"/"}, false, 0);
        ArrayList arrayList = new ArrayList();
        Iterator iterable = split.iterator();
        while (iterable.hasNext()) {
            Object next = iterable.next();
            // Dropping empty pieces gives "/recipes/:recipeId<[0-9]{18,}>" the list ["recipes",
            // ":recipeId<[0-9]{18,}>"], the same as without the leading slash.
            if (((String) next).length() != 0) {
                arrayList.add(next);
            }
        }
        this.normalizedPath = kotlin.collections.CollectionsKt.joinToString(arrayList, "/", "", "", -1, "...", WildcardSegmentMapper.INSTANCE);
        Iterator iterable2 = arrayList.iterator();
        int index = 0;
        while (iterable2.hasNext()) {
            Object next2 = iterable2.next();
            int nextIndex = index + 1;
            // nextIndex is computed first; index only turns negative after wrapping past
            // Integer.MAX_VALUE, which throwIndexOverflow reports.
            if (index < 0) {
                kotlin.collections.CollectionsKt.throwIndexOverflow();
            }
            String segment = (String) next2;
            // Only colon-prefixed segments become variables, keyed by their position in the
            // filtered list, which extractParams then uses as a URI segment index.
            if (new Regex("^:").containsMatchIn(segment)) {
                Unit unit;
                // The lookarounds capture the text between the first '<' and the last '>' without
                // the brackets, for example "[0-9]{18,}" for the RECIPE segment.
                MatchResult match = new Regex("(?<=<).*(?=>)").find(segment, 0);
                if (match != null) {
                    HashMap<Integer, Pair<String, String>> hashMap = this.variables;
                    Integer valueOf = Integer.valueOf(index);
                    String bracketedPattern = "<" + match.getValue() + ">";
                    // Strips every colon and then the bracketed pattern: ":recipeId<[0-9]{18,}>"
                    // becomes "recipeId<[0-9]{18,}>" and then "recipeId", stored as (recipeId,
                    // [0-9]{18,}).
                    hashMap.put(valueOf, new Pair<>(StringsKt.replace(StringsKt.replace(segment, ":", "", false), bracketedPattern, "", false), match.getValue()));
                    unit = Unit.INSTANCE;
                } else {
                    unit = null;
                }
                // With no bracketed pattern the name is stored with a null pattern, so any value
                // is accepted; SEARCH maps index 1 to (keyword, null).
                if (unit == null) {
                    this.variables.put(Integer.valueOf(index), new Pair<>(StringsKt.replace(segment, ":", "", false), (String) null));
                }
            }
            index = nextIndex;
        }
    }

    public final int getTypeOrdinal() {
        return this.typeOrdinal;
    }

    public final String getNormalizedPath() {
        return this.normalizedPath;
    }

    public final Function3<Context, UrlSchemeRouter.Route, ScreenName, Unit> getProcessor() {
        return this.processor;
    }

    /**
     * Maps each recorded variable name to its URI segment value, or throws SchemeNotFoundException
     * at the first variable whose segment is missing or fails its pattern. Literal segments are
     * not compared here, and a route with no variables returns an empty map.
     */
    public final HashMap<String, String> extractParams(Uri uri) throws UrlSchemeRouter.SchemeNotFoundException {
        Intrinsics.checkNotNullParameter(uri, "uri");
        HashMap<String, String> hashMap = new HashMap<>();
        Set keySet = this.variables.keySet();
        Intrinsics.checkNotNullExpressionValue(keySet, "variables.keys");
        // HashMap key order is unspecified, so which failing variable throws first is not fixed; a
        // successful result is the same map either way.
        for (Object next : keySet) {
            Integer index = (Integer) next;
            Pair pair = (Pair) this.variables.get(index);
            if (pair != null) {
                String name = (String) pair.getFirst();
                String pattern = (String) pair.getSecond();
                List<String> pathSegments = uri.getPathSegments();
                Intrinsics.checkNotNullExpressionValue(pathSegments, "uri.pathSegments");
                Intrinsics.checkNotNullExpressionValue(index, "index");
                // getOrNull yields null when the URI has fewer segments than the index, for
                // example "/recipes" against RECIPE.
                String value = (String) kotlin.collections.CollectionsKt.getOrNull(pathSegments, index);
                if (value != null) {
                    // Regex.matches needs the whole value to match: with \d+, "42" passes and
                    // "42a" throws.
                    if (pattern == null || new Regex(pattern).matches(value)) {
                        hashMap.put(name, value);
                    } else {
                        throw new UrlSchemeRouter.SchemeNotFoundException();
                    }
                } else {
                    throw new UrlSchemeRouter.SchemeNotFoundException();
                }
            } else {
                throw new UrlSchemeRouter.SchemeNotFoundException();
            }
        }
        return hashMap;
    }
}
