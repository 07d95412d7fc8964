package scalar.converters;

import retrofit2.Converter;

import java.io.IOException;

import okhttp3.ResponseBody;

public final class ByteResponseBodyConverter implements Converter {

    public static final ByteResponseBodyConverter INSTANCE = new ByteResponseBodyConverter();

    @Override
    public Byte convert(Object value) throws IOException {
        // Non-numeric or out-of-range text such as "128" throws NumberFormatException.
        return Byte.valueOf(((ResponseBody) value).string());
    }
}
