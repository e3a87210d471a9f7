/*
 * Parses the body text as a Float. The same INSTANCE handles float and Float, and text that is not
 * a number throws NumberFormatException.
 */
package retrofit2.converter.scalars;

import okhttp3.ResponseBody;

import java.io.IOException;

import retrofit2.Converter;

public final class FloatResponseBodyConverter implements Converter {
    public static final FloatResponseBodyConverter INSTANCE = new FloatResponseBodyConverter();

    @Override // retrofit2.Converter
    public Object convert(Object obj) throws IOException {
        // Values beyond float range, such as "1e40", become Infinity instead of failing.
        return Float.valueOf(((ResponseBody) obj).string());
    }
}
