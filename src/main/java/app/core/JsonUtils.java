package app.core;

import android.content.Context;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;

import og.n_2;
import xg.d_2;

public final class JsonUtils {
    public static final JsonUtils INSTANCE = new JsonUtils();
    /**
     * Field names map between camelCase and snake_case. For example, a field recipeId matches the
     * JSON key "recipe_id".
     */
    private static final Gson gson = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create();

    private JsonUtils() {
    }

    public final Object fromJson(String json, Class cls) {
        n_2.i(json, "json");
        n_2.i(cls, "cls");
        // Empty input returns null without reaching Gson.
        if (json.length() == 0) {
            return null;
        }
        return gson.fromJson(json, (Type) cls);
    }

    public final Object loadJsonFromAssets(Context context, String fileName, Class cls) {
        n_2.i(context, "context");
        n_2.i(fileName, "fileName");
        n_2.i(cls, "cls");
        String str = "";
        try {
            InputStream open = context.getAssets().open(fileName);
            n_2.h(open, "context.assets.open(fileName)");
            byte[] buffer = new byte[open.available()];
            open.read(buffer);
            open.close();
            str = new String(buffer, d_2.b);
        } catch (IOException unused) {
        }
        return fromJson(str, cls);
    }

    public final String toJson(Object value) {
        String json = gson.toJson(value);
        n_2.h(json, "gson.toJson(value)");
        return json;
    }
}
