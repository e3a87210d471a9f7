/*
 * Lays out and draws a fixed 20 by 31 grid of icon tiles over an optional background bitmap, as an
 * Android custom view. Layout knobs (scale, padding, spacing, shear) feed the size and spacing
 * getters, and updateTiles turns them into each tile's position and size around the center that
 * onMeasure records. Pattern presets, flip and rotate setters change per-tile rotation, scale and
 * the dirty flag, which onDraw uses to pick between each tile's two bitmaps. The constructor
 * leaves every tile at zero size, so nothing is drawn until some setter or preset calls
 * updateTiles.
 */
package app.pattern;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;

import app.editor.ImageCropper;
import app.imageutil.ImageUtilKt;

import java.io.IOException;
import java.io.InputStream;
import java.util.Random;

/**
 * Every loop below hard-codes 20 rows and 31 columns, which must stay in step with the dimensions
 * of the tiles array.
 */
public class PatternView extends View {

    public String iconPath = "icon/01.png";
    public Bitmap icon;
    public Bitmap flippedIcon;
    public Bitmap background;
    public int padding = 50;
    public int centerX;
    public int centerY;
    public int viewWidth;
    public int viewHeight;
    /**
     * Each tile is created in the constructor and reused, so every setter mutates these objects in
     * place rather than replacing them.
     */
    public final ImageCropper[][] tiles = new ImageCropper[20][31];
    /**
     * Base multiplier for tile size and padding; at 0.78 a tile is (int)(200 * 0.78) = 156 pixels.
     */
    public float scale = 0.78f;
    public float spacingScale = 1;
    public float shearXFactor = 0;
    public float shearYFactor = 0;
    /**
     * Only stored and returned; no layout calculation reads it.
     */
    public int scaleProgress;

    /**
     * Tiles are built with zero position and size, and onDraw skips zero-sized tiles until
     * updateTiles assigns real values.
     */
    public PatternView(Context context) {
        super(context);
        loadIcon();
        int rows = 20;
        int cols = 31;

        for (int i = 0; i < rows; i++) {
            for (int j = 0; j < cols; j++) {
                tiles[i][j] = new ImageCropper(0, 0, 0, 0, icon, flippedIcon);
            }
        }
    }

    /**
     * If the asset at iconPath cannot be loaded, the default icon is used instead, so flipBitmap
     * gets a bitmap as long as the default asset exists.
     */
    public final void loadIcon(){
        icon = ImageUtilKt.loadAssetBitmap(getContext(), iconPath);
        if (icon == null) {

            icon = ImageUtilKt.loadAssetBitmap(getContext(), "icon/01.png");
        }
        flippedIcon = ImageUtilKt.flipBitmap(icon, true, false);
    }

    /**
     * Reads centerX and centerY from onMeasure, so calling this before the first measure pass lays
     * the grid out around the origin.
     */
    public void updateTiles() {
        int rows = 20;
        int cols = 31;
        // Subtracting these half counts gives signed offsets from the grid middle: rows run from
        // -10 to 9 and columns from -15 to 15.
        int halfRows = rows / 2; // 10
        int halfCols = cols / 2; // 15
        int scaledSize = getSize();
        int spacing = getSpacingIcon();
        int shearX = getShearX();
        int shearY = getShearY();
        for (int i = 0; i < rows; i++) {
            int offsetY = i - halfRows;
            int shearOffsetX = offsetY * shearY;
            for (int j = 0; j < cols; j++) {
                int offsetX = j - halfCols; // Ví dụ: -15, -14, …, 15

                ImageCropper tile = tiles[i][j];

                // The row offset moves tiles along x and the column offset moves them along y,
                // with each axis sheared by the other offset. With center (540, 960), size 156,
                // spacing 195 and no shear, tile [0][0] lands at x = 540 - 78 + 10 * 195 = 2412
                // and y = 960 - 78 + 15 * 195 = 3807.
                int newX = centerX - (scaledSize / 2) - (offsetY * spacing) + (offsetX * shearX);
                int newY = centerY - (scaledSize / 2) - (offsetX * spacing) + shearOffsetX;
                tile.x = newX;
                tile.y = newY;
                tile.width = getSize();
                tile.height = getSize();
                // Called after x, y, width and height are assigned, so the crop rectangle that
                // onDraw uses reflects the new geometry.
                tile.updateCropRect();// cập nhật cropRect sau khi set kích thước/vị trí
            }
        }
        // Positions change only the tile objects, so a redraw has to be requested explicitly.
        invalidate();
    }


