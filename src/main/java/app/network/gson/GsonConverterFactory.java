/*
 * Retrofit converter factory that builds converters in both directions from one Gson instance. For
 * any type it asks Gson for a TypeAdapter and wraps it in a request converter that writes JSON
 * bodies or a response converter that reads them. Annotations and the Retrofit instance are
 * ignored and a converter is returned for every type, so Retrofit never reaches factories
 * registered after this one.
 */
package app.network.gson;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.Converter;
import retrofit2.Retrofit;

/** A {@linkplain Converter.Factory converter} which uses Gson for all methods. */
public final class GsonConverterFactory extends Converter.Factory {

    /** Create an instance using {@code gson} for conversion. Encoding to JSON will use UTF-8. */
    public static GsonConverterFactory create(Gson gson) {
        // Null is rejected here because the constructor is private and this is the only way in, so
        // converters always get a Gson.
        if (gson == null) {
            throw new NullPointerException("gson == null");
        } else {
            return new GsonConverterFactory(gson);
        }
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////

    private final Gson gson;

    private GsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////

    @Override
    public Converter requestBodyConverter(Type aType, Annotation[] aAnnotationArray, Annotation[] aAnnotationArray2, Retrofit aRetrofit) {
        // getAdapter throws if Gson cannot build an adapter for the type, so that failure shows up
        // when the converter is requested rather than on the first call.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(aType));
        return new GsonRequestBodyConverter(gson, adapter);
    }

    @Override
    public Converter responseBodyConverter(Type aType, Annotation[] aAnnotationArray, Retrofit aRetrofit) {
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(aType));
        return new GsonResponseBodyConverter(gson, adapter);
    }
}
