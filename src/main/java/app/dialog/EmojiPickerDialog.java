/*
 * Builds a bottom-sheet picker whose grid shows either emoji characters or sticker strings, and
 * hands the caller's EmojiSelectListener to every adapter callback or tab click listener it
 * creates. show must run first: it creates the dialog and binds recyclerView, and in the sticker
 * layout it also binds the six tab fields that showItems, selectTab and resetTabs use. Position 1
 * builds the emoji list from a string-array resource. Position 2 shows the tab bar and loads the
 * first sticker set. Any other value gets the stickers title and a grid with no adapter.
 */
package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.Arrays;

import app.editor.adapter.EmojiAdapter;
import app.editor.adapter.StickerAdapter;
import app.photos.urls.PhotoUrlList;
import maa.emoji_photo_editor_cute_emoji_background.R;
import app.common.AppUtils;
import app.imageutil.ImageUtilKt;

public class EmojiPickerDialog {

    public Context context;
    public Activity activity;
    /**
     * Null until show runs; dismiss and isShowing both treat null as nothing on screen.
     */
    public BottomSheetDialog dialog;
    public TextView recentTab;
    public TextView foodTab;
    public TextView textTab;
    public TextView animalTab;
    public TextView crownsTab;
    public TextView frameTab;
    /**
     * Bound by show; showItems assumes it is already set.
     */
    public RecyclerView recyclerView;
    /**
     * Created by show for position 2 only.
     */
    public PhotoUrlList stickers;


    public EmojiPickerDialog(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
    }


    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    /**
     * Puts a new StickerAdapter over the given strings into the grid, replacing any earlier
     * adapter, then fades the grid in; needs recyclerView from a prior show.
     */
    public final void showItems(String[] items, EmojiSelectListener listener) {

        StickerAdapter myRecyclerViewAdapter2 = new StickerAdapter(Arrays.asList(items), new PaletteTextCallback(EmojiPickerDialog.this, listener), activity);
        myRecyclerViewAdapter2.notifyDataSetChanged();
        recyclerView.setAdapter(myRecyclerViewAdapter2);
        YoYo.with(Techniques.FadeIn).playOn(recyclerView);

    }

    /**
     * Marks one tab as selected with the accent color and underline; resetTabs undoes this on all
     * six tabs.
     */
    public final void selectTab(TextView view) {
        view.setTextColor(AppUtils.getColor(R.color.colorstar));
        view.setBackgroundResource(R.drawable.underline);
    }

    /**
     * Only valid after show(2), because the tab fields stay null until that branch binds them.
     */
    public final void resetTabs() {
        recentTab.setTextColor(Color.GRAY);
        recentTab.setBackground(null);
        foodTab.setTextColor(Color.GRAY);
        foodTab.setBackground(null);
        animalTab.setTextColor(Color.GRAY);
        animalTab.setBackground(null);
        textTab.setTextColor(Color.GRAY);
        textTab.setBackground(null);
        crownsTab.setTextColor(Color.GRAY);
        crownsTab.setBackground(null);
        frameTab.setTextColor(Color.GRAY);
        frameTab.setBackground(null);

    }


    public void show(int position, final EmojiSelectListener listener) {
        LayoutInflater layoutInflater = LayoutInflater.from(activity);

        // Each call makes a new dialog and overwrites the field, so dismiss and isShowing then
        // refer to this instance.
        dialog = new BottomSheetDialog(activity);
        final View view = layoutInflater.inflate(R.layout.common_dialog, null);
        dialog.setContentView(view);
        dialog.setCancelable(true);


        TextView label = (TextView) view.findViewById(R.id.label);

        label.setTypeface(ImageUtilKt.loadTypeface(context));

        if (position == 1) {
            label.setText(AppUtils.getString(R.string.emoji));

        } else {
            label.setText(AppUtils.getString(R.string.stickers));

        }


        recyclerView = (RecyclerView) view.findViewById(R.id.itemsRecyclerView);
        final LinearLayout mainLayout = (LinearLayout) view.findViewById(R.id.main);

        // Four columns for both the emoji and the sticker grid.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 4));

        //Load emoji here
        if (position == 1) {
            mainLayout.setVisibility(View.GONE);
            ArrayList<String> emojiList = new ArrayList<>();
            // Each entry skips its first two characters and reads the rest as a hexadecimal code
            // point; a rest of 1F600 gives 0x1F600, which Character.toChars turns into a two-char
            // surrogate pair.
            for (String items : context.getResources().getStringArray(R.array.photo_editor_emoji)) {
                String emoji = "";
                try {
                    emoji = new String(Character.toChars(Integer.parseInt(items.substring(2), 16)));
                } catch (NumberFormatException e) {
                    // an unparsable code point is added as an empty entry
                }
                emojiList.add(emoji);
            }
            PaletteTextCallback2 myOnListDataListener = new PaletteTextCallback2(EmojiPickerDialog.this, listener);

            recyclerView.setAdapter(new EmojiAdapter(emojiList, myOnListDataListener));

        } else if (position == 2) {

            // Only this branch shows the tab bar and binds the tab fields that resetTabs needs.
            mainLayout.setVisibility(View.VISIBLE);
            recentTab = (TextView) view.findViewById(R.id.recent);
            foodTab = (TextView) view.findViewById(R.id.food);
            textTab = (TextView) view.findViewById(R.id.text);
            animalTab = (TextView) view.findViewById(R.id.animal);
            crownsTab = (TextView) view.findViewById(R.id.crowns);
            TextView emojiTab = (TextView) view.findViewById(R.id.emoji);
            frameTab = (TextView) view.findViewById(R.id.frame);
            foodTab.setOnClickListener(new PaletteOptionClickListener5(this, listener));
            frameTab.setOnClickListener(new PaletteOptionClickListener2(this, listener));
            recentTab.setOnClickListener(new PaletteOptionClickListener4(this, listener));
            textTab.setOnClickListener(new PaletteOptionClickListener(this, listener));
            animalTab.setOnClickListener(new PaletteOptionClickListener3(this, listener));
            crownsTab.setOnClickListener(new PaletteOptionClickListener6(this, listener));

            stickers = new PhotoUrlList();
            // The first sticker set is shown without any tab being marked selected.
            showItems(stickers.photoUrlsSet1, listener);


        }


        // Showing a window for a finishing activity can fail with a bad-token error, so the sheet
        // is skipped then.
        if (!(activity.isFinishing() || isShowing())) dialog.show();

    }

    /**
     * Receives the string of the picked item; show passes it into every callback and click
     * listener it builds.
     */
    public interface EmojiSelectListener {

        void onItemSelected(String url);
    }
}