    public int getPadding() {
        return (int) (padding * scale);
    }

    public ImageCropper[][] getPatterIcons() {
        return tiles;
    }

    public int getScaleProgress() {
        return scaleProgress;
    }

    /**
     * Turns the scale back into a progress-style integer by removing the 0.4 offset and
     * multiplying by 100.
     */
    public int getScaleView() {
        return (int) ((scale - 0.4f) * 100);
    }

    /**
     * Shear is a fraction of the tile step; with factor 0.25 and spacing 195 each column shifts x
     * by (int)(48.75) = 48 pixels.
     */
    public int getShearX() {
        return (int) (shearXFactor * getSpacingIcon());
    }

    public int getShearY() {
        return (int) (shearYFactor * getSpacingIcon());
    }

    public int getSize() {
        return (int) (200 * scale);
    }

    /**
     * One tile step is the scaled padding plus the tile size times spacingScale; at the defaults
     * this is 39 + 156 = 195 pixels.
     */
    public int getSpacingIcon() {
        return (int) (getPadding() + (getSize() * spacingScale));
    }

    /**
     * Inverse of the spacing slider mapping, so spacingScale 1 reports 100.
     */
    public int getSpacingView() {
        return (int) (spacingScale * 100);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The background is drawn first, into a rectangle computed from the full measured view
        // bounds, so the tiles always sit on top of it.
        if (background != null) {
            Rect dstRect = ImageUtilKt.centerCropRect(background, 0, 0, viewWidth, viewHeight);
            canvas.drawBitmap(background, null, dstRect, null);
        }

        for (int i = 0; i < 20; i++) {
            for (int j = 0; j < 31; j++) {
                ImageCropper tile = tiles[i][j];
                // Skips tiles that have no size yet or whose crop rectangle has not been built,
                // which covers every tile before the first updateTiles.
                if (tile.width == 0 || tile.height == 0 || tile.cropRect == null) {
                    continue;
                }
                // Each rotation is wrapped in save and restore so that it applies to one tile and
                // does not build up across the grid.
                canvas.save();
                float rotation = tile.rotation;
                // Rotating about the tile center turns the tile in place instead of swinging it
                // around the canvas origin.
                float pivotX = tile.width / 2 + tile.x;
                float pivotY = tile.height / 2 + tile.y;
                canvas.rotate(rotation, pivotX, pivotY);

                // The dirty flag only selects which of the tile's two bitmaps is drawn into the
                // same crop rectangle.
                if (tile.dirty) {
                    canvas.drawBitmap(tile.overlayBitmap, null, tile.cropRect, null);
                } else {
                    canvas.drawBitmap(tile.sourceBitmap, null, tile.cropRect, null);
                }
                canvas.restore();
            }
        }
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Stores the size the parent offered, and the center derived from it anchors the grid in
        // updateTiles.
        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        viewHeight = MeasureSpec.getSize(heightMeasureSpec);
        centerX = viewWidth / 2;
        centerY = viewHeight / 2;
    }

    public void setFlipX(boolean isFlip) {
        for (int i = 0; i < 20; i++) {
            // Only even columns are touched, so odd columns keep whatever dirty state they had
            // before.
            for (int j = 0; j < 31; j += 2) {
                tiles[i][j].dirty = isFlip;
            }
        }
        invalidate();
    }

    public void setFlipY(boolean isFlip) {
        for (int i = 0; i < 20; i++) {
            for (int j = 0; j < 31; j++) {
                // Marks a checkerboard: the cell [0][0] matches, [0][1] does not, and [1][1] does;
                // a negative difference gives a remainder of 0 or -1, so the test holds on both
                // sides.
                if ((j - i) % 2 == 0) {
                    tiles[i][j].dirty = isFlip;
                }
            }
        }
        invalidate();
    }

