package scalar.converters;

import retrofit2.Converter;

import java.io.IOException;

import okhttp3.ResponseBody;

public final class IntegerResponseBodyConverter implements Converter {

    public static final IntegerResponseBodyConverter INSTANCE = new IntegerResponseBodyConverter();

    @Override
    public Integer convert(Object value) throws IOException {
        // Whitespace or a value beyond int range, such as "2147483648", throws
        // NumberFormatException.
        return Integer.valueOf(((ResponseBody) value).string());
    }
}
