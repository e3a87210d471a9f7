/*
 * Checks the scalars converter factory. It hands out its shared converter instances for scalar
 * types and returns null for types it cannot handle, so Retrofit can ask the next factory. Its
 * response converters turn plain body text into values.
 */
package retrofit2.converter.scalars;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okio.Buffer;

import org.junit.Test;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class ScalarConvertersTest {
    private final ScalarsConverterFactory factory = new ScalarsConverterFactory();
    private final Annotation[] none = new Annotation[0];
    /**
     * The factory methods take a Retrofit, so one is built around this factory. Builder requires
     * the base URL before build().
     */
    private final Retrofit retrofit = new Retrofit.Builder().baseUrl("http://localhost/").addConverterFactory(factory).build();

    private static ResponseBody body(String text) {
        return ResponseBody.create(MediaType.get("text/plain"), text);
    }

    @Test
    public void theFactoryPicksTheScalarConvertersAndDeclinesOthers() throws IOException {
        assertSame(StringResponseBodyConverter.INSTANCE, factory.responseBodyConverter(String.class, none, retrofit));
        assertSame(IntegerResponseBodyConverter.INSTANCE, factory.responseBodyConverter(Integer.class, none, retrofit));
        assertSame(IntegerResponseBodyConverter.INSTANCE, factory.responseBodyConverter(int.class, none, retrofit));
        assertNull(factory.responseBodyConverter(List.class, none, retrofit));
        assertNull(factory.requestBodyConverter(Object.class, none, none, retrofit));

        // The factory returns a wildcard converter, so it is cast to take the boxed 42L. The body
        // it writes is the plain decimal text.
        Converter<Object, RequestBody> writer = (Converter<Object, RequestBody>) factory.requestBodyConverter(long.class, none, none, retrofit);
        Buffer sink = new Buffer();
        writer.convert(42L).writeTo(sink);
        assertEquals("42", sink.readUtf8());
    }

    @Test
    public void theConvertersParseTheBodyText() throws IOException {
        assertEquals(-7, IntegerResponseBodyConverter.INSTANCE.convert(body("-7")));
        assertEquals(Boolean.TRUE, BooleanResponseBodyConverter.INSTANCE.convert(body("TRUE")));
        assertEquals('x', CharacterResponseBodyConverter.INSTANCE.convert(body("x")));
        try {
            CharacterResponseBodyConverter.INSTANCE.convert(body("ab"));
            fail();
        } catch (IOException e) {
            // A body longer than one character is refused with an IOException that names the
            // length it saw, here 2.
            assertTrue(e.getMessage().endsWith("but was 2"));
        }
    }
}
