/*
 * Turns a body of exactly one character into a Character; an empty body or one like "ab" throws
 * IOException reporting its length, here 0 or 2.
 */
package scalar.converters;

import retrofit2.Converter;

import java.io.IOException;

import okhttp3.ResponseBody;

public final class CharacterResponseBodyConverter implements Converter<ResponseBody, Character> {

    public static final CharacterResponseBodyConverter INSTANCE = new CharacterResponseBodyConverter();

    @Override
    public Character convert(ResponseBody value) throws IOException {
        String body = value.string();
        if (body.length() != 1) {
            throw new IOException(
                    "Expected body of length 1 for Character conversion but was " + body.length());
        }
        return body.charAt(0);
    }
}
