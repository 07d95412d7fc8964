package scalar.converters;

import ba.j_2;

import java.io.IOException;

import o9.f0_2;

public final class BooleanResponseBodyConverter implements j_2 {

    public static final BooleanResponseBodyConverter INSTANCE = new BooleanResponseBodyConverter();

    @Override
    public Boolean a(Object value) throws IOException {
        // Only "true", in any case, yields true. "1", "yes" and an empty body all give false.
        Boolean converted = Boolean.valueOf(((f0_2) value).p());
        return converted;
    }
}
