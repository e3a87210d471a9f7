package app.editor.listeners;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.MediaStore;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

import pl.aprilapps.easyphotopicker.ChooserType;
import pl.aprilapps.easyphotopicker.EasyImage;

import maa.emoji_photo_editor_cute_emoji_background.R;
import maa.emoji_photo_editor_cute_emoji_background.ui.activites.MainActivity;

import app.editor.ImagePicker;
import app.common.AppUtils;

public class GalleryPermissionListener implements MultiplePermissionsListener {
   public final MainActivity activity;

   @Override
   public void onPermissionRationaleShouldBeShown(List<PermissionRequest> requests, PermissionToken token) {
   }

   @Override
   public void onPermissionsChecked(MultiplePermissionsReport report) {
      MainActivity activity = this.activity;
      // The picker keeps the activity so getCallerActivity below has a target to launch from.
      ImagePicker imagePicker = activity.imagePicker;
      imagePicker.activity = activity;
      EasyImage.Builder builder = new EasyImage.Builder(activity);
      String chooserTitle = AppUtils.getString(R.string.select_picture);
      builder.chooserTitle = chooserTitle;
      // Picked images are not copied to the public gallery folder.
      builder.copyImagesToPublicGalleryFolder = false;
      ChooserType chooserType = ChooserType.CAMERA_AND_GALLERY;
      builder.chooserType = chooserType;
      // The folder name is the upper-cased app_name string.
      String folderName = AppUtils.getString(com.karumi.dexter.R.string.app_name).toUpperCase();
      builder.folderName = folderName;
      // Single selection is set here, and the constructor call below also passes false.
      builder.allowMultiple = false;
      Context context = builder.context;
      // The constructor receives the builder's values directly. Its context is the MainActivity
      // handed to the builder, and it is used below to query the package manager.
      imagePicker.picker = new EasyImage(context, builder.chooserTitle, folderName, false, builder.chooserType, builder.copyImagesToPublicGalleryFolder, builder.easyImageStateHandler, null);

      // Use the gallery picker when one is installed, otherwise fall back to the content chooser
      if ((new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI)).resolveActivity(context.getPackageManager()) != null) {
         // Both branches reset the chooser with cleanup() and get a caller for the activity. A null
         // caller means nothing is launched.
         EasyImage chooser = imagePicker.picker;
         Activity pickerActivity = imagePicker.activity;
         // cleanup() resets the chooser before each launch.
         chooser.cleanup();
         EasyImage.ActivityCaller caller = chooser.getCallerActivity(pickerActivity);
         if (caller != null) {
            // allowMultiple comes from the chooser, which is false as set above.
            boolean allowMultiple = chooser.allowMultiple;
            Intent intent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.putExtra("android.intent.extra.ALLOW_MULTIPLE", allowMultiple);
            // The PICK branch uses request code 34962 and the GET_CONTENT branch uses 34961, so
            // the two launches can be told apart.
            caller.startActivityForResult(intent, 34962);
         }
      } else {
         EasyImage chooser = imagePicker.picker;
         Activity pickerActivity = imagePicker.activity;
         chooser.cleanup();
         EasyImage.ActivityCaller caller = chooser.getCallerActivity(pickerActivity);
         if (caller != null) {
            boolean allowMultiple = chooser.allowMultiple;
            Intent intent = new Intent("android.intent.action.GET_CONTENT");
            intent.putExtra("android.intent.extra.ALLOW_MULTIPLE", allowMultiple);
            intent.setType("image/*");
            caller.startActivityForResult(intent, 34961);
         }
      }

      // The code is set after the launch attempt, whether or not a caller was found.
      imagePicker.requestCode = 101;
   }

   public GalleryPermissionListener(MainActivity activity) {
      super();
      this.activity = activity;
   }
}
