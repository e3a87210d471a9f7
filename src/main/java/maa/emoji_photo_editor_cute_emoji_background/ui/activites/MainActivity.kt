/*
 * Builds a start screen and routes picked-image results back into the picker. Views are looked up
 * after setContentView, so the layout must be inflated first. The title gets a loaded typeface,
 * and the license text gets clickable links. Tapping the select-picture area starts a
 * PermissionRequestClickListener, and the settings button opens an OpenInfoClickListener. Results
 * come back through onActivityResult, which attaches a MainActivityListener to the shared
 * ImagePicker and sends EasyImage request codes to the matching picker handler.
 */
package maa.emoji_photo_editor_cute_emoji_background.ui.activites

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.util.Log
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.common.AppUtils
import app.editor.ImagePickCallback
import app.editor.ImagePicker
import app.editor.listeners.MainActivityListener
import app.editor.listeners.OpenInfoClickListener
import app.editor.listeners.PermissionRequestClickListener
import app.imageutil.ImageUtilKt
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.ToastUtils
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import io.github.inflationx.viewpump.ViewPumpContextWrapper
import maa.emoji_photo_editor_cute_emoji_background.R
import pl.aprilapps.easyphotopicker.EasyImageException
import pl.aprilapps.easyphotopicker.MediaFile

class MainActivity: AppCompatActivity() {
    lateinit var titleView: TextView
    lateinit var settingsButton: ImageView
    lateinit var selectPictureLayout: LinearLayout
    /**
     * Set only in initSelectImageBtn and read in onActivityResult, so any access before onCreate
     * finishes throws UninitializedPropertyAccessException.
     */
    lateinit var imagePicker: ImagePicker

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        initSelectImageBtn()
    }

    override fun attachBaseContext(newBase: Context) {
        // The wrap must happen here, before setContentView inflates the layout, so ViewPump can
        // intercept view inflation for this activity.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase))
    }

    private fun initSelectImageBtn() {
        selectPictureLayout = this@MainActivity.findViewById(R.id.selectPicture)
        titleView = this@MainActivity.findViewById(R.id.title)
        titleView.setTypeface(ImageUtilKt.loadTypeface(this@MainActivity.applicationContext))
        settingsButton = this@MainActivity.findViewById(R.id.settings)
        val licenseTextView = this@MainActivity.findViewById<TextView>(R.id.license)
        // Without this movement method, link spans in the license text render but do not respond
        // to taps.
        licenseTextView.movementMethod=LinkMovementMethod.getInstance()
        imagePicker = ImagePicker()
        selectPictureLayout.let{
            // The shake plays once each time onCreate builds the screen, not on every click.
            YoYo.with(Techniques.Shake).playOn(it)
            it.setOnClickListener(PermissionRequestClickListener(this))
        }
        settingsButton.apply {
            setOnClickListener(OpenInfoClickListener(this@MainActivity))
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            // The listener is reassigned on every OK result, before any picker handler below runs.
            imagePicker.callback = MainActivityListener(this)
            val picker = imagePicker.picker
            val callbacks = ImagePickCallback(imagePicker)
            // Request codes used by the EasyImage picker
            if (requestCode in 34961..34965) {
                val bundle = picker.easyImageStateHandler.restoreEasyImageState()
                // An already set picker.lastCameraFile is kept. Otherwise the camera file is read back
                // from the bundle under "last-camera-file-key".
                picker.lastCameraFile = picker.lastCameraFile ?: bundle.getParcelable<MediaFile>("last-camera-file-key")
                if (resultCode == Activity.RESULT_OK) {
                    // Codes 34961 and 34962 take the same gallery path, and only when an intent
                    // came back. A null intent for these codes does nothing.
                    if (requestCode == 34961 && data != null) {
                        picker.onPickedExistingPictures(data, this, callbacks)
                    } else if (requestCode == 34962 && data != null) {
                        picker.onPickedExistingPictures(data, this, callbacks)
                    } else if (requestCode == 34963) {
                        Log.d("EasyImage", "File returned from chooser")
                        if (data != null) {
                            val noData = data.data == null && data.clipData == null
                            if (!noData && (data.data != null || data.clipData != null)) {
                                picker.onPickedExistingPictures(data, this, callbacks)
                                picker.removeCameraFileAndCleanup()
                                return
                            }
                        }
                        // Reached when no usable intent data arrived. A camera file restored or
                        // kept above decides whether a camera photo is expected.
                        if (picker.lastCameraFile != null) {
                            picker.onPictureReturnedFromCamera(this, callbacks)
                        }
                    } else if (requestCode == 34964) {
                        picker.onPictureReturnedFromCamera(this, callbacks)
                    } else if (requestCode == 34965) {
                        Log.d("EasyImage", "Video returned from camera")
                        // Only a known camera file is delivered. If none exists, the branch just
                        // cleans up.
                        val cameraFile = picker.lastCameraFile
                        if (cameraFile != null) {
                            try {
                                val uriString = cameraFile.uri.toString()
                                if (uriString.isEmpty()) {
                                    revokeUriPermission(cameraFile.uri, Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                                }
                                // The single camera file is wrapped into a one-element array for
                                // the multi-file callback.
                                callbacks.onMediaFilesPicked(mutableListOf(cameraFile).toTypedArray(), 4)
                            } catch (e: Throwable) {
                                e.printStackTrace()
                                EasyImageException("Unable to get the picture returned from camera.", e)
                            }
                        }
                        // Runs after the try/catch, so cleanup happens whether delivery succeeded
                        // or threw.
                        picker.cleanup()
                    }
                } else {
                    picker.removeCameraFileAndCleanup()
                }
            }
        } else if (resultCode == Activity.RESULT_CANCELED) { imagePicker.picker.removeCameraFileAndCleanup(); ToastUtils.showShort(AppUtils.getString(R.string.no_img_selected)) }
    }

}
