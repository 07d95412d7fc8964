/*
 * Parses the whole body as a decimal byte; text outside -128..127, or with surrounding whitespace,
 * throws NumberFormatException.
 */
package scalar.converters;

import retrofit2.Converter;

import java.io.IOException;

import okhttp3.ResponseBody;

public final class ByteResponseBodyConverter implements Converter<ResponseBody, Byte> {

    public static final ByteResponseBodyConverter INSTANCE = new ByteResponseBodyConverter();

    @Override
    public Byte convert(ResponseBody value) throws IOException {
        return Byte.valueOf(value.string());
    }
}
