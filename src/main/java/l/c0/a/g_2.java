package l.c0.a;

import okhttp3.ResponseBody;

import java.io.IOException;

import retrofit2.Converter;

public final class g_2 implements Converter {
    public static final g_2 a = new g_2();

    @Override // retrofit2.Converter
    public Object convert(Object obj) throws IOException {
        // No whitespace allowed; "2147483648" overflows and throws NumberFormatException, an
        // unchecked exception.
        return Integer.valueOf(((ResponseBody) obj).string());
    }
}
