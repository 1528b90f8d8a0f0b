/*
 * Copies a named native library out of the app's installed APKs into a given file. The public a
 * method searches the base APK and any splits in turn, trying each supported ABI as a
 * lib/<abi>/<name> entry, and keeps the first match with its ZipFile still open. If nothing
 * matches, it gathers the ABIs that do hold that library and throws pblt with them. Otherwise it
 * streams the entry to the output file, checks the written size, and makes the file readable and
 * executable by all users. The outer finally closes the ZipFile whatever the outcome.
 */
package ms.bd.o.Pgl;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class pbls implements pblu.pgla {
    public void a(Context context, String[] supportedAbis, String libraryName, File outputFile, pblv logger) {
        pbls.pgla apkEntry = null;

        try {
            // supportedAbis sets the search priority: the first ABI with a matching entry in the
            // first APK that opens wins.
            apkEntry = this.a(context, supportedAbis, libraryName, logger);

            if (apkEntry == null) {
                String[] libs;
                try {
                    // Collects the ABIs under which the library exists, for the exception; if that
                    // scan itself throws, the exception text becomes the only element.
                    libs = this.a(context, libraryName);
                } catch (Exception e) {
                    libs = new String[]{e.toString()};
                }

                throw new pblt(libraryName, supportedAbis, libs);
            }

            // Up to five extraction attempts; a failed attempt is retried
            for (int retry = 0; retry < 5; ++retry) {
                String.format(Locale.US, "Found %s! Extracting...", libraryName);

                try {
                    // An attempt is used up without copying if the output file neither exists nor
                    // can be created.
                    if (!outputFile.exists() && !outputFile.createNewFile()) {
                        continue;
                    }
                } catch (IOException e) {
                    continue;
                }

                InputStream in = null;
                FileOutputStream out = null;
                try {
                    in = apkEntry.a.getInputStream(apkEntry.b);
                    out = new FileOutputStream(outputFile);

                    // Copies in 4096-byte chunks while summing the bytes written. At end of stream
                    // the data is flushed and synced to disk before the size is compared.
                    byte[] tempBuffer = new byte[4096];
                    long actualSize = 0L;

                    while (true) {
                        int length = in.read(tempBuffer);
                        if (length == -1) {
                            out.flush();
                            out.getFD().sync();
                            break;
                        }

                        out.write(tempBuffer, 0, length);
                        actualSize += (long)length;
                    }

                    // A mismatch counts as a failed attempt. For example, 10000 bytes copied but
                    // 8192 reported on disk triggers another try.
                    if (actualSize != outputFile.length()) {
                        continue;
                    }
                } catch (IOException e) {
                    continue;
                } finally {
                    // Both streams are closed on every exit from the attempt, including continue,
                    // through the null-tolerant close helper.
                    this.a(in);
                    this.a(out);
                }

                // Readable and executable are granted to all users because ownerOnly is false;
                // writable is set for the owner only.
                outputFile.setReadable(true, false);
                outputFile.setExecutable(true, false);
                outputFile.setWritable(true);
                // Returns after the first good copy. If all five attempts fail, the loop ends and
                // the method returns without throwing.
                return;
            }
        } finally {
            // Closes the ZipFile left open by the search, so it never outlives this call.
            if (apkEntry != null) {
                try {
                    ZipFile zipFile = apkEntry.a;
                    if (zipFile != null) {
                        zipFile.close();
                    }
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * Returns the open ZipFile paired with its matching entry, leaving the ZipFile open for the
     * caller; returns null if no APK holds the library under any given ABI.
     */
    private pbls.pgla a(Context context, String[] supportedAbis, String libraryName, pblv logger) {
        String[] apkPaths = this.a(context);
        int pathCount = apkPaths.length;

        for(int pathIndex = 0; pathIndex < pathCount; ++pathIndex) {
            String path = apkPaths[pathIndex];
            ZipFile zipFile = null;

            for(short i = 0; i < 5; ++i) {
                try {
                    // Mode 1 is ZipFile.OPEN_READ. The open is tried up to five times before this
                    // path is given up.
                    zipFile = new ZipFile(new File(path), 1);
                    break;
                } catch (IOException ignored) {
                }
            }

            if (zipFile != null) {
                for(short j = 0; j < 5; ++j) {
                    int abiCount = supportedAbis.length;

                    for(int abiIndex = 0; abiIndex < abiCount; ++abiIndex) {
                        String abi = supportedAbis[abiIndex];
                        // For example, ABI arm64-v8a and name libfoo.so give
                        // lib/arm64-v8a/libfoo.so when the separator is '/'.
                        String libraryPath = "lib" + File.separatorChar + abi + File.separatorChar + libraryName;
                        Object[] args = new Object[]{libraryPath, path};
                        String.format(Locale.US, "Looking for %s in APK %s...", args);
                        ZipEntry entry = zipFile.getEntry(libraryPath);
                        if (entry != null) {
                            return new pbls.pgla(zipFile, entry);
                        }
                    }
                }

                try {
                    // A ZipFile with no match is closed before the next APK is tried.
                    zipFile.close();
                } catch (IOException ignored) {
                }
            }
        }

        return null;
    }

    /**
     * Lists the base APK first, then split APKs in the order ApplicationInfo gives them; with no
     * splits, only the base path is returned.
     */
    private String[] a(Context context) {
        ApplicationInfo appInfo = context.getApplicationInfo();
        String[] splitSourceDirs = appInfo.splitSourceDirs;
        if (splitSourceDirs != null && splitSourceDirs.length != 0) {
            String[] apkPaths = new String[splitSourceDirs.length + 1];
            apkPaths[0] = appInfo.sourceDir;
            System.arraycopy(splitSourceDirs, 0, apkPaths, 1, splitSourceDirs.length);
            return apkPaths;
        } else {
            return new String[]{appInfo.sourceDir};
        }
    }

    private String[] a(Context context, String libraryName) {
        // Matches lib/<abi>/<name> with the ABI captured as a single path segment; for example,
        // lib/x86/libfoo.so yields x86.
        Pattern pattern = Pattern.compile("lib" + File.separatorChar + "([^\\" + File.separatorChar + "]*)" + File.separatorChar + libraryName);
        // A set, so an ABI found in several APKs is reported once.
        HashSet abiSet = new HashSet();
        String[] apkPaths = this.a(context);
        ZipFile zipFile = null;
        int pathCount = apkPaths.length;

        for(int pathIndex = 0; pathIndex < pathCount; ++pathIndex) {
            String path = apkPaths[pathIndex];

            try {
                zipFile = new ZipFile(new File(path), 1);
            } catch (IOException ignored) {
                // An APK that fails to open is skipped; only one open attempt is made here.
                continue;
            }

            Enumeration entries = zipFile.entries();

            while(entries.hasMoreElements()) {
                ZipEntry entry = (ZipEntry)entries.nextElement();
                Matcher matcher = pattern.matcher(entry.getName());
                if (matcher.matches()) {
                    abiSet.add(matcher.group(1));
                }
            }

            this.a(zipFile);
        }

        if (zipFile != null) {
            try {
                zipFile.close();
            } catch (IOException ignored) {
            }
        }

        return (String[])abiSet.toArray(new String[abiSet.size()]);
    }

    /**
     * Closes quietly, ignoring null and any IOException.
     */
    private void a(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * Pairs an open ZipFile with the matching entry inside it, so the copy can read from that
     * entry.
     */
    private static class pgla {
        public ZipFile a;
        public ZipEntry b;

        public pgla(ZipFile a, ZipEntry b) {
            this.a = a;
            this.b = b;
        }
    }
}
