/*
 * Holds one shared Gson instance that maps camelCase field names to lower_case_with_underscores
 * JSON keys. fromJson, toJson and loadJsonFromAssets all go through it. loadJsonFromAssets reads a
 * whole asset as UTF-8 and passes the text to fromJson.
 */
package app.core;

import android.content.Context;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

public final class JsonUtils {
    public static final JsonUtils INSTANCE = new JsonUtils();
    /**
     * For example, a field named userId is read from and written to the key "user_id".
     */
    private static final Gson gson = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create();

    private JsonUtils() {
    }

    public final Object fromJson(String json, Class cls) {
        Intrinsics.checkNotNullParameter(json, "json");
        Intrinsics.checkNotNullParameter(cls, "cls");
        // An empty string short-circuits to null before reaching Gson.
        if (json.length() == 0) {
            return null;
        }
        return gson.fromJson(json, (Type) cls);
    }

    public final Object loadJsonFromAssets(Context context, String fileName, Class cls) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        Intrinsics.checkNotNullParameter(cls, "cls");
        // If opening or reading the asset throws IOException, json stays empty and fromJson
        // returns null.
        String json = "";
        try {
            InputStream open = context.getAssets().open(fileName);
            Intrinsics.checkNotNullExpressionValue(open, "context.assets.open(fileName)");
            byte[] buffer = new byte[open.available()];
            open.read(buffer);
            open.close();
            json = new String(buffer, Charsets.UTF_8);
        } catch (IOException unused) {
        }
        return fromJson(json, cls);
    }

    public final String toJson(Object value) {
        String json = gson.toJson(value);
        Intrinsics.checkNotNullExpressionValue(json, "gson.toJson(value)");
        return json;
    }
}
