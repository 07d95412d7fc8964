package scalar.converters;

import ba.j_2;

import java.io.IOException;

import o9.f0_2;

public final class StringResponseBodyConverter implements j_2 {

    public static final StringResponseBodyConverter INSTANCE = new StringResponseBodyConverter();

    @Override
    public String a(Object value) throws IOException {
        // Returns the body text unchanged, including whitespace and empty bodies.
        return ((f0_2) value).p();
    }
}
