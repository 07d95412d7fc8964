/*
 * Parses the whole body with Float.valueOf; whitespace is trimmed, and a value beyond float range
 * such as "1e40" becomes Infinity instead of failing.
 */
package scalar.converters;

import retrofit2.Converter;

import java.io.IOException;

import okhttp3.ResponseBody;

public final class FloatResponseBodyConverter implements Converter<ResponseBody, Float> {

    public static final FloatResponseBodyConverter INSTANCE = new FloatResponseBodyConverter();

    @Override
    public Float convert(ResponseBody value) throws IOException {
        return Float.valueOf(value.string());
    }
}