    public void setNoColorBackground(int color) {
        setBackgroundColor(color);
    }

    /**
     * Maps a 0..1 slider onto 0..300 pixels before scaling; 0.5 gives padding 150, which becomes
     * (int)(150 * 0.78) = 117 at the default scale.
     */
    public void setPadding(float padding) {
        this.padding = (int) (300 * padding);
        updateTiles();
    }

    /**
     * A failed read from the content resolver falls back to the bundled default icon, and every
     * tile then gets the new pair of bitmaps.
     */
    public void setPathIcon(Uri uriIcon) {
        try {
            icon = MediaStore.Images.Media.getBitmap(
                    getContext().getContentResolver(),
                    uriIcon
            );
        } catch (IOException e) {
            e.printStackTrace();
            icon = null;
        }

        // Nếu load thất bại → dùng icon mặc định
        if (icon == null) {
            icon = ImageUtilKt.loadAssetBitmap(getContext(), "icon/01.png");
        }

        flippedIcon = ImageUtilKt.flipBitmap(icon, true, false);

        // Cập nhật lại toàn bộ tiles
        for (int i = 0; i < 20; i++) {
            for (int j = 0; j < 31; j++) {
                tiles[i][j].setBitmaps(icon, flippedIcon);
            }
        }

        invalidate();
    }



