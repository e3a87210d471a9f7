/*
 * Picker state read by ImagePickCallback; PickerCallback is a marker interface with no methods.
 */
package app.editor;

import android.app.Activity;

import pl.aprilapps.easyphotopicker.EasyImage;

public class ImagePicker {
    public Activity activity;
    public PickerCallback callback;
    public EasyImage picker;
    public int requestCode;

    public interface PickerCallback {
    }
}
