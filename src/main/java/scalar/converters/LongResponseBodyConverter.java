/*
 * Parses the whole body as a decimal long; overflow, whitespace or non-digits throw
 * NumberFormatException.
 */
package scalar.converters;

import retrofit2.Converter;

import java.io.IOException;

import okhttp3.ResponseBody;

public final class LongResponseBodyConverter implements Converter<ResponseBody, Long> {

    public static final LongResponseBodyConverter INSTANCE = new LongResponseBodyConverter();

    @Override
    public Long convert(ResponseBody value) throws IOException {
        return Long.valueOf(value.string());
    }
}
