/*
 * Parses the whole body as a decimal short; a value outside -32768..32767, such as "40000", throws
 * NumberFormatException.
 */
package scalar.converters;

import retrofit2.Converter;

import java.io.IOException;

import okhttp3.ResponseBody;

public final class ShortResponseBodyConverter implements Converter<ResponseBody, Short> {

    public static final ShortResponseBodyConverter INSTANCE = new ShortResponseBodyConverter();

    @Override
    public Short convert(ResponseBody value) throws IOException {
        return Short.valueOf(value.string());
    }
}
