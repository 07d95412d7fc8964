package scalar.converters;

import ba.j_2;

import java.io.IOException;

import o9.f0_2;

public final class ShortResponseBodyConverter implements j_2 {

    public static final ShortResponseBodyConverter INSTANCE = new ShortResponseBodyConverter();

    @Override
    public Short a(Object value) throws IOException {
        // The range is -32768 to 32767, so "32768" throws NumberFormatException.
        return Short.valueOf(((f0_2) value).p());
    }
}
