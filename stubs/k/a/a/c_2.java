package k.a.a;

/** Stand-in for EasyImage's EasyImageException. */
public class c_2 extends Exception {
    public c_2(String message, Throwable cause) {
        super(message, cause);
    }
}
