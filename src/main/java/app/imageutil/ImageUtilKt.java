/*
 * Gathers static helpers for an image-editing app. They cover bitmap work (rendering text,
 * flipping, rotating, scaling, cropping and fit-rectangle math) and Material palette lookups,
 * where getMaterialColors supplies base colors and getColorShades expands one of them into a row
 * of shades. There are also UI helpers for a one-time showcase prompt, view tinting and opening
 * the app's store listing. The rest are small collection, string, char and reflection helpers and
 * two HTTP request helpers. The class has no fields, so each method depends only on its arguments,
 * context and resources, and the methods can be called in any order.
 */
package app.imageutil;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;

import app.common.AppUtils;

import uk.co.deanwild.materialshowcaseview.CircularRevealAnimationFactory;
import uk.co.deanwild.materialshowcaseview.FadeAnimationFactory;
import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView;
import uk.co.deanwild.materialshowcaseview.PrefsManager;
import uk.co.deanwild.materialshowcaseview.shape.RoundedRectangleShape;
import uk.co.deanwild.materialshowcaseview.target.ViewTarget;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.Collection;
import java.util.NoSuchElementException;

import maa.emoji_photo_editor_cute_emoji_background.R;
import app.support.FileUtils;

/**
 * Holds only static methods and no state, so it is used without creating an instance.
 */
public final class ImageUtilKt {

    /**
     * Writes value into the field on obj (obj is ignored for static fields). If the field is
     * inaccessible, the IllegalAccessException is caught and the field keeps its old value, so
     * callers get no signal that the write did nothing.
     */
    public static final void setFieldValue(Field receiver$0, Object obj, Object value) {
        try {
            receiver$0.set(obj, value);
        } catch (IllegalAccessException e) {
        }
    }

    /**
     * Returns the only element of the array. It throws NoSuchElementException for an empty array
     * and IllegalArgumentException for two or more elements, so callers must pass exactly one
     * char.
     */
    public static final char singleChar(char[] $this$single) {
        int length = $this$single.length;
        if (length == 0) {
            throw new NoSuchElementException("Array is empty.");
        } else if (length != 1) {
            throw new IllegalArgumentException("Array has more than one element.");
        } else {
            return $this$single[0];
        }
    }