    /**
     * A single Random is shared by every tile in the randomized presets. Each preset resets shear
     * and spacing, sets rotation, scale and dirty per tile, refreshes the crop rectangle, and then
     * calls updateTiles so positions follow the new shear.
     */
    public void setPatterType(PatternType type) {
        Random random = new Random();
        switch (type) {
            case VANILLA: {
                this.shearXFactor = 0;
                this.shearYFactor = 0;
                this.spacingScale = 1;

                for (int i = 0; i < 20; i++) {
                    for (int j = 0; j < 31; j++) {
                        tiles[i][j].rotation = 0;
                        tiles[i][j].scale = 1f;
                        tiles[i][j].updateCropRect();
                        tiles[i][j].dirty = false;
                    }
                }

                updateTiles();
                invalidate();
                break;
            }

            case CLASSY: {
                this.shearXFactor = 0.25f;
                this.shearYFactor = 0;
                this.spacingScale = 1;

                for (int i = 0; i < 20; i++) {
                    for (int j = 0; j < 31; j++) {
                        tiles[i][j].rotation = 0;
                        tiles[i][j].scale = 1f;
                        tiles[i][j].updateCropRect();
                        tiles[i][j].dirty = false;
                    }
                }

                updateTiles();
                invalidate();
                break;
            }

            case CHIC: {
                this.shearXFactor = 0;
                this.shearYFactor = 0.5f;
                this.spacingScale = 1;

                for (int i = 0; i < 20; i++) {
                    for (int j = 0; j < 31; j++) {
                        tiles[i][j].rotation = 0;
                        tiles[i][j].scale = 1f;
                        tiles[i][j].updateCropRect();
                        tiles[i][j].dirty = false;
                    }
                }

                updateTiles();
                invalidate();
                break;
            }

            case SWANK: {
                this.shearXFactor = 0;
                this.shearYFactor = 0;
                this.spacingScale = 1;

                for (int i = 0; i < 20; i++) {
                    for (int j = 0; j < 31; j++) {
                        // Alternates by column: even columns get the dirty bitmap.
                        tiles[i][j].dirty = j %2 == 0;
                        tiles[i][j].rotation = 0;
                        tiles[i][j].scale = 1f;
                        tiles[i][j].updateCropRect();

                    }
                }

                updateTiles();
                invalidate();
                break;
            }

            case FLIPPY: {
                this.shearXFactor = 0;
                this.shearYFactor = 0.5f;
                this.spacingScale = 1;

                for (int i = 0; i < 20; i++) {
                    for (int j = 0; j < 31; j++) {
                        // Alternates by row while also applying vertical shear.
                        tiles[i][j].dirty = i %2 == 0;
                        tiles[i][j].rotation = 0;
                        tiles[i][j].scale = 1f;
                        tiles[i][j].updateCropRect();

                    }
                }

                updateTiles();
                invalidate();
                break;
            }

            case ZINGGI: {
                this.shearXFactor = 0;
                this.shearYFactor = 0;
                this.spacingScale = 1;

                for (int i = 0; i < 20; i++) {
                    for (int j = 0; j < 31; j++) {
                        // Turns checkerboard cells upside down and leaves the rest upright.
                        tiles[i][j].rotation = ((j - i) % 2 == 0) ? 180 : 0;
                        tiles[i][j].dirty = false;
                        tiles[i][j].scale = 1f;
                        tiles[i][j].updateCropRect();
                    }
                }

                updateTiles();
                invalidate();
                break;
            }

            case FLY: {
                this.shearXFactor = 0;
                this.shearYFactor = 0.5f;
                this.spacingScale = 1;

                for (int i = 0; i < 20; i++) {
                    for (int j = 0; j < 31; j++) {
                        // Picks either 0..59 or 180..239 and then subtracts 30, giving a tilt of
                        // -30..29 or 150..209 degrees; the modulo keeps negative values as they
                        // are, so -30 stays -30.
                        int rotation = random.nextBoolean() ? random.nextInt(60) : random.nextInt(60) + 180;
                        rotation -= 30;

                        tiles[i][j].rotation = rotation % 360;
                        tiles[i][j].dirty = false;
                        tiles[i][j].scale = 1f;
                        tiles[i][j].updateCropRect();
                    }
                }

                updateTiles();
                invalidate();
                break;
            }

            case SIMPLETON: {
                this.shearXFactor = 0;
                this.shearYFactor = 0.25f;
                this.spacingScale = 1;

                for (int i = 0; i < 20; i++) {
                    for (int j = 0; j < 31; j++) {
                        // Each tile is independently upright or upside down and independently
                        // dirty or not, so the pattern changes on every call.
                        tiles[i][j].rotation = (random.nextBoolean() ? 0 : 180) % 360;
                        tiles[i][j].dirty = random.nextBoolean();
                        tiles[i][j].scale = 1f;
                        tiles[i][j].updateCropRect();
                    }
                }

                updateTiles();
                invalidate();
                break;
            }

            case TWINKLE: {
                this.shearXFactor = 0;
                this.shearYFactor = 0.5f;
                this.spacingScale = 1;

                for (int i = 0; i < 20; i++) {
                    for (int j = 0; j < 31; j++) {
                        int rotation = random.nextBoolean() ? random.nextInt(60) : random.nextInt(60) + 180;
                        rotation -= 30;

                        tiles[i][j].rotation = rotation % 360;
                        tiles[i][j].dirty = false;
                        // nextInt(51) gives 0..50, so the tile scale ranges from 50/100 to
                        // 100/100.
                        tiles[i][j].scale = (random.nextInt(51) + 50) / 100f; // [0.5, 1]
                        tiles[i][j].updateCropRect();
                    }
                }

                updateTiles();
                invalidate();
                break;
            }

            default:
                break;
        }
    }


    /**
     * Maps a 0..1 fraction to whole degrees, so 0.25 gives 90 and 1.0 wraps to 0. It overrides
     * every tile's rotation, including random preset angles, and only redraws, because rotation is
     * applied in onDraw.
     */
    public void setRotate(float angle) {
        int rotation = (int) (angle*360);
        for (int i = 0; i < 20; i++) {
            for (int j = 0; j < 31; j++) {
                tiles[i][j].rotation = rotation % 360;
            }
        }
        invalidate();
    }

    public void setScale(float scale) {
        this.scale = scale;
        updateTiles();
    }

    /**
     * Stored without affecting layout, so it can be read back with getScaleProgress.
     */
    public void setScaleProgress(int scaleProgress) {
        this.scaleProgress = scaleProgress;
    }

    public void setScaleSpacing(float spacing) {
        this.spacingScale = spacing;
        updateTiles();
    }

    public void setShearX(float scale) {
        this.shearXFactor = scale;
        updateTiles();
    }

    public void setShearY(float scale) {
        this.shearYFactor = scale;
        updateTiles();
    }

