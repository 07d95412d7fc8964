package scalar.converters;

import retrofit2.Converter;

import java.io.IOException;

import okhttp3.ResponseBody;

public final class CharacterResponseBodyConverter implements Converter {

    public static final CharacterResponseBodyConverter INSTANCE = new CharacterResponseBodyConverter();

    @Override
    public Character convert(Object value) throws IOException {
        String converted = ((ResponseBody) value).string();
        // Empty and longer bodies both fail. A character outside the basic plane has length 2, so
        // it fails too.
        if (converted.length() != 1) {
            throw new IOException(
                    new StringBuilder("Expected body of length 1 for Character conversion but was ").append(converted.length()).toString());
        }
        return converted.charAt(0);
    }
}
