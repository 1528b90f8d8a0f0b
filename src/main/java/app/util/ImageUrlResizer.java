/*
 * Rewrites an image URL so its w query parameter holds one of four preset widths. resizeUrl
 * rebuilds the query from scratch: it copies each existing parameter, swaps in the new value when
 * the name is w, and appends w at the end when it was absent. Callers reach it through the static
 * DEFAULT instance.
 */
package app.util;

import android.net.Uri;

import java.util.Iterator;
import java.util.Set;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class ImageUrlResizer {
    public static final ImageUrlResizer.Companion DEFAULT = new ImageUrlResizer.Companion((DefaultConstructorMarker) null);

    public static final class Companion {
        public final String resizeUrl(String url, ImageUrlResizer.ImageSize imageWidth) {
            Intrinsics.checkNotNullParameter(url, "url");
            Intrinsics.checkNotNullParameter(imageWidth, "imageWidth");
            Uri uri = Uri.parse(url);
            // The query is cleared first so every parameter can be re-added, with w replaced where
            // it sits in the name set's iteration order.
            Uri.Builder newUri = uri.buildUpon().clearQuery();
            String widthString = String.valueOf(imageWidth.getWidth());
            Set parameterNames = uri.getQueryParameterNames();
            Intrinsics.checkNotNullExpressionValue(parameterNames, "parameterNames");

            // Names come from a Set, so a name that appeared several times is added back once,
            // with the first value getQueryParameter returns.
            Iterator iterator = parameterNames.iterator();
            while(iterator.hasNext()) {
                String parameterName = (String)iterator.next();
                if (Intrinsics.areEqual(parameterName, "w")) {
                    newUri.appendQueryParameter(parameterName, widthString);
                } else {
                    newUri.appendQueryParameter(parameterName, uri.getQueryParameter(parameterName));
                }
            }

            // For example, a URL whose query is ?q=80 resized with MEDIUM ends with ?q=80&w=396. A
            // URL that already has w=10 gets w=396 in its place, with no second w added.
            if (!parameterNames.contains("w")) {
                newUri.appendQueryParameter("w", widthString);
            }

            String result = newUri.toString();
            Intrinsics.checkNotNullExpressionValue(result, "newUri.toString()");
            return result;
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Preset values written into the w parameter; for example, LARGE writes w=600.
     */
    public static enum ImageSize {
        SMALL(198),
        MEDIUM(396),
        LARGE(600),
        XLARGE(920);

        private final int width;

        public final int getWidth() {
            return this.width;
        }

        private ImageSize(int width) {
            this.width = width;
        }
    }
}
