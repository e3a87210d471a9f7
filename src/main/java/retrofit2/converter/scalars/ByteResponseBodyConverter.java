/*
 * Reads the whole body as text and parses it as a decimal byte. The factory returns the single
 * INSTANCE for both byte and Boolean's neighbour types byte and Byte.
 */
package retrofit2.converter.scalars;

import okhttp3.ResponseBody;

import java.io.IOException;

import retrofit2.Converter;

public final class ByteResponseBodyConverter implements Converter {
    public static final ByteResponseBodyConverter INSTANCE = new ByteResponseBodyConverter();

    @Override // retrofit2.Converter
    public Object convert(Object obj) throws IOException {
        // Text outside -128..127 or non-numeric text throws NumberFormatException, which is not an
        // IOException.
        return Byte.valueOf(((ResponseBody) obj).string());
    }
}
