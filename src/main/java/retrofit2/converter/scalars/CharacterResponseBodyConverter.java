/*
 * Reads the body as text and returns its only character; any other length fails with an
 * IOException. The factory uses the single INSTANCE for both char and Character.
 */
package retrofit2.converter.scalars;

import okhttp3.ResponseBody;

import java.io.IOException;

import retrofit2.Converter;

public final class CharacterResponseBodyConverter implements Converter {
    public static final CharacterResponseBodyConverter INSTANCE = new CharacterResponseBodyConverter();

    @Override // retrofit2.Converter
    public Object convert(Object obj) throws IOException {
        // The body text is read once and checked for exactly one character.
        String body = ((ResponseBody) obj).string();
        // Empty or longer bodies are rejected; for "ab" the message ends with "but was 2".
        if (body.length() == 1) {
            return Character.valueOf(body.charAt(0));
        }
        // Length counts UTF-16 units, so an emoji stored as a surrogate pair has length 2 and is
        // rejected here.
        StringBuilder message = new StringBuilder("Expected body of length 1 for Character conversion but was ");
        message.append(body.length());
        throw new IOException(message.toString());
    }
}
