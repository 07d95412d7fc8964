package scalar.converters;

import ba.j_2;

import java.io.IOException;

import o9.f0_2;

public final class DoubleResponseBodyConverter implements j_2 {

    public static final DoubleResponseBodyConverter INSTANCE = new DoubleResponseBodyConverter();

    @Override
    public Double a(Object value) throws IOException {
        // Surrounding whitespace is ignored and "NaN" and "Infinity" parse. Any other non-numeric
        // text throws NumberFormatException.
        return Double.valueOf(((f0_2) value).p());
    }
}
