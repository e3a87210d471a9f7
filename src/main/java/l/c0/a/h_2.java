package l.c0.a;

import okhttp3.ResponseBody;

import java.io.IOException;

import retrofit2.Converter;

public final class h_2 implements Converter {
    public static final h_2 a = new h_2();

    @Override // retrofit2.Converter
    public Object convert(Object obj) throws IOException {
        // A trailing "L" or surrounding whitespace throws NumberFormatException, not IOException.
        return Long.valueOf(((ResponseBody) obj).string());
    }
}
