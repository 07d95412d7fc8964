package scalar.converters;

import retrofit2.Converter;

import java.io.IOException;

import okhttp3.ResponseBody;

public final class StringResponseBodyConverter implements Converter {

    public static final StringResponseBodyConverter INSTANCE = new StringResponseBodyConverter();

    @Override
    public String convert(Object value) throws IOException {
        // Returns the body text unchanged, including whitespace and empty bodies.
        return ((ResponseBody) value).string();
    }
}
