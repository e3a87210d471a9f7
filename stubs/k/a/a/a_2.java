package k.a.a;

/** Stand-in for EasyImage's ChooserType: which sources the chooser offers. */
public enum a_2 {
    CAMERA_AND_GALLERY
}