    /**
     * Replaces the background and redraws; if decoding fails, background becomes null and only the
     * tiles are drawn.
     */
    public void setUriBackground(Uri uri) {
        final Context con = getContext();
        // The ExifInterface constructor that takes an InputStream needs API 24, so only this
        // branch corrects orientation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Bitmap bmp = null;
            // Two streams are opened because the bounds-only decode consumes the first one, and
            // the full decode needs a fresh read from the start.
            try (InputStream boundsStream = con.getContentResolver().openInputStream(uri);
                 InputStream stream = con.getContentResolver().openInputStream(uri)) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                BitmapFactory.decodeStream(boundsStream, null, options);

                // A sample size of 1 decodes at full resolution whatever the bounds pass reported.
                options.inSampleSize = 1;
                // Decode bitmap with inSampleSize set
                options.inJustDecodeBounds = false;
                bmp = BitmapFactory.decodeStream(stream, null, options);
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (bmp != null) {
                // A third stream is opened for EXIF because both decode streams have already been
                // read.
                try (InputStream exifStream = con.getContentResolver().openInputStream(uri)) {
                    ExifInterface exif = new ExifInterface(exifStream);
                    int rotation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
                    Bitmap rotatedBitmap = null;
                    switch (rotation) {
                        case ExifInterface.ORIENTATION_ROTATE_90:
                            rotatedBitmap = ImageUtilKt.rotateBitmap(bmp, 90);
                            break;
                        case ExifInterface.ORIENTATION_ROTATE_180:
                            rotatedBitmap = ImageUtilKt.rotateBitmap(bmp, 180);
                            break;
                        case ExifInterface.ORIENTATION_ROTATE_270:
                            rotatedBitmap = ImageUtilKt.rotateBitmap(bmp, 270);
                            break;
                        case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
                            rotatedBitmap = ImageUtilKt.flipBitmap(bmp, true, false);
                            break;
                        case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                            rotatedBitmap = ImageUtilKt.flipBitmap(bmp, false, true);
                            break;
                        case ExifInterface.ORIENTATION_NORMAL:
                        default:
                            rotatedBitmap = bmp;
                    }
                    // The original is recycled only when a new rotated or flipped bitmap was
                    // created, so the normal case keeps the bitmap it decoded.
                    if (bmp != rotatedBitmap) {
                        bmp.recycle();
                        bmp = rotatedBitmap;
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            background = bmp;
        } else {
            // On older versions the image is decoded as is, without bounds or orientation
            // handling.
            Bitmap bmp = null;
            try (InputStream stream = con.getContentResolver().openInputStream(uri)) {
                bmp = BitmapFactory.decodeStream(stream);
            } catch (IOException e) {
                try {
                    e.printStackTrace();
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
            background = bmp;
        }

        invalidate();
    }

    /**
     * A null bitmap falls back to the bundled default icon, and the flipped copy is rebuilt from
     * whichever icon ends up in use.
     */
    public void setPathIcon(Bitmap icon) {
        this.icon = icon;

        // Nếu load thất bại → dùng icon mặc định
        if (icon == null) {
            this.icon = ImageUtilKt.loadAssetBitmap(getContext(), "icon/01.png");
        }

        this.flippedIcon = ImageUtilKt.flipBitmap(this.icon, true, false);

        // Cập nhật lại toàn bộ tiles
        for (int i = 0; i < 20; i++) {
            for (int j = 0; j < 31; j++) {
                tiles[i][j].setBitmaps(this.icon, this.flippedIcon);
            }
        }

        invalidate();
    }

    /**
     * Goes through loadIcon, so a bad asset path also falls back to the default icon before the
     * tiles are updated.
     */
    public void setPathIcon(String iconPath){
        this.iconPath = iconPath;
        loadIcon();
        // Cập nhật lại toàn bộ tiles
        for (int i = 0; i < 20; i++) {
            for (int j = 0; j < 31; j++) {
                tiles[i][j].setBitmaps(icon, flippedIcon);
            }
        }

        invalidate();
    }

    /**
     * Preset names handled by setPatterType; its default branch leaves the view unchanged.
     */
    public enum PatternType {
        VANILLA, CLASSY, CHIC, SWANK, FLIPPY, ZINGGI, FLY, SIMPLETON, TWINKLE
    }
}
