package scalar.converters;

import ba.j_2;

import java.io.IOException;

import o9.f0_2;

public final class CharacterResponseBodyConverter implements j_2 {

    public static final CharacterResponseBodyConverter INSTANCE = new CharacterResponseBodyConverter();

    @Override
    public Character a(Object value) throws IOException {
        String converted = ((f0_2) value).p();
        // Empty and longer bodies both fail. A character outside the basic plane has length 2, so
        // it fails too.
        if (converted.length() != 1) {
            throw new IOException(
                    new StringBuilder("Expected body of length 1 for Character conversion but was ").append(converted.length()).toString());
        }
        return converted.charAt(0);
    }
}
