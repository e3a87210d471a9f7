package l.c0.a;

import okhttp3.ResponseBody;

import java.io.IOException;

import retrofit2.Converter;

public final class b_2 implements Converter {
    public static final b_2 a = new b_2();

    @Override // retrofit2.Converter
    public Object convert(Object obj) throws IOException {
        // Only "true", in any letter case, yields true; empty or other text yields false.
        return Boolean.valueOf(((ResponseBody) obj).string());
    }
}
