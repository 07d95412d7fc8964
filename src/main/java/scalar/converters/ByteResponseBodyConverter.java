package scalar.converters;

import ba.j_2;

import java.io.IOException;

import o9.f0_2;

public final class ByteResponseBodyConverter implements j_2 {

    public static final ByteResponseBodyConverter INSTANCE = new ByteResponseBodyConverter();

    @Override
    public Byte a(Object value) throws IOException {
        // Non-numeric or out-of-range text such as "128" throws NumberFormatException.
        return Byte.valueOf(((f0_2) value).p());
    }
}
