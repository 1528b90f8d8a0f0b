/*
 * Reads a Retrofit response body as JSON with a Gson TypeAdapter, closes the body afterwards, and
 * rejects bodies with more content after the first JSON value.
 */
package app.network.gson;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import okhttp3.ResponseBody;

import java.io.IOException;

import retrofit2.Converter;

final class GsonResponseBodyConverter implements Converter {

    private final Gson gson;
    private final TypeAdapter adapter;

    GsonResponseBodyConverter(Gson gson, TypeAdapter adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public Object convert(Object aValue) throws IOException {
        // Retrofit passes a ResponseBody; any other argument fails this cast with
        // ClassCastException.
        ResponseBody responseBody = (ResponseBody) aValue;
        return readBody(responseBody);
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////

    public Object readBody(ResponseBody responseBody) throws IOException {
        // charStream decodes using the charset in the body's content type, or UTF-8 if none is
        // given.
        JsonReader jsonReader = gson.newJsonReader(responseBody.charStream());
        try {
            Object result = adapter.read(jsonReader);
            // Example: for a body holding two objects back to back, the first is read, then
            // peeking finds more input and the call throws instead of silently dropping the rest.
            if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                throw new JsonIOException("JSON document was not fully consumed.");
            } else {
                return result;
            }
        } finally {
            // The body is closed whether reading succeeds or throws, which releases the underlying
            // connection.
            responseBody.close();
        }
    }
}
