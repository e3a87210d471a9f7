/*
 * Returns the whole body as one string, decoded with the charset of its content type, or UTF-8 if
 * there is none. INSTANCE serves String return types.
 */
package retrofit2.converter.scalars;

import okhttp3.ResponseBody;

import java.io.IOException;

import retrofit2.Converter;

public final class StringResponseBodyConverter implements Converter {
    public static final StringResponseBodyConverter INSTANCE = new StringResponseBodyConverter();

    @Override // retrofit2.Converter
    public Object convert(Object obj) throws IOException {
        // The body text is returned as is, with no parsing or trimming.
        return ((ResponseBody) obj).string();
    }
}
