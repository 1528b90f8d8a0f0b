/*
 * Converts drawables to bitmaps, sets the width query parameter on image URLs, and writes rotated
 * copies of images to cache files. ImageFormat maps a compress format to a file extension.
 * createFileName joins the current time in milliseconds with that extension, and
 * rotateAndSaveImage uses that name for the file it writes through CacheFile. rotateAndSaveImage
 * decodes the image, rotates it with rotateBitmap and writes the result. At each failure point it
 * returns the input file instead. All helpers are reached through the stateless Companion
 * instance, and getImageUrl forwards to addWidthParameter.
 */
package app.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import java.io.File;
import java.io.IOException;
import java.io.FileOutputStream;
import java.util.Iterator;
import java.util.Set;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class BitmapUtils {
    /**
     * Single shared instance that carries the helper methods; it keeps no state between calls.
     */
    public static final Companion Companion = new Companion(null);

    /** The image URL at the given width, as Kotlin callers name it. */
    public static String getImageUrl(String url, ImageWidth imageWidth) {
        return Companion.addWidthParameter(url, imageWidth);
    }

    /**
     * Pairs each supported Bitmap compress format with the extension used when naming files
     * written in that format.
     */
    public enum ImageFormat {
        JPEG(Bitmap.CompressFormat.JPEG, ".jpg"),
        PNG(Bitmap.CompressFormat.PNG, ".png");

        public static final Companion Companion = new Companion(null);
        private final Bitmap.CompressFormat format;
        private final String extension;

        private ImageFormat(Bitmap.CompressFormat compressFormat, String extension) {
            this.format = compressFormat;
            this.extension = extension;
        }

        public final String getExtension() {
            return this.extension;
        }

        public final Bitmap.CompressFormat getFormat() {
            return this.format;
        }

        public static final class Companion {
            private Companion() {
            }

            public Companion(DefaultConstructorMarker defaultConstructorMarker) {
                this();
            }

            /**
             * Scans values() in declaration order, so PNG gives ".png" and JPEG gives ".jpg". Any
             * format with no entry here, such as WEBP, falls back to JPEG's ".jpg".
             */
            public final String getExtensionFor(Bitmap.CompressFormat type) {
                Intrinsics.checkNotNullParameter(type, "type");
                ImageFormat[] values = ImageFormat.values();
                for (ImageFormat imageFormat : values) {
                    if (imageFormat.getFormat() == type) {
                        return imageFormat.getExtension();
                    }
                }
                return ImageFormat.JPEG.getExtension();
            }
        }
    }

    /**
     * Fixed pixel widths written into the "w" query parameter; for example MEDIUM produces w=396.
     */
    public enum ImageWidth {
        XSMALL(72),
        SMALL(198),
        MEDIUM(396),
        LARGE(600),
        XLARGE(920);

        private final int pixels;

        ImageWidth(int pixels) {
            this.pixels = pixels;
        }

        public final int getPixels() {
            return this.pixels;
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final Bitmap drawableToBitmap(Drawable drawable) {
            Intrinsics.checkNotNullParameter(drawable, "drawable");
            // The bitmap takes the drawable's intrinsic size. createBitmap throws for a width or
            // height of zero or less, and drawables without an intrinsic size report -1.
            Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // Bounds must match the canvas before drawing; otherwise the drawable paints within
            // whatever bounds it already had.
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
            Intrinsics.checkNotNullExpressionValue(bitmap, "bitmap");
            return bitmap;
        }

        // Rebuilds the URL with the "w" query parameter set to the requested width.
        public final String addWidthParameter(String url, ImageWidth imageWidth) {
            Intrinsics.checkNotNullParameter(url, "url");
            Intrinsics.checkNotNullParameter(imageWidth, "imageWidth");
            Uri uri = Uri.parse(url);
            Uri.Builder buildUpon = uri.buildUpon();
            // The query is cleared and each parameter is re-added in its original order, so only w
            // changes. For example "a.jpg?x=1&w=50" with MEDIUM becomes "a.jpg?x=1&w=396".
            // getQueryParameter yields only the first value, so "?a=1&a=2" comes back as "?a=1".
            buildUpon.clearQuery();
            Set<String> parameterNames = uri.getQueryParameterNames();
            Intrinsics.checkNotNullExpressionValue(parameterNames, "parameterNames");
            Iterator<String> it = parameterNames.iterator();
            while (it.hasNext()) {
                String parameterName = it.next();
                if (Intrinsics.areEqual(parameterName, "w")) {
                    buildUpon.appendQueryParameter(parameterName, String.valueOf(imageWidth.getPixels()));
                } else {
                    buildUpon.appendQueryParameter(parameterName, uri.getQueryParameter(parameterName));
                }
            }
            // A URL with no w gets it appended last; "a.jpg" with SMALL becomes "a.jpg?w=198".
            if (!parameterNames.contains("w")) {
                buildUpon.appendQueryParameter("w", String.valueOf(imageWidth.getPixels()));
            }
            String builder = buildUpon.toString();
            Intrinsics.checkNotNullExpressionValue(builder, "newUri.toString()");
            return builder;
        }

        public final String createFileName(Bitmap.CompressFormat fileType) {
            Intrinsics.checkNotNullParameter(fileType, "fileType");
            // Produces "<current millis>.png" for PNG. Two calls in the same millisecond with the
            // same format give the same name.
            return System.currentTimeMillis() + ImageFormat.Companion.getExtensionFor(fileType);
        }

        // Landscape images are rotated by 90 degrees and saved to a new cache file.
        public final File rotateAndSaveImage(Context context, File argsFile, Bitmap.CompressFormat fileType) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(argsFile, "argsFile");
            Intrinsics.checkNotNullParameter(fileType, "fileType");
            Bitmap bm = BitmapFactory.decodeFile(argsFile.getPath());
            // Only a strictly taller-than-wide image is returned untouched, so square images are
            // rotated as well.
            if (bm.getHeight() > bm.getWidth()) {
                return argsFile;
            }
            Intrinsics.checkNotNullExpressionValue(bm, "bm");
            // rotateBitmap recycles bm, so bm must not be used after this line.
            Bitmap rotatedBitmap = rotateBitmap(bm, 90.0f);
            if (rotatedBitmap == null) {
                return argsFile;
            }
            try {
                String fileName = createFileName(fileType);
                // createCacheFile also records this file as CacheFile's current file, so a later
                // deleteCacheFile removes this rotated copy.
                File cacheFile = CacheFile.Companion.createCacheFile(context, fileName);
                if (cacheFile == null) {
                    return argsFile;
                }
                // The stream is closed by try-with-resources. An IOException from opening or
                // writing is caught below, and the original file is returned even though the cache
                // file stays recorded. Quality 100 has no effect for PNG, which is lossless.
                try (FileOutputStream out = new FileOutputStream(cacheFile)) {
                    rotatedBitmap.compress(fileType, 100, out);
                }
                return cacheFile;
            } catch (IOException e2) {
                e2.printStackTrace();
                return argsFile;
            }
        }

        public final Bitmap rotateBitmap(Bitmap bitmap, float degrees) {
            Intrinsics.checkNotNullParameter(bitmap, "bitmap");
            Matrix matrix = new Matrix();
            matrix.postRotate(degrees);
            // Filtering is on, and a 90-degree turn swaps the dimensions; a 400×300 bitmap comes
            // back 300×400.
            Bitmap rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            // The input bitmap is recycled, so callers hand it over and may keep using only the
            // returned one.
            bitmap.recycle();
            return rotatedBitmap;
        }
    }
}
