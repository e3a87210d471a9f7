/*
 * Parses the body text as a decimal long, from -9223372036854775808 to 9223372036854775807. The
 * factory returns INSTANCE for both long and Long.
 */
package retrofit2.converter.scalars;

import okhttp3.ResponseBody;

import java.io.IOException;

import retrofit2.Converter;

public final class LongResponseBodyConverter implements Converter {
    public static final LongResponseBodyConverter INSTANCE = new LongResponseBodyConverter();

    @Override // retrofit2.Converter
    public Object convert(Object obj) throws IOException {
        // A trailing "L" or surrounding whitespace throws NumberFormatException, not IOException.
        return Long.valueOf(((ResponseBody) obj).string());
    }
}
