/*
 * Parses the body text as a decimal short. The single INSTANCE serves both short and Short, and
 * reading with string() consumes the body.
 */
package retrofit2.converter.scalars;

import okhttp3.ResponseBody;

import java.io.IOException;

import retrofit2.Converter;

public final class ShortResponseBodyConverter implements Converter {
    public static final ShortResponseBodyConverter INSTANCE = new ShortResponseBodyConverter();

    @Override // retrofit2.Converter
    public Object convert(Object obj) throws IOException {
        // Text outside -32768..32767 throws NumberFormatException instead of wrapping around.
        return Short.valueOf(((ResponseBody) obj).string());
    }
}
