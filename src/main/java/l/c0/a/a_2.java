package l.c0.a;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.io.IOException;

import retrofit2.Converter;

// Writes any scalar value as a plain-text request body.
public final class a_2<T> implements Converter {
    /**
     * One shared instance serves every scalar type, since the conversion keeps no state.
     */
    public static final a_2<Object> a = new a_2<>();
    public static final MediaType b = MediaType.get("text/plain; charset=UTF-8");

    @Override // retrofit2.Converter
    public Object convert(Object obj) throws IOException {
        // String.valueOf turns a null value into the text "null" rather than failing.
        return RequestBody.create(b, String.valueOf(obj));
    }
}
