package l.c0.a;

import okhttp3.ResponseBody;

import java.io.IOException;

import retrofit2.Converter;

public final class f_2 implements Converter {
    public static final f_2 a = new f_2();

    @Override // retrofit2.Converter
    public Object convert(Object obj) throws IOException {
        // Values beyond float range, such as "1e40", become Infinity instead of failing.
        return Float.valueOf(((ResponseBody) obj).string());
    }
}
