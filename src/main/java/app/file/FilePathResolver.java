/*
 * Turns an Android content Uri into a file-system path string, or null when no path can be found.
 * getPath first handles storage-framework document Uris by their authority. External-storage ids
 * map straight to a path, media ids become a MediaStore row query, and numeric download ids become
 * a downloads row query. Other content Uris are queried for their "_data" column, and file Uris
 * return their own path. Every database lookup goes through queryDataColumn, which owns and closes
 * its cursor. The class has no state beyond its single shared instance.
 */
package app.file;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import kotlin.text.StringsKt;

public final class FilePathResolver {
    /**
     * Sole instance; the private constructor keeps callers on this shared object.
     */
    public static final FilePathResolver INSTANCE = new FilePathResolver();

    private FilePathResolver() {
    }

    /**
     * Reads the "_data" column of the first matching row. With no cursor or no rows it returns null.
     */
    private final String queryDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        Cursor cursor = null;
        // Only this one column is projected, so the first row's value is the whole answer.
        String column = "_data";
        String[] projection = {column};

        try {
            cursor = context.getContentResolver().query(uri,
                    projection, selection, selectionArgs, null);
            // moveToFirst() is false for an empty result, and that case falls through to null;
            // only the first row is read even when several match.
            if (cursor != null && cursor.moveToFirst()) {
                int columnIndex = cursor.getColumnIndexOrThrow(column);
                String cursorString = cursor.getString(columnIndex);
                return cursorString;
            }
            return null;
        } finally {
            // The finally block closes the cursor on every path, including a return from inside
            // the try and an exception thrown by the query.
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    public final String getPath(Context context, Uri uri) {
        // Document Uris never fall through to the content or file checks below; they resolve
        // inside this block or return null.
        if (DocumentsContract.isDocumentUri(context, uri)) {
            String authority = uri.getAuthority();
            if (authority != null) {
                // The switch on hashCode() only narrows the choice; each case still compares the
                // full authority string, so a different authority with the same hash gets no
                // match.
                switch (authority.hashCode()) {
                    case 596745902:
                        if (authority.equals("com.android.externalstorage.documents")) {
                            String docId = DocumentsContract.getDocumentId(uri);

                            // The document id has the form type:path. For example,
                            // "primary:Download/a.pdf" splits into "primary" and "Download/a.pdf".
                            String[] parts = (String[]) StringsKt.split(docId, new String[]{":"}, false, 0).toArray(new String[0]);
                            String type = parts[0];
                            String split = parts[1];
                            // The match on "primary" ignores case. In that case "Download/a.pdf"
                            // becomes the external storage directory + "/Download/a.pdf"; any
                            // other type, such as "1234-ABCD", gives
                            // "/storage/1234-ABCD/Download/a.pdf".
                            if (StringsKt.equals("primary", type, true)) {
                                String storageRoot = Environment.getExternalStorageDirectory().toString();
                                return storageRoot + "/" + split;
                            } else {
                                String storageDir = "/storage/" + type;
                                return storageDir + "/" + split;
                            }
                        }
                        break;
                    case 1734583286:
                        if (authority.equals("com.android.providers.media.documents")) {

                            String docId = DocumentsContract.getDocumentId(uri);

                            // Media ids look like "image:42". Only the part after the colon is
                            // used, as the _id of the row in the external Files table; the type
                            // before the colon is not used.
                            String[] split = (String[]) StringsKt.split(docId, new String[]{":"}, false, 0).toArray(new String[0]);
                            Uri contentUri = MediaStore.Files.getContentUri("external");
                            String[] selectionArgs = new String[1];
                            selectionArgs[0] = split[1];
                            return queryDataColumn(context, contentUri, "_id=?", selectionArgs);
                        }
                        break;
                    case 320699453:
                        if (authority.equals("com.android.providers.downloads.documents")) {

                            String docId = DocumentsContract.getDocumentId(uri);

                            Uri contentUri = Uri.parse("content://downloads/public_downloads");
                            // A numeric download document id is used as a row id and appended to
                            // the public downloads Uri; any other id resolves to null.
                            Number idValue;
                            try {
                                idValue = Long.valueOf(docId);
                            } catch (NumberFormatException e) {
                                return null;
                            }
                            // For example, docId "17" gives a Uri ending in "/17", which is then
                            // queried for its _data column.
                            long id = idValue.longValue();
                            contentUri = ContentUris.withAppendedId(contentUri, id);
                            return queryDataColumn(context, contentUri, null, null);
                        } else {
                            // A download-case hash whose authority string does not match returns
                            // null here; the two other cases break out and reach the same null at
                            // the end of the block.
                            return null;
                        }
                }
            }
            return null;
        }

        // The scheme compare ignores case, and a null scheme does not match. No selection is
        // given, so the first row the provider returns is used.
        if (StringsKt.equals("content", uri.getScheme(), true)) {
            return queryDataColumn(context, uri, (String) null, (String[]) null);
        }

        if (StringsKt.equals("file", uri.getScheme(), true)) {
            return uri.getPath();
        }

        // Any other scheme, or no scheme, yields null.
        return null;
    }
}
