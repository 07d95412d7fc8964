package scalar.converters;

import ba.j_2;

import java.io.IOException;

import o9.f0_2;

public final class LongResponseBodyConverter implements j_2 {

    public static final LongResponseBodyConverter INSTANCE = new LongResponseBodyConverter();

    @Override
    public Long a(Object value) throws IOException {
        // A leading "+" is accepted. Decimals such as "1.0" throw NumberFormatException.
        return Long.valueOf(((f0_2) value).p());
    }
}
