package pl.aprilapps.easyphotopicker;

/** Stand-in for EasyImage's ChooserType: which sources the chooser offers. */
public enum ChooserType {
    /**
     * EasyImage also has CAMERA_AND_DOCUMENTS.
     */
    CAMERA_AND_GALLERY
}