    /**
     * Renders one line of text at 100 px size into a bitmap cropped to the text. Width is the
     * measured advance and height is ascent plus descent, so nothing is cut off above or below.
     */
    public static Bitmap textToBitmap(String text) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextAlign(Paint.Align.LEFT);
        paint.setTextSize(100.0f);
        // ascent() is negative, so negating it gives the distance from the top to the baseline.
        // The text is drawn at y = height so its tallest glyphs touch the top edge.
        float height = -paint.ascent();
        // For empty text the measured width is 0, and Bitmap.createBitmap rejects a zero dimension
        // with IllegalArgumentException.
        Bitmap image = Bitmap.createBitmap((int) (paint.measureText(text)), (int) (height + paint.descent()), Bitmap.Config.ARGB_8888);
        new Canvas(image).drawText(text, 0.0f, height, paint);
        return image;
    }

    /**
     * Returns the exact size only when the iterable is a Collection. Any other iterable yields
     * defaultSize without being iterated, so the result is an estimate, for example for presizing
     * a list.
     */
    public static final <T> int sizeOrDefault(Iterable<? extends T> $this$collectionSizeOrDefault, int defaultSize) {
        if ($this$collectionSizeOrDefault instanceof Collection) {
            return ((Collection) $this$collectionSizeOrDefault).size();
        }
        return defaultSize;
    }

    /**
     * Builds the absolute path of outputPhoto inside a folder under the public Pictures directory.
     * photoPath is appended to the directory name with plain concatenation, so it needs a leading
     * separator to form a subfolder: "/Edits" gives Pictures/Edits, while "Edits" would give a
     * sibling named PicturesEdits.
     */
    public static String getPicturePath(String outputPhoto, String photoPath) {
        File imagePathDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES + photoPath);
        // The directory check runs before the file path is formed. The returned path names a file
        // that has not been written yet.
        FileUtils.ensureDirectory(imagePathDir);
        return new File(imagePathDir, outputPhoto).getAbsolutePath();
    }

    /**
     * Shows a showcase overlay pointing at view, with the given text and an OK dismiss button.
     * Setting singleUse together with a PrefsManager keyed by showcaseId lets the library remember
     * this id, so each distinct showcaseId is meant to be shown once.
     */
    public static void showTapTarget(Activity act, View view, String text, String showcaseId) {
        MaterialShowcaseView prompt = new MaterialShowcaseView(act);
        prompt.setTarget(new ViewTarget(view));
        prompt.setDismissText(AppUtils.getString(R.string.ok));
        prompt.setDismissOnTouch(true);
        prompt.setContentTextColor(Color.WHITE);
        prompt.setMaskColour(act.getResources().getColor(R.color.alpha_color));
        prompt.setContentText(text);
        prompt.setFadeDuration(1000);
        prompt.singleUse = true;
        // The prefs manager is built from the prompt's own context and the caller's id. Reusing an
        // id across different targets makes them share one "already shown" record.
        prompt.prefsManager = new PrefsManager(prompt.getContext(), showcaseId);
        // Default shape and animation when none were set
        if (prompt.shape == null) {
            prompt.setShape(new RoundedRectangleShape(prompt.cornerRadius));
        }
        if (prompt.animationFactory == null) {
            // Circular reveal is used only on Lollipop and later, and only when the overlay is not
            // drawn over the navigation bar. Otherwise a fade is used.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && !prompt.renderOverNav) {
                prompt.setAnimationFactory(new CircularRevealAnimationFactory());
            } else {
                prompt.setAnimationFactory(new FadeAnimationFactory());
            }
        }
        // This must come after the default-shape step above. Without it, prompt.shape could still
        // be null here and setColor would throw.
        prompt.shape.setColor(prompt.maskColour);
        prompt.show(act);
    }

    /**
     * Returns the string without its last n characters, clamped so that dropping more than the
     * length gives "". Example: "photo.png" with n = 4 gives count 5 and returns "photo", while
     * "ab" with n = 5 returns "". A negative n throws IllegalArgumentException.
     */
    public static final String dropLast(String $this$dropLast, int n) {
        if (n >= 0) {
            int count = $this$dropLast.length() - n;
            if (count < 0) {
                count = 0;
            }
            if (count < 0) {
                throw new IllegalArgumentException(("Requested character count " + count + " is less than zero.").toString());
            }
            int length = $this$dropLast.length();
            return $this$dropLast.substring(0, count > length ? length : count);
        }
        throw new IllegalArgumentException(("Requested character count " + n + " is less than zero.").toString());
    }

    /**
     * Without ignoreCase this is plain equality. With it, both upper-case and lower-case forms are
     * compared, because some characters match under only one of the two mappings. Checking both
     * makes a pair equal if either mapping agrees. Example: 'a' and 'A' match through toUpperCase.
     */
    public static final boolean charEquals(char $this$charEquals, char other, boolean ignoreCase) {
        if (!ignoreCase) {
            return $this$charEquals == other;
        }
        if ($this$charEquals == other) {
            return true;
        }
        if (Character.toUpperCase($this$charEquals) == Character.toUpperCase(other) || Character.toLowerCase($this$charEquals) == Character.toLowerCase(other)) {
            return true;
        }
        return false;
    }

    /**
     * Mirrors the bitmap by scaling the chosen axes by -1. Filtering is on, so the pixels are
     * resampled smoothly. Passing both flags flips on both axes, which looks the same as a
     * 180-degree rotation.
     */
    public static Bitmap flipBitmap(Bitmap src, boolean horizontal, boolean vertical) {
        Matrix matrix = new Matrix();
        matrix.preScale(horizontal ? -1.0f : 1.0f, vertical ? -1.0f : 1.0f);
        return Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, true);
    }

    /**
     * Returns the 19 base Material colors at shade 500 in a fixed order, ending with brown, blue
     * grey and grey. Each value is resolved from resources, so it follows the app's color
     * definitions. These ints are the keys that getColorShades recognises.
     */
    public static int[] getMaterialColors(Context ctx) {
        return new int[]{ContextCompat.getColor(ctx, R.color.md_red_500), ContextCompat.getColor(ctx, R.color.md_pink_500), ContextCompat.getColor(ctx, R.color.md_purple_500), ContextCompat.getColor(ctx, R.color.md_deep_purple_500), ContextCompat.getColor(ctx, R.color.md_indigo_500), ContextCompat.getColor(ctx, R.color.md_blue_500), ContextCompat.getColor(ctx, R.color.md_light_blue_500), ContextCompat.getColor(ctx, R.color.md_cyan_500), ContextCompat.getColor(ctx, R.color.md_teal_500), ContextCompat.getColor(ctx, R.color.md_green_500), ContextCompat.getColor(ctx, R.color.md_light_green_500), ContextCompat.getColor(ctx, R.color.md_lime_500), ContextCompat.getColor(ctx, R.color.md_yellow_500), ContextCompat.getColor(ctx, R.color.md_amber_500), ContextCompat.getColor(ctx, R.color.md_orange_500), ContextCompat.getColor(ctx, R.color.md_deep_orange_500), ContextCompat.getColor(ctx, R.color.md_brown_500), ContextCompat.getColor(ctx, R.color.md_blue_grey_500), ContextCompat.getColor(ctx, R.color.md_grey_500)};
    }

    /**
     * Decodes an asset into a bitmap. The stream is closed by try-with-resources on every path. A
     * missing or unreadable asset gives null through the IOException branch, and data
     * BitmapFactory cannot decode also yields null, so callers must handle null.
     */
    public static Bitmap loadAssetBitmap(Context ctx, String asset) {
        try (InputStream in = ctx.getAssets().open(asset)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Maps a base 500 color from getMaterialColors to a light-to-dark row of its shades. Most hues
     * return 8 entries (200 through 900). Matching compares resolved ints, so a color that matches
     * no branch, including blue grey 500 itself, falls through to the blue-grey row.
     */
    public static int[] getColorShades(Context context, int color) {
        if (color == ContextCompat.getColor(context, R.color.md_red_500)) {
            return new int[]{ContextCompat.getColor(context, R.color.md_red_200), ContextCompat.getColor(context, R.color.md_red_300), ContextCompat.getColor(context, R.color.md_red_400), ContextCompat.getColor(context, R.color.md_red_500), ContextCompat.getColor(context, R.color.md_red_600), ContextCompat.getColor(context, R.color.md_red_700), ContextCompat.getColor(context, R.color.md_red_800), ContextCompat.getColor(context, R.color.md_red_900)};
        } else if (color == ContextCompat.getColor(context, R.color.md_pink_500)) {
            return new int[]{ContextCompat.getColor(context, R.color.md_pink_200), ContextCompat.getColor(context, R.color.md_pink_300), ContextCompat.getColor(context, R.color.md_pink_400), ContextCompat.getColor(context, R.color.md_pink_500), ContextCompat.getColor(context, R.color.md_pink_600), ContextCompat.getColor(context, R.color.md_pink_700), ContextCompat.getColor(context, R.color.md_pink_800), ContextCompat.getColor(context, R.color.md_pink_900)};
        } else if (color == ContextCompat.getColor(context, R.color.md_purple_500)) {
            return new int[]{ContextCompat.getColor(context, R.color.md_purple_200), ContextCompat.getColor(context, R.color.md_purple_300), ContextCompat.getColor(context, R.color.md_purple_400), ContextCompat.getColor(context, R.color.md_purple_500), ContextCompat.getColor(context, R.color.md_purple_600), ContextCompat.getColor(context, R.color.md_purple_700), ContextCompat.getColor(context, R.color.md_purple_800), ContextCompat.getColor(context, R.color.md_purple_900)};
        } else if (color == ContextCompat.getColor(context, R.color.md_deep_purple_500)) {
            return new int[]{ContextCompat.getColor(context, R.color.md_deep_purple_200), ContextCompat.getColor(context, R.color.md_deep_purple_300), ContextCompat.getColor(context, R.color.md_deep_purple_400), ContextCompat.getColor(context, R.color.md_deep_purple_500), ContextCompat.getColor(context, R.color.md_deep_purple_600), ContextCompat.getColor(context, R.color.md_deep_purple_700), ContextCompat.getColor(context, R.color.md_deep_purple_800), ContextCompat.getColor(context, R.color.md_deep_purple_900)};
        } else if (color == ContextCompat.getColor(context, R.color.md_indigo_500)) {
            return new int[]{ContextCompat.getColor(context, R.color.md_indigo_200), ContextCompat.getColor(context, R.color.md_indigo_300), ContextCompat.getColor(context, R.color.md_indigo_400), ContextCompat.getColor(context, R.color.md_indigo_500), ContextCompat.getColor(context, R.color.md_indigo_600), ContextCompat.getColor(context, R.color.md_indigo_700), ContextCompat.getColor(context, R.color.md_indigo_800), ContextCompat.getColor(context, R.color.md_indigo_900)};
        } else if (color == ContextCompat.getColor(context, R.color.md_blue_500)) {
            return new int[]{ContextCompat.getColor(context, R.color.md_blue_200), ContextCompat.getColor(context, R.color.md_blue_300), ContextCompat.getColor(context, R.color.md_blue_400), ContextCompat.getColor(context, R.color.md_blue_500), ContextCompat.getColor(context, R.color.md_blue_600), ContextCompat.getColor(context, R.color.md_blue_700), ContextCompat.getColor(context, R.color.md_blue_800), ContextCompat.getColor(context, R.color.md_blue_900)};
        } else if (color == ContextCompat.getColor(context, R.color.md_light_blue_500)) {
            return new int[]{ContextCompat.getColor(context, R.color.md_light_blue_200), ContextCompat.getColor(context, R.color.md_light_blue_300), ContextCompat.getColor(context, R.color.md_light_blue_400), ContextCompat.getColor(context, R.color.md_light_blue_500), ContextCompat.getColor(context, R.color.md_light_blue_600), ContextCompat.getColor(context, R.color.md_light_blue_700), ContextCompat.getColor(context, R.color.md_light_blue_800), ContextCompat.getColor(context, R.color.md_light_blue_900)};
        } else if (color == ContextCompat.getColor(context, R.color.md_cyan_500)) {
            return new int[]{ContextCompat.getColor(context, R.color.md_cyan_200), ContextCompat.getColor(context, R.color.md_cyan_300), ContextCompat.getColor(context, R.color.md_cyan_400), ContextCompat.getColor(context, R.color.md_cyan_500), ContextCompat.getColor(context, R.color.md_cyan_600), ContextCompat.getColor(context, R.color.md_cyan_700), ContextCompat.getColor(context, R.color.md_cyan_800), ContextCompat.getColor(context, R.color.md_cyan_900)};
        } else if (color == ContextCompat.getColor(context, R.color.md_teal_500)) {
            return new int[]{ContextCompat.getColor(context, R.color.md_teal_200), ContextCompat.getColor(context, R.color.md_teal_300), ContextCompat.getColor(context, R.color.md_teal_400), ContextCompat.getColor(context, R.color.md_teal_500), ContextCompat.getColor(context, R.color.md_teal_600), ContextCompat.getColor(context, R.color.md_teal_700), ContextCompat.getColor(context, R.color.md_teal_800), ContextCompat.getColor(context, R.color.md_teal_900)};
        } else if (color == ContextCompat.getColor(context, R.color.md_green_500)) {
            return new int[]{ContextCompat.getColor(context, R.color.md_green_200), ContextCompat.getColor(context, R.color.md_green_300), ContextCompat.getColor(context, R.color.md_green_400), ContextCompat.getColor(context, R.color.md_green_500), ContextCompat.getColor(context, R.color.md_green_600), ContextCompat.getColor(context, R.color.md_green_700), ContextCompat.getColor(context, R.color.md_green_800), ContextCompat.getColor(context, R.color.md_green_900)};
        } else if (color == ContextCompat.getColor(context, R.color.md_light_green_500)) {
            return new int[]{ContextCompat.getColor(context, R.color.md_light_green_200), ContextCompat.getColor(context, R.color.md_light_green_300), ContextCompat.getColor(context, R.color.md_light_green_400), ContextCompat.getColor(context, R.color.md_light_green_500), ContextCompat.getColor(context, R.color.md_light_green_600), ContextCompat.getColor(context, R.color.md_light_green_700), ContextCompat.getColor(context, R.color.md_light_green_800), ContextCompat.getColor(context, R.color.md_light_green_900)};
        } else if (color == ContextCompat.getColor(context, R.color.md_lime_500)) {
            return new int[]{ContextCompat.getColor(context, R.color.md_lime_200), ContextCompat.getColor(context, R.color.md_lime_300), ContextCompat.getColor(context, R.color.md_lime_400), ContextCompat.getColor(context, R.color.md_lime_500), ContextCompat.getColor(context, R.color.md_lime_600), ContextCompat.getColor(context, R.color.md_lime_700), ContextCompat.getColor(context, R.color.md_lime_800), ContextCompat.getColor(context, R.color.md_lime_900)};
        } else if (color == ContextCompat.getColor(context, R.color.md_yellow_500)) {
            // Yellow's row is shorter than the others: 6 entries, 400 through 900. Code that
            // indexes into the result must not assume a fixed length.
            return new int[]{ContextCompat.getColor(context, R.color.md_yellow_400), ContextCompat.getColor(context, R.color.md_yellow_500), ContextCompat.getColor(context, R.color.md_yellow_600), ContextCompat.getColor(context, R.color.md_yellow_700), ContextCompat.getColor(context, R.color.md_yellow_800), ContextCompat.getColor(context, R.color.md_yellow_900)};
        } else if (color == ContextCompat.getColor(context, R.color.md_amber_500)) {
            return new int[]{ContextCompat.getColor(context, R.color.md_amber_200), ContextCompat.getColor(context, R.color.md_amber_300), ContextCompat.getColor(context, R.color.md_amber_400), ContextCompat.getColor(context, R.color.md_amber_500), ContextCompat.getColor(context, R.color.md_amber_600), ContextCompat.getColor(context, R.color.md_amber_700), ContextCompat.getColor(context, R.color.md_amber_800), ContextCompat.getColor(context, R.color.md_amber_900)};
        } else if (color == ContextCompat.getColor(context, R.color.md_orange_500)) {
            return new int[]{ContextCompat.getColor(context, R.color.md_orange_200), ContextCompat.getColor(context, R.color.md_orange_300), ContextCompat.getColor(context, R.color.md_orange_400), ContextCompat.getColor(context, R.color.md_orange_500), ContextCompat.getColor(context, R.color.md_orange_600), ContextCompat.getColor(context, R.color.md_orange_700), ContextCompat.getColor(context, R.color.md_orange_800), ContextCompat.getColor(context, R.color.md_orange_900)};
        } else if (color == ContextCompat.getColor(context, R.color.md_deep_orange_500)) {
            return new int[]{ContextCompat.getColor(context, R.color.md_deep_orange_200), ContextCompat.getColor(context, R.color.md_deep_orange_300), ContextCompat.getColor(context, R.color.md_deep_orange_400), ContextCompat.getColor(context, R.color.md_deep_orange_500), ContextCompat.getColor(context, R.color.md_deep_orange_600), ContextCompat.getColor(context, R.color.md_deep_orange_700), ContextCompat.getColor(context, R.color.md_deep_orange_800), ContextCompat.getColor(context, R.color.md_deep_orange_900)};
        } else if (color == ContextCompat.getColor(context, R.color.md_brown_500)) {
            return new int[]{ContextCompat.getColor(context, R.color.md_brown_200), ContextCompat.getColor(context, R.color.md_brown_300), ContextCompat.getColor(context, R.color.md_brown_400), ContextCompat.getColor(context, R.color.md_brown_500), ContextCompat.getColor(context, R.color.md_brown_600), ContextCompat.getColor(context, R.color.md_brown_700), ContextCompat.getColor(context, R.color.md_brown_800), ContextCompat.getColor(context, R.color.md_brown_900)};
        } else if (color == ContextCompat.getColor(context, R.color.md_grey_500)) {
            // Grey's row spans the full range: white first, then grey 400 through 900, then opaque
            // black, for 8 entries.
            return new int[]{ContextCompat.getColor(context, R.color.md_white_1000), ContextCompat.getColor(context, R.color.md_grey_400), ContextCompat.getColor(context, R.color.md_grey_500), ContextCompat.getColor(context, R.color.md_grey_600), ContextCompat.getColor(context, R.color.md_grey_700), ContextCompat.getColor(context, R.color.md_grey_800), ContextCompat.getColor(context, R.color.md_grey_900), Color.parseColor("#000000")};
        } else {
            // The fallback row is blue grey 300 through 900, 7 entries, and it is returned for any
            // unrecognised color.
            return new int[]{ContextCompat.getColor(context, R.color.md_blue_grey_300), ContextCompat.getColor(context, R.color.md_blue_grey_400), ContextCompat.getColor(context, R.color.md_blue_grey_500), ContextCompat.getColor(context, R.color.md_blue_grey_600), ContextCompat.getColor(context, R.color.md_blue_grey_700), ContextCompat.getColor(context, R.color.md_blue_grey_800), ContextCompat.getColor(context, R.color.md_blue_grey_900)};
        }
    }

    /**
     * On API 21 and later, Context.getDrawable is used, which resolves the drawable against the
     * context's theme. Earlier versions use the older Resources.getDrawable without a theme.
     */
    public static Drawable getDrawableCompat(Context context, int resId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return context.getDrawable(resId);
        }
        return context.getResources().getDrawable(resId);
    }

    /**
     * Turns a class reference into the Java class to use for boxed values. Reference types are
     * returned unchanged, and a primitive class is swapped for its wrapper, for example int
     * becomes Integer and void becomes Void. The argument must be a ClassReference, or the cast
     * throws ClassCastException.
     */
    public static final <T> Class<T> javaObjectType(kotlin.reflect.KClass<T> $this$javaObjectType) {
        Class javaPrimitiveType = ((kotlin.jvm.internal.ClassReference) $this$javaObjectType).getJClass();
        if (!javaPrimitiveType.isPrimitive()) {
            return javaPrimitiveType;
        }
        switch (javaPrimitiveType.getName()) {
            case "double":
                javaPrimitiveType = Double.class;
                break;
            case "int":
                javaPrimitiveType = Integer.class;
                break;
            case "byte":
                javaPrimitiveType = Byte.class;
                break;
            case "char":
                javaPrimitiveType = Character.class;
                break;
            case "long":
                javaPrimitiveType = Long.class;
                break;
            case "void":
                javaPrimitiveType = Void.class;
                break;
            case "boolean":
                javaPrimitiveType = Boolean.class;
                break;
            case "float":
                javaPrimitiveType = Float.class;
                break;
            case "short":
                javaPrimitiveType = Short.class;
                break;
            default:
                break;
        }
        return javaPrimitiveType;
    }

    /**
     * Computes where a bitmap lands when fitted inside the box (x, y, width, height) with its
     * aspect ratio kept and centered. The returned Rect lies inside the box, with empty bands on
     * two sides.
     */
    public static Rect centerCropRect(Bitmap bitmap, int x, int y, int width, int height) {
        int tempWidth;
        int tempHeight;
        int imageWidth = bitmap.getWidth();
        int imageHeight = bitmap.getHeight();
        // If the box is relatively taller than the image, the image fills the width and is
        // centered vertically, otherwise it fills the height. Example: a 400x200 bitmap in box (0,
        // 0, 100, 100) compares 1.0 > 0.5, so tempHeight = 200*100/400 = 50, offsetY = 25, and the
        // result is Rect(0, 25, 100, 75).
        if ((((float) height) / ((float) width)) > (((float) imageHeight) / ((float) imageWidth))) {
            tempHeight = (imageHeight * width) / imageWidth;
            tempWidth = width;
        } else {
            tempWidth = (imageWidth * height) / imageHeight;
            tempHeight = height;
        }
        int offsetX = ((width - tempWidth) / 2) + x;
        int offsetY = ((height - tempHeight) / 2) + y;
        return new Rect(offsetX, offsetY, tempWidth + offsetX, tempHeight + offsetY);
    }

    /**
     * Reports true when the named system setting reads "true" or AppUtils reports an emulator. If
     * reading the setting throws, the error is logged and the AppUtils check alone decides.
     */
    public static boolean isEmulator(Activity act) {
        try {
            if ("true".equals(Settings.System.getString(act.getContentResolver(), "firebase.test.lab")) || AppUtils.isEmulator()) {
                return true;
            }
            return false;
        } catch (Exception ex) {
            Log.d("isEmulator", "Error: " + ex.getMessage());
            return AppUtils.isEmulator();
        }
    }

    /**
     * Wraps the initializer in a Kotlin Lazy with the library's default synchronized mode. The
     * initializer runs at most once, on first access, and later reads return the cached value.
     */
    public static final <T> kotlin.Lazy<T> createLazy(kotlin.jvm.functions.Function0<? extends T> initializer) {
        return kotlin.LazyKt.lazy(initializer);
    }

    // Mixes the color towards white by the given fraction, keeping its alpha
    public static int blendColor(int color, float amount) {
        float red = Color.red(color);
        float inverse = 1.0f - amount;
        int green = (int) ((Color.green(color) * inverse / 255.0f + amount) * 255.0f);
        int blue = (int) ((Color.blue(color) * inverse / 255.0f + amount) * 255.0f);
        return Color.argb(Color.alpha(color), (int) ((red * inverse / 255.0f + amount) * 255.0f), green, blue);
    }

    /**
     * Builds a VIEW intent for "scheme?id=packageName". NO_HISTORY keeps the opened screen out of
     * the back stack, and NEW_DOCUMENT with MULTIPLE_TASK opens it as a separate task from the
     * caller.
     */
    public static Intent buildViewIntent(String scheme, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(String.format("%s?id=%s", scheme, packageName)));
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        return intent;
    }

    /**
     * Tries the store app's market scheme first. If no activity can handle that intent,
     * ActivityNotFoundException triggers a second attempt with the web listing address, so devices
     * without the store app can still open a browser.
     */
    public static void openStorePage(Activity context) {
        try {
            context.startActivity(buildViewIntent("market://details", context.getPackageName()));
        } catch (ActivityNotFoundException e) {
            context.startActivity(buildViewIntent("https://play.google.com/store/apps/details", context.getPackageName()));
        }
    }

    /**
     * Only GET and HEAD are treated as having no body, and every other method string returns true.
     * The comparison is case-sensitive, so "get" counts as having a body.
     */
    public static boolean hasRequestBody(String method) {
        return (method.equals("GET") || method.equals("HEAD")) ? false : true;
    }

    /**
     * Returns only the encoded path plus query, with no scheme, host or port. encodedQuery is null
     * when the URL has no query, so no trailing "?" is added. Example: a URL with path /a and
     * query x=1 gives "/a?x=1".
     */
    public static String buildUrl(okhttp3.HttpUrl url) {
        String path = url.encodedPath();
        String query = url.encodedQuery();
        return query != null ? path + "?" + query : path;
    }

    // Scales the bitmap into the given bounds, keeping its aspect ratio
    public static Bitmap scaleBitmap(Bitmap image, int maxWidth, int maxHeight) {
        float maxWidthF = (float) maxWidth;
        float maxHeightF = (float) maxHeight;
        float originalWidth = (float) image.getWidth();
        float originalHeight = (float) image.getHeight();
        // These two ratios drive every branch. strScaleW is width per unit of height and strScaleH
        // is its inverse, so one target side is fixed and the other is derived from it.
        float strScaleW = originalWidth / originalHeight;
        float strScaleH = originalHeight / originalWidth;
        // When the image is wider than the bounds, the width is fixed and the height is derived.
        // Example: 400x300 into 200x200 gives height 0.75*200 = 150, so the result is 200x150. If
        // the derived height still overflows, the height is fixed instead.
        if (!(originalWidth > maxWidthF)) {
            if (originalHeight > maxHeightF) {
                float scaledWidth = strScaleW * maxHeightF;
                if (!(scaledWidth > maxWidthF)) {
                    maxWidthF = scaledWidth;
                } else {
                    maxHeightF = maxWidthF * strScaleH;
                }
            } else if (!(strScaleW > 0.75f) && strScaleH > 1.5f && !(maxHeightF * strScaleW > maxWidthF)) {
                maxWidthF = maxHeightF * strScaleW;
            } else if (!(maxWidthF * strScaleH > maxHeightF)) {
                maxHeightF = maxWidthF * strScaleH;
            } else {
                maxWidthF = maxHeightF * strScaleW;
            }
        } else {
            float scaledHeight = strScaleH * maxWidthF;
            if (!(scaledHeight > maxHeightF)) {
                maxHeightF = scaledHeight;
            } else {
                maxWidthF = maxHeightF * strScaleW;
            }
        }
        return Bitmap.createScaledBitmap(image, (int) maxWidthF, (int) maxHeightF, false);
    }

    /**
     * Rotates by rotatedGrades degrees around the origin. Bitmap.createBitmap sizes the output to
     * hold the whole rotated image, so 90 degrees turns a 400x300 bitmap into 300x400.
     */
    public static Bitmap rotateBitmap(Bitmap image, int rotatedGrades) {
        Matrix matrix = new Matrix();
        matrix.postRotate((float) rotatedGrades);
        return Bitmap.createBitmap(image, 0, 0, image.getWidth(), image.getHeight(), matrix, true);
    }

    /**
     * Scales the source to cover the destination using the larger of the two ratios, centers it,
     * and lets the overflow fall outside the canvas. Example: a 200x100 source into 100x100 gives
     * ratio max(0.5, 1) = 1 and draws into RectF(-50, 0, 150, 100), so 50 px are cut from each
     * side.
     */
    public static Bitmap cropCenter(Bitmap source, int destinationWidth, int destinationHeight) {
        int sourceWidth = source.getWidth();
        int sourceHeight = source.getHeight();
        float ratio = Math.max(((float) destinationWidth) / ((float) sourceWidth), ((float) destinationHeight) / ((float) sourceHeight));
        float ratioWidth = ((float) sourceWidth) * ratio;
        float ratioHeight = ((float) sourceHeight) * ratio;
        float left = (((float) destinationWidth) - ratioWidth) / 2.0f;
        float top = (((float) destinationHeight) - ratioHeight) / 2.0f;
        RectF mRectF = new RectF(left, top, ratioWidth + left, ratioHeight + top);
        Bitmap destination = Bitmap.createBitmap(destinationWidth, destinationHeight, source.getConfig());
        // A null source rect draws the whole source bitmap, and a null Paint draws with default
        // settings.
        new Canvas(destination).drawBitmap(source, (Rect) null, mRectF, (Paint) null);
        return destination;
    }

    /**
     * Loads a fixed font file from the app's assets. A new Typeface is created on each call, so
     * callers that reuse it should keep the returned instance.
     */
    public static Typeface loadTypeface(Context mContext) {
        return Typeface.createFromAsset(mContext.getAssets(), "base/Montserrat-ExtraBold.ttf");
    }

    public static void tintProgressBar(ProgressBar progressBar) {
        // MULTIPLY mode multiplies the spinner's pixels by the app's star color. Pure white areas
        // take on that color, while darker areas stay darker.
        progressBar.getIndeterminateDrawable().setColorFilter(AppUtils.getColor(R.color.colorstar), PorterDuff.Mode.MULTIPLY);
    }

    public static void tintImageView(ImageView imageView, int color) {
        // Tints the drawable set as the image with a single color for every state. The view's
        // background is not affected.
        imageView.setImageTintList(ColorStateList.valueOf(color));
    }

    // Capacity for a hash map holding the given number of entries at a 0.75 load factor
    public static final int newCapacity(int $this$newCapacity) {
        // Small counts get one extra slot, for example 2 becomes 3. Medium counts divide by 0.75
        // and add 1, for example 12 becomes 17, so the map does not need to resize when filled. At
        // 2^30 or more the result is capped at Integer.MAX_VALUE, and negative input is returned
        // unchanged.
        if ($this$newCapacity >= 0) {
            if ($this$newCapacity < 3) {
                $this$newCapacity++;
            } else if ($this$newCapacity < 1073741824) {
                $this$newCapacity = (int) ($this$newCapacity / 0.75f + 1.0f);
            } else {
                $this$newCapacity = Integer.MAX_VALUE;
            }
        }
        return $this$newCapacity;
    }
}
