package l.c0.a;

import okhttp3.ResponseBody;

import java.io.IOException;

import retrofit2.Converter;

public final class i_2 implements Converter {
    public static final i_2 a = new i_2();

    @Override // retrofit2.Converter
    public Object convert(Object obj) throws IOException {
        // Text outside -32768..32767 throws NumberFormatException instead of wrapping around.
        return Short.valueOf(((ResponseBody) obj).string());
    }
}
