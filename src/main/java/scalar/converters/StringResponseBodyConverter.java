/*
 * Returns the whole body as a String; string() reads it fully, decodes it by its content-type
 * charset or UTF-8, and closes it.
 */
package scalar.converters;

import retrofit2.Converter;

import java.io.IOException;

import okhttp3.ResponseBody;

public final class StringResponseBodyConverter implements Converter<ResponseBody, String> {

    public static final StringResponseBodyConverter INSTANCE = new StringResponseBodyConverter();

    @Override
    public String convert(ResponseBody value) throws IOException {
        return value.string();
    }
}
