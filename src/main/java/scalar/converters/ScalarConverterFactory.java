/*
 * Lets Retrofit send and receive plain-text scalars. Retrofit asks each registered factory in turn
 * and takes the first non-null converter, so returning null here passes the type on to the next
 * factory. Types are matched by Class identity, so a parameterized type such as List<String>, or
 * any other class, is declined.
 */
package scalar.converters;

import retrofit2.Converter;
import retrofit2.Retrofit;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public final class ScalarConverterFactory extends Converter.Factory {

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type,
    Annotation[] parameterAnnotations,
    Annotation[] methodAnnotations, Retrofit apiClient) {
        // String and every scalar, boxed or primitive, are sent the same way: as their
        // String.valueOf text in a text/plain body.
        if (type == String.class ||
                type == Boolean.class || type == boolean.class ||
                type == Byte.class || type == byte.class ||
                type == Character.class || type == char.class ||
                type == Double.class || type == double.class ||
                type == Float.class || type == float.class ||
                type == Integer.class || type == int.class ||
                type == Long.class || type == long.class ||
                type == Short.class || type == short.class) {
            return StringRequestBodyConverter.INSTANCE;
        }
        return null;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type,
    Annotation[] methodAnnotations, Retrofit apiClient) {
        // Each response type maps to its own shared, stateless converter; for example, an int or
        // Integer return type gets IntegerResponseBodyConverter.
        if (type == String.class) {
            return StringResponseBodyConverter.INSTANCE;
        }
        if (type == Boolean.class || type == boolean.class) {
            return BooleanResponseBodyConverter.INSTANCE;
        }
        if (type == Byte.class || type == byte.class) {
            return ByteResponseBodyConverter.INSTANCE;
        }
        if (type == Character.class || type == char.class) {
            return CharacterResponseBodyConverter.INSTANCE;
        }
        if (type == Double.class || type == double.class) {
            return DoubleResponseBodyConverter.INSTANCE;
        }
        if (type == Float.class || type == float.class) {
            return FloatResponseBodyConverter.INSTANCE;
        }
        if (type == Integer.class || type == int.class) {
            return IntegerResponseBodyConverter.INSTANCE;
        }
        if (type == Long.class || type == long.class) {
            return LongResponseBodyConverter.INSTANCE;
        }
        if (type == Short.class || type == short.class) {
            return ShortResponseBodyConverter.INSTANCE;
        }
        // Any other response type is declined here.
        return null;
    }
}
