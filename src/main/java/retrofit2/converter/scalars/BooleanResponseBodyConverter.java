/*
 * Reads the whole response body as text with string() and parses it with Boolean.valueOf. The
 * factory hands out the single INSTANCE for both boolean and Boolean.
 */
package retrofit2.converter.scalars;

import okhttp3.ResponseBody;

import java.io.IOException;

import retrofit2.Converter;

public final class BooleanResponseBodyConverter implements Converter {
    public static final BooleanResponseBodyConverter INSTANCE = new BooleanResponseBodyConverter();

    @Override // retrofit2.Converter
    public Object convert(Object obj) throws IOException {
        // Only "true", in any letter case, yields true; empty or other text yields false.
        return Boolean.valueOf(((ResponseBody) obj).string());
    }
}
