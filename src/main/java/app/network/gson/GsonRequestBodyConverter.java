/*
 * Serializes a value to JSON with a Gson TypeAdapter into an in-memory buffer and returns it as a
 * UTF-8 application/json request body.
 */
package app.network.gson;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonWriter;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

import retrofit2.Converter;

import okio.Buffer;

final class GsonRequestBodyConverter implements Converter {

    private static final MediaType MEDIA_TYPE = MediaType.get("application/json; charset=UTF-8");
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    private final Gson gson;
    private final TypeAdapter adapter;

    GsonRequestBodyConverter(Gson gson, TypeAdapter adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public RequestBody convert(Object aValue) throws IOException {
        Buffer buffer = new Buffer();
        // Encoding as UTF-8 matches the charset declared in MEDIA_TYPE; newJsonWriter applies the
        // Gson instance's settings, such as null serialization and HTML escaping.
        OutputStreamWriter writer = new OutputStreamWriter(buffer.outputStream(), UTF_8);
        JsonWriter jsonWriter = gson.newJsonWriter(writer);
        adapter.write(jsonWriter, aValue);
        // Closing flushes the OutputStreamWriter into the buffer; reading bytes before this could
        // miss output still held in the writer.
        jsonWriter.close();
        // readByteString drains the buffer, so the body holds the complete JSON as an immutable
        // byte string.
        return RequestBody.create(MEDIA_TYPE, buffer.readByteString());
    }
}
