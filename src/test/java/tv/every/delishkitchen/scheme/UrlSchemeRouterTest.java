/*
 * Builds a new UrlSchemeRouter on every route call. It has a fallback and four paths whose
 * processors append one line to the shared routed list, so each test asserts the sequence of
 * routing decisions. The SURVEY processor throws SchemeNotFoundException, which shows that a
 * processor refusing a link hands it to the fallback.
 */
package tv.every.delishkitchen.scheme;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.net.Uri;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.scheme.SchemePath;
import app.scheme.SchemeRoute;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Deep links reach the route their path names, with its variables; the rest fall back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class UrlSchemeRouterTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The list is shared by every route call within one test, and JUnit's new instance per test
     * makes it start empty.
     */
    private final List<String> routed = new ArrayList<>();

    /**
     * Rebuilding the router on each call keeps routing state from carrying over between URLs.
     */
    private UrlSchemeRouter router() {
        return new UrlSchemeRouter()
                .setFallback((c, route, screen) -> { routed.add("fallback " + route.getUri().getPath()); return Unit.INSTANCE; })
                .addPath(new SchemePath(SchemeRoute.CATEGORY, (c, route, screen) -> { routed.add("category " + route.getParams()); return Unit.INSTANCE; }))
                .addPath(new SchemePath(SchemeRoute.MESSAGE_BOX, (c, route, screen) -> { routed.add("box " + route.getParams()); return Unit.INSTANCE; }))
                .addPath(new SchemePath(SchemeRoute.FLYER, (c, route, screen) -> { routed.add("flyer"); return Unit.INSTANCE; }))
                .addPath(new SchemePath(SchemeRoute.SURVEY, (c, route, screen) -> { throw UrlSchemeRouterTest.<RuntimeException>refuse(); }));
    }

    /** Throws the checked SchemeNotFoundException from a processor, as the app's Kotlin processors do. */
    @SuppressWarnings("unchecked")
    private static <T extends Exception> T refuse() throws T {
        // The cast to T is unchecked and erased. Javac therefore lets a lambda with no throws
        // clause throw this checked exception, and at runtime the real SchemeNotFoundException
        // propagates.
        throw (T) new UrlSchemeRouter.SchemeNotFoundException();
    }

    private void route(String url) {
        // The screen argument is null, and the test processors never read it.
        router().route(context, Uri.parse(url), null);
    }

    @Test
    public void routesByPathWithVariables() {
        route("https://recipes.example/categories/42");
        route("https://recipes.example/message_box/accounts/7/messages");
        route("https://recipes.example/flyer");
        // The path variables arrive as a map, printed as {categoryId=42} and {id=7}.
        assertEquals(List.of("category {categoryId=42}", "box {id=7}", "flyer"), routed);
    }

    @Test
    public void unknownOrMismatchedOrRefusedLinksFallBack() {
        // A non-numeric category id, a message-box path without its final segment, an unknown path
        // and a refused survey link must each end in the fallback.
        route("https://recipes.example/categories/abc");
        route("https://recipes.example/message_box/accounts/7");
        route("https://recipes.example/nowhere");
        route("https://recipes.example/survey");
        assertEquals(List.of("fallback /categories/abc", "fallback /message_box/accounts/7", "fallback /nowhere", "fallback /survey"), routed);
    }
}
