package l.c0.a;

import i.e0;

import java.io.IOException;

public final class d_2 implements l.j_2 {
    public static final d_2 a = new d_2();

    @Override // l.j_2
    public Object a(Object obj) throws IOException {
        // The body text is read once and checked for exactly one character.
        String body = ((e0) obj).A();
        // Empty or longer bodies are rejected; for "ab" the message ends with "but was 2".
        if (body.length() == 1) {
            return Character.valueOf(body.charAt(0));
        }
        StringBuilder message = new StringBuilder("Expected body of length 1 for Character conversion but was ");
        message.append(body.length());
        throw new IOException(message.toString());
    }
}
