package app.editor;

import android.app.Activity;

/**
 * State read by ImagePickCallback: the activity, the callback, the picker and the request code.
 */
public class ImagePicker {
    public Activity activity;
    public PickerCallback callback;
    public k.a.a.b_2 picker;
    public int requestCode;

    /**
     * Declares no methods. ImagePickCallback casts it to MainActivityListener.
     */
    public interface PickerCallback {
    }
}
