/*
 * Parses the whole body text as a decimal int. The factory returns this one stateless INSTANCE for
 * both int and Integer return types.
 */
package retrofit2.converter.scalars;

import okhttp3.ResponseBody;

import java.io.IOException;

import retrofit2.Converter;

public final class IntegerResponseBodyConverter implements Converter {
    public static final IntegerResponseBodyConverter INSTANCE = new IntegerResponseBodyConverter();

    @Override // retrofit2.Converter
    public Object convert(Object obj) throws IOException {
        // No whitespace allowed; "2147483648" overflows and throws NumberFormatException, an
        // unchecked exception.
        return Integer.valueOf(((ResponseBody) obj).string());
    }
}
