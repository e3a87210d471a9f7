package l.c0.a;

import okhttp3.ResponseBody;

import java.io.IOException;

import retrofit2.Converter;

public final class c_2 implements Converter {
    public static final c_2 a = new c_2();

    @Override // retrofit2.Converter
    public Object convert(Object obj) throws IOException {
        // Text outside -128..127 or non-numeric text throws NumberFormatException, which is not an
        // IOException.
        return Byte.valueOf(((ResponseBody) obj).string());
    }
}
