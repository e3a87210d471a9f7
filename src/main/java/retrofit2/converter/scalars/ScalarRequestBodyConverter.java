/*
 * The converter and the media type are both created once, when the class loads, and then shared.
 * convert keeps no state, so one INSTANCE serves every request. For example, an Integer 42 becomes
 * the body text 42, marked text/plain with charset UTF-8.
 */
package retrofit2.converter.scalars;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.io.IOException;

import retrofit2.Converter;

// Writes any scalar value as a plain-text request body.
public final class ScalarRequestBodyConverter<T> implements Converter {
    /**
     * One shared instance serves every scalar type, since the conversion keeps no state.
     */
    public static final ScalarRequestBodyConverter<Object> INSTANCE = new ScalarRequestBodyConverter<>();
    public static final MediaType MEDIA_TYPE = MediaType.get("text/plain; charset=UTF-8");

    @Override // retrofit2.Converter
    public Object convert(Object obj) throws IOException {
        // String.valueOf turns a null value into the text "null" rather than failing.
        return RequestBody.create(MEDIA_TYPE, String.valueOf(obj));
    }
}
