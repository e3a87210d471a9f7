package l.c0.a;

import okhttp3.ResponseBody;

import java.io.IOException;

import retrofit2.Converter;

public final class j_2 implements Converter {
    public static final j_2 a = new j_2();

    @Override // retrofit2.Converter
    public Object convert(Object obj) throws IOException {
        // The body text is returned as is, with no parsing or trimming.
        return ((ResponseBody) obj).string();
    }
}
