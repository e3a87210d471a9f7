/*
 * Add button handler for the text dialog. It turns the typed text into a text sticker using the
 * helper's current typeface and colour, fits the text into the sticker's box, adds the sticker to
 * the activity's sticker view and closes the dialog. Empty input only shows a toast. Fitting first
 * shrinks the font in steps of 2 down to the minimum size. If the text still overflows at that
 * size, the last line that fits is trimmed and an ellipsis is appended.
 */
package app.dialog;

import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.View;
import android.widget.EditText;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ToastUtils;

import maa.emoji_photo_editor_cute_emoji_background.R;
import maa.emoji_photo_editor_cute_emoji_background.ui.activites.BaseActivity;
import maa.emoji_photo_editor_cute_emoji_background.ui.views.sticker.StickerView;

import app.editor.listeners.ActivityHolderCallback;
import app.photos.urls.AddStickerRunnable;
import app.photos.urls.StickerText;
import app.photos.urls.StickerTextDrawable;
import app.common.AppUtils;

public final class StickerAddClickListener implements android.view.View.OnClickListener {

    public final FontDialogHelper helper;
    public final EditText input;
    public final FontDialogHelper.FontDialogCallback callback;

    public StickerAddClickListener(FontDialogHelper helper, EditText input, FontDialogHelper.FontDialogCallback callback) {
        this.helper = helper;
        this.input = input;
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        FontDialogHelper dialogHelper = this.helper;
        EditText editText = this.input;
        FontDialogHelper.FontDialogCallback dialogCallback = this.callback;
        if (!editText.getText().toString().isEmpty()) {
            StickerText stickerText = new StickerText(editText.getText().toString(), dialogHelper.typeface, dialogHelper.textColor);
            // Kept on the helper as the most recently created text.
            dialogHelper.stickerText = stickerText;
            // The callback must be an ActivityHolderCallback; its activity owns the sticker view
            // that receives the sticker.
            BaseActivity activity = ((ActivityHolderCallback) dialogCallback).activity;
            StickerView stickerView = activity.stickerView;
            StickerTextDrawable sticker = new StickerTextDrawable(activity.getApplicationContext());
            sticker.drawable = ContextCompat.getDrawable(AppUtils.getAppContext(), R.drawable.sticker_transparent_background);
            // Both the bounds and the text box span the sticker's full size, so the text is fitted
            // to the whole sticker.
            sticker.realBounds.set(0, 0, sticker.getWidth(), sticker.getHeight());
            sticker.textRect.set(0, 0, sticker.getWidth(), sticker.getHeight());
            sticker.text = stickerText.text;
            Typeface typeface = stickerText.typeface;
            sticker.textPaint.setTypeface(typeface);
            int color = stickerText.color;
            sticker.textPaint.setColor(color);
            sticker.alignment = Layout.Alignment.ALIGN_CENTER;
            int height = sticker.textRect.height();
            int width = sticker.textRect.width();
            String text = sticker.text;
            // Fitting and building the layout are both skipped for empty text or a zero-sized box.
            if (text != null && text.length() > 0 && height > 0 && width > 0) {
                float textSize = sticker.maxTextSize;
                // A maximum size that is not positive also skips fitting.
                if (!(textSize <= 0.0F)) {
                    int textHeight;
                    // Shrink the text size until the text fits or the minimum size is reached
                    for (textHeight = sticker.getTextHeight(text, width, textSize); textHeight > height; textHeight = sticker.getTextHeight(text, width, textSize)) {
                        float minTextSize = sticker.minTextSize;
                        if (!(textSize > minTextSize)) {
                            break;
                        }

                        // Steps of 2, clamped to the minimum. With max 20 and min 7, the sizes
                        // tried are 20, 18, 16, 14, 12, 10, 8 and 7, and then the loop stops.
                        textSize = Math.max(textSize - 2.0F, minTextSize);
                    }

                    // Still too high at the minimum size: cut the last visible line and add an ellipsis
                    if (textSize == sticker.minTextSize && textHeight > height) {
                        // Measures on a copy of the paint, so the sticker's own paint is not
                        // changed until the final size is set.
                        TextPaint paint = new TextPaint(sticker.textPaint);
                        paint.setTextSize(textSize);
                        StaticLayout layout = new StaticLayout(text,
                                paint,
                                width,
                                Layout.Alignment.ALIGN_NORMAL,
                                sticker.lineSpacingMultiplier,
                                0.0F,
                                false);
                        if (layout.getLineCount() > 0) {
                            // getLineForVertical(height) is the line at the box's bottom edge, and
                            // the line before it is the last one fully inside. A result of -1
                            // means nothing is trimmed.
                            int lastLine = layout.getLineForVertical(height) - 1;
                            if (lastLine >= 0) {
                                int lineStart = layout.getLineStart(lastLine);
                                int lineEnd = layout.getLineEnd(lastLine);
                                float lineWidth = layout.getLineWidth(lastLine);
                                float ellipsisWidth = paint.measureText("…");

                                // Drops one character at a time from the end of that line while
                                // the measured line plus the ellipsis is wider than the box.
                                for (; width < lineWidth + ellipsisWidth; lineWidth = paint.measureText(text.subSequence(lineStart,
                                        lineEnd + 1).toString())) {
                                    lineEnd--;
                                }

                                // Everything after the cut is discarded, including any later
                                // lines.
                                sticker.text = text.subSequence(0, lineEnd) + "…";
                            }
                        }
                    }

                    // The final layout uses the fitted size and the box width; unlike the
                    // measuring layout, its last argument includes font padding.
                    sticker.textPaint.setTextSize(textSize);
                    sticker.staticLayout = new StaticLayout(sticker.text,
                            sticker.textPaint,
                            sticker.textRect.width(),
                            sticker.alignment,
                            sticker.lineSpacingMultiplier,
                            0.0F,
                            true);
                }
            }

            // Until the view is laid out its size is not known, so the add is deferred with post.
            if (stickerView.isLaidOut()) {
                stickerView.addSticker(sticker, 1);
            } else {
                stickerView.post(new AddStickerRunnable(stickerView, sticker, 1));
            }
        } else {
            ToastUtils.showShort(AppUtils.getString(R.string.empty_edit));
        }

        // The dialog closes in both branches, including after the empty-input toast.
        dialogHelper.dialog.dismiss();
    }
}
