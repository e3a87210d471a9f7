/*
 * Retrofit asks this factory about each declared type. Both methods answer by comparing the type
 * with fixed class objects, then return either a shared converter singleton or null. Every request
 * type goes through one String.valueOf writer, while each response type gets a parser of its own.
 * Neither method keeps state, so one factory can serve every call.
 */
package retrofit2.converter.scalars;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import javax.annotation.Nullable;

import retrofit2.Converter;
import retrofit2.Retrofit;

// Picks the converter for String, boxed and primitive scalar types.
public final class ScalarsConverterFactory extends Converter.Factory {
    /**
     * The parameter annotations, the method annotations and the Retrofit instance are all ignored;
     * only the type decides.
     */
    @Override // retrofit2.Converter.Factory
    @Nullable
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] annotations, Annotation[] otherAnnotations, Retrofit retrofit) {
        // Types are compared by identity, so primitive and boxed forms share the single
        // String.valueOf writer; subclasses and generic types never match.
        if (type == String.class || type == Boolean.TYPE || type == Boolean.class || type == Byte.TYPE || type == Byte.class || type == Character.TYPE || type == Character.class || type == Double.TYPE || type == Double.class || type == Float.TYPE || type == Float.class || type == Integer.TYPE || type == Integer.class || type == Long.TYPE || type == Long.class || type == Short.TYPE || type == Short.class) {
            // One INSTANCE covers all seventeen accepted types: a char 'x' is sent as the text x,
            // and a boolean false as the text false.
            return ScalarRequestBodyConverter.INSTANCE;
        }
        // Null declines the type, leaving it to other converters.
        return null;
    }

    @Override // retrofit2.Converter.Factory
    @Nullable
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Each primitive maps to the same parser as its boxed form, so both fail the same way on
        // bad text.
        if (type == String.class) {
            // A String result gets the raw body text, with no parsing.
            return StringResponseBodyConverter.INSTANCE;
        }
        if (type == Boolean.class || type == Boolean.TYPE) {
            return BooleanResponseBodyConverter.INSTANCE;
        }
        if (type == Byte.class || type == Byte.TYPE) {
            return ByteResponseBodyConverter.INSTANCE;
        }
        if (type == Character.class || type == Character.TYPE) {
            return CharacterResponseBodyConverter.INSTANCE;
        }
        if (type == Double.class || type == Double.TYPE) {
            return DoubleResponseBodyConverter.INSTANCE;
        }
        if (type == Float.class || type == Float.TYPE) {
            return FloatResponseBodyConverter.INSTANCE;
        }
        if (type == Integer.class || type == Integer.TYPE) {
            return IntegerResponseBodyConverter.INSTANCE;
        }
        if (type == Long.class || type == Long.TYPE) {
            return LongResponseBodyConverter.INSTANCE;
        }
        if (type == Short.class || type == Short.TYPE) {
            // Short follows the same pattern: the primitive and the boxed type share a single
            // parser.
            return ShortResponseBodyConverter.INSTANCE;
        }
        // Any other type, including generic ones, is declined here.
        return null;
    }
}
