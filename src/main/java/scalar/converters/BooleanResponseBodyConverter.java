/*
 * Reads the whole body as text; Boolean.valueOf yields true only for "true" in any case and false
 * for anything else, including "1".
 */
package scalar.converters;

import retrofit2.Converter;

import java.io.IOException;

import okhttp3.ResponseBody;

public final class BooleanResponseBodyConverter implements Converter<ResponseBody, Boolean> {

    public static final BooleanResponseBodyConverter INSTANCE = new BooleanResponseBodyConverter();

    @Override
    public Boolean convert(ResponseBody value) throws IOException {
        return Boolean.valueOf(value.string());
    }
}
