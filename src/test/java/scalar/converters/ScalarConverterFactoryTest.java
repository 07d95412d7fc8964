/*
 * Tests ScalarConverterFactory through a real Retrofit instance: each response case asks Retrofit
 * for a body converter of a scalar type and feeds it a plain-text body. It covers every boxed type
 * alongside its primitive, the range and format errors the parsers raise, and the UTF-8 text
 * request body. It also checks that the factory returns null for other types, so Retrofit can try
 * other factories.
 */
package scalar.converters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okio.Buffer;
import org.junit.Test;
import retrofit2.Retrofit;

public class ScalarConverterFactoryTest {

    private static final Annotation[] NONE = new Annotation[0];

    /**
     * The builder requires baseUrl, but no request is ever sent, so the host is never contacted.
     */
    private final Retrofit retrofit = new Retrofit.Builder()
            .baseUrl("https://apps.studio.example/")
            .addConverterFactory(new ScalarConverterFactory())
            .build();

    private Object convert(Type type, String body) throws IOException {
        // With a null media type, OkHttp encodes the string as UTF-8.
        return retrofit.responseBodyConverter(type, NONE).convert(ResponseBody.create(null, body));
    }

    @Test
    public void responseBodiesConvertToEachScalarBoxedOrNot() throws IOException {
        // Each row holds a boxed type, a primitive type, a body and an expected value, and both
        // types must give the same boxed result. For example, "+7" as long gives 7L, "TRUE" gives
        // true, and " a b " stays untrimmed.
        Object[][] cases = {
                {String.class, String.class, " a b ", " a b "},
                {Boolean.class, boolean.class, "TRUE", true},
                {Byte.class, byte.class, "-128", (byte) -128},
                {Character.class, char.class, "x", 'x'},
                {Double.class, double.class, "1.5", 1.5},
                {Float.class, float.class, "0.25", 0.25f},
                {Integer.class, int.class, "2147483647", Integer.MAX_VALUE},
                {Long.class, long.class, "+7", 7L},
                {Short.class, short.class, "32767", (short) 32767},
        };
        for (Object[] c : cases) {
            assertEquals(c[3], convert((Type) c[0], (String) c[2]));
            assertEquals(c[3], convert((Type) c[1], (String) c[2]));
        }
    }

    @Test
    public void badResponseBodiesThrow() {
        // Character needs exactly one character; "ab" has two, hence the length-2 message.
        IOException e = assertThrows(IOException.class, () -> convert(Character.class, "ab"));
        assertEquals("Expected body of length 1 for Character conversion but was 2", e.getMessage());
        // Each value lies just past its type's range or format: 128 exceeds Byte's maximum of 127,
        // 32768 exceeds Short's 32767, 2147483648 exceeds Integer's 2147483647, and "1.0" is not a
        // long.
        assertThrows(NumberFormatException.class, () -> convert(Byte.class, "128"));
        assertThrows(NumberFormatException.class, () -> convert(short.class, "32768"));
        assertThrows(NumberFormatException.class, () -> convert(Integer.class, "2147483648"));
        assertThrows(NumberFormatException.class, () -> convert(long.class, "1.0"));
        assertThrows(NumberFormatException.class, () -> convert(Double.class, "one"));
    }

    @Test
    public void requestBodiesAreUtf8Text() throws IOException {
        // The unchecked cast is needed because Retrofit returns Converter<?, RequestBody>, which
        // cannot accept a String argument.
        RequestBody body = ((retrofit2.Converter<Object, RequestBody>) retrofit.requestBodyConverter(String.class, NONE, NONE)).convert("é 1");
        assertEquals("text/plain; charset=UTF-8", body.contentType().toString());
        Buffer buffer = new Buffer();
        body.writeTo(buffer);
        assertEquals("é 1", buffer.readUtf8());
        // int gets the same shared INSTANCE as String, so every scalar request goes through one
        // text converter.
        assertEquals(StringRequestBodyConverter.INSTANCE, retrofit.requestBodyConverter(int.class, NONE, NONE));
    }

    @Test
    public void otherTypesAreDeclined() {
        ScalarConverterFactory factory = new ScalarConverterFactory();
        // Null tells Retrofit that this factory declines the type, so the next factory is asked.
        assertNull(factory.responseBodyConverter(Object.class, NONE, retrofit));
        assertNull(factory.requestBodyConverter(Object.class, NONE, NONE, retrofit));
    }
}
