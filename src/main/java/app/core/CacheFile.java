/*
 * Creates files under the app's external cache directory and remembers the latest one in a single
 * static field. deleteCacheFile and clearCacheFile therefore remove only the most recently created
 * file, and every earlier file stops being tracked once a new one is created. getBaseName is a
 * separate helper that cuts a file name at its first dot.
 */
package app.core;

import android.content.Context;

import java.io.File;
import java.io.IOException;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public abstract class CacheFile {
    public static final Companion Companion = new Companion(null);
    /**
     * File from the latest createCacheFile call; null until the first call, and not reset after
     * deletion.
     */
    private static File cacheFile;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final File createCacheFile(Context context, String fileName) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(fileName, "fileName");
            CacheFile.setCacheFile(new File(context.getExternalCacheDir(), fileName));
            File file = CacheFile.getCacheFile();
            // An existing file is returned as it is, without truncation; only a missing file is
            // created, together with its parent directories.
            if (file != null && !file.exists()) {
                try {
                    File parentFile = file.getParentFile();
                    if (parentFile != null) {
                        parentFile.mkdirs();
                    }
                    file.createNewFile();
                } catch (IOException e2) {
                    // A creation failure is only logged; the path is still stored and returned
                    // even though the file may not exist.
                    timber.log.Timber.Forest.e(e2);
                }
            }
            return CacheFile.getCacheFile();
        }

        public final String getBaseName(File file) {
            Intrinsics.checkNotNullParameter(file, "file");
            String name = file.getName();
            Intrinsics.checkNotNullExpressionValue(name, "file.name");
            // Keeps the text before the first dot: "1234.jpg" gives "1234", "a.b.jpg" gives "a",
            // and ".hidden" gives an empty string.
            return (String) StringsKt.split(name, new String[]{"."}, false, 0).get(0);
        }

        public final void deleteCacheFile() {
            File file = CacheFile.getCacheFile();
            if (file != null) {
                // The field keeps its value after deletion, so a repeated call tries the same path
                // again.
                file.delete();
            }
        }
    }

    /** Deletes the last cache file, as Companion.deleteCacheFile does. */
    public static final void clearCacheFile() {
        Companion.deleteCacheFile();
    }

    public static final File getCacheFile() {
        return cacheFile;
    }

    public static final void setCacheFile(File file) {
        cacheFile = file;
    }
}
