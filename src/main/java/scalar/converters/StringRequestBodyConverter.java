package scalar.converters;

import ba.j_2;

import java.io.IOException;
import java.nio.charset.Charset;

import o9.c0_2;
import o9.v_2;

/**
 * Encodes any value as a text request body from its String.valueOf form. One stateless instance is
 * shared by every matching type.
 */
final public class StringRequestBodyConverter<T> implements j_2<T, c0_2> {

    public static final StringRequestBodyConverter<Object> INSTANCE = new StringRequestBodyConverter<>();

    public static final v_2 MEDIA_TYPE = v_2.a("text/plain; charset=UTF-8");

    @Override
    public final c0_2 a(Object value) throws IOException {
        v_2 mediaType = MEDIA_TYPE;
        // A null value becomes the four-character text "null", not an empty body.
        String content = String.valueOf(value);
        Charset charset = p9.b_2.i;
        if (mediaType != null) {
            try {
                String charsetName = mediaType.c;
                if (charsetName != null) {
                    // An unknown or malformed charset name throws IllegalArgumentException, which
                    // is handled below the same as a missing charset.
                    charset = Charset.forName(charsetName);
                } else {
                    charset = null;
                }
            } catch (IllegalArgumentException e) {
                charset = null;
            }
            // No usable charset in the media type: encode as UTF-8 and declare it
            if (charset == null) {
                charset = p9.b_2.i;
                mediaType = v_2.b(mediaType + "; charset=utf-8");
            }
        }
        return c0_2.c(mediaType, content.getBytes(charset));
    }
}
