/*
 * Parses the full body text into a Double with Double.valueOf. One stateless INSTANCE serves both
 * double and Double, and string() consumes the body.
 */
package retrofit2.converter.scalars;

import okhttp3.ResponseBody;

import java.io.IOException;

import retrofit2.Converter;

public final class DoubleResponseBodyConverter implements Converter {
    public static final DoubleResponseBodyConverter INSTANCE = new DoubleResponseBodyConverter();

    @Override // retrofit2.Converter
    public Object convert(Object obj) throws IOException {
        // Surrounding whitespace is trimmed; "NaN" and "Infinity" parse, other text throws
        // NumberFormatException.
        return Double.valueOf(((ResponseBody) obj).string());
    }
}
