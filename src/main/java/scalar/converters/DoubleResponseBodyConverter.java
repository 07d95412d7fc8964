/*
 * Parses the whole body with Double.valueOf, which trims surrounding whitespace and accepts forms
 * such as "1e3" or "NaN"; other text throws NumberFormatException.
 */
package scalar.converters;

import retrofit2.Converter;

import java.io.IOException;

import okhttp3.ResponseBody;

public final class DoubleResponseBodyConverter implements Converter<ResponseBody, Double> {

    public static final DoubleResponseBodyConverter INSTANCE = new DoubleResponseBodyConverter();

    @Override
    public Double convert(ResponseBody value) throws IOException {
        return Double.valueOf(value.string());
    }
}
