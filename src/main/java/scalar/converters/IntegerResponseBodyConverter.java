package scalar.converters;

import ba.j_2;

import java.io.IOException;

import o9.f0_2;

public final class IntegerResponseBodyConverter implements j_2 {

    public static final IntegerResponseBodyConverter INSTANCE = new IntegerResponseBodyConverter();

    @Override
    public Integer a(Object value) throws IOException {
        // Whitespace or a value beyond int range, such as "2147483648", throws
        // NumberFormatException.
        return Integer.valueOf(((f0_2) value).p());
    }
}
