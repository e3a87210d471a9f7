package pl.aprilapps.easyphotopicker;

/** Stand-in for EasyImage's EasyImageException. */
public class EasyImageException extends Exception {
    public EasyImageException(String message, Throwable cause) {
        super(message, cause);
    }
}
