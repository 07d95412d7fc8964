/*
 * Writes any value as a text/plain request body holding its String.valueOf text, so a null value
 * is sent as "null".
 */
package scalar.converters;

import retrofit2.Converter;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import okhttp3.MediaType;
import okhttp3.RequestBody;

final public class StringRequestBodyConverter<T> implements Converter<T, RequestBody> {

    /**
     * Typed on Object so the single instance serves every scalar type the factory accepts.
     */
    public static final StringRequestBodyConverter<Object> INSTANCE = new StringRequestBodyConverter<>();

    public static final MediaType MEDIA_TYPE = MediaType.get("text/plain; charset=UTF-8");

    @Override
    public final RequestBody convert(T value) throws IOException {
        MediaType mediaType = MEDIA_TYPE;
        String content = String.valueOf(value);
        Charset charset = StandardCharsets.UTF_8;
        // The charset comes from the media type's own parameter; MEDIA_TYPE names UTF-8, so UTF-8
        // is used. An unknown or malformed name makes Charset.forName throw an
        // IllegalArgumentException subtype, which lands in the fallback below.
        if (mediaType != null) {
            try {
                String charsetName = mediaType.parameter("charset");
                if (charsetName != null) {
                    charset = Charset.forName(charsetName);
                } else {
                    charset = null;
                }
            } catch (IllegalArgumentException e) {
                charset = null;
            }
            // No usable charset in the media type: encode as UTF-8 and declare it
            if (charset == null) {
                charset = StandardCharsets.UTF_8;
                mediaType = MediaType.parse(mediaType + "; charset=utf-8");
            }
        }
        return RequestBody.create(mediaType, content.getBytes(charset));
    }
}
