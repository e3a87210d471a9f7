package l.c0.a;

import okhttp3.ResponseBody;

import java.io.IOException;

import retrofit2.Converter;

public final class e_2 implements Converter {
    public static final e_2 a = new e_2();

    @Override // retrofit2.Converter
    public Object convert(Object obj) throws IOException {
        // Surrounding whitespace is trimmed; "NaN" and "Infinity" parse, other text throws
        // NumberFormatException.
        return Double.valueOf(((ResponseBody) obj).string());
    }
}
