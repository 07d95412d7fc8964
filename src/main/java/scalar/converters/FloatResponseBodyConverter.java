package scalar.converters;

import ba.j_2;

import java.io.IOException;

import o9.f0_2;

public final class FloatResponseBodyConverter implements j_2 {

    public static final FloatResponseBodyConverter INSTANCE = new FloatResponseBodyConverter();

    @Override
    public Float a(Object value) throws IOException {
        // The value is parsed at float precision, so "0.1" keeps only about seven significant
        // digits. Bad text throws.
        Float converted = Float.valueOf(((f0_2) value).p());
        return converted;
    }
}
