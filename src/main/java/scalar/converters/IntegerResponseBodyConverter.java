/*
 * Parses the whole body as a decimal int; text such as "2147483648", or "12" followed by a
 * newline, throws NumberFormatException.
 */
package scalar.converters;

import retrofit2.Converter;

import java.io.IOException;

import okhttp3.ResponseBody;

public final class IntegerResponseBodyConverter implements Converter<ResponseBody, Integer> {

    public static final IntegerResponseBodyConverter INSTANCE = new IntegerResponseBodyConverter();

    @Override
    public Integer convert(ResponseBody value) throws IOException {
        return Integer.valueOf(value.string());
    }
}
