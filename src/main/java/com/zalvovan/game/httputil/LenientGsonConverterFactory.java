/*
 * Supplies Retrofit with Gson-based converters for both directions, with the same Gson behind
 * every converter. responseBodyConverter decodes a body with the adapter Gson returns for the
 * target type. requestBodyConverter serializes a value into a UTF-8 JSON body. create rejects a
 * null Gson. Because both methods return a converter for any type, factories added after this one
 * are never reached for bodies.
 */
package com.zalvovan.game.httputil;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okio.Buffer;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Gson converters like GsonConverterFactory's, except that responses are read leniently, so
 * slightly malformed JSON from the server (unquoted names, single quotes) still parses.
 */
public class LenientGsonConverterFactory extends Converter.Factory {
    /**
     * Content type sent with every request body; its charset matches the UTF_8 used by the writer
     * below.
     */
    private static final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    private final Gson gson;

    private LenientGsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    public static LenientGsonConverterFactory create(Gson gson) {
        if (gson == null) {
            throw new NullPointerException("gson == null");
        }
        return new LenientGsonConverterFactory(gson);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations,
                                                            Retrofit retrofit) {
        final TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new Converter<ResponseBody, Object>() {
            @Override
            public Object convert(ResponseBody value) throws IOException {
                JsonReader jsonReader = gson.newJsonReader(value.charStream());
                // Set after newJsonReader, which takes leniency from the Gson configuration, so
                // every response is read leniently.
                jsonReader.setLenient(true);
                try {
                    return adapter.read(jsonReader);
                } finally {
                    // Closing in finally releases the body and its connection even when the
                    // adapter throws on bad JSON.
                    value.close();
                }
            }
        };
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        // Unchecked cast so that adapter.write accepts the Object this converter receives.
        final TypeAdapter<Object> adapter = (TypeAdapter<Object>) gson.getAdapter(TypeToken.get(type));
        return new Converter<Object, RequestBody>() {
            @Override
            public RequestBody convert(Object value) throws IOException {
                Buffer buffer = new Buffer();
                Writer writer = new OutputStreamWriter(buffer.outputStream(), UTF_8);
                JsonWriter jsonWriter = gson.newJsonWriter(writer);
                adapter.write(jsonWriter, value);
                // Closing flushes the OutputStreamWriter's buffered characters into buffer.
                // Reading the bytes before this would lose the tail of the JSON.
                jsonWriter.close();
                return RequestBody.create(MEDIA_TYPE, buffer.readByteString());
            }
        };
    }
}
