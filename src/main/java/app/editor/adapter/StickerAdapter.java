/*
 * RecyclerView adapter for sticker images named by strings. Each item is a fixed-height ImageView
 * that Glide fills, and a tap returns the same string to the listener.
 */
package app.editor.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

import app.editor.StringListener;

/**
 * Grid items of the sticker picker: each url's image, loaded by Glide; a tap reports the url.
 */
public class StickerAdapter extends RecyclerView.Adapter<StickerAdapter.Holder> {
    public final List<String> urls;
    public final StringListener listener;
    public final Activity activity;

    public StickerAdapter(List<String> urls, StringListener listener, Activity activity) {
        this.urls = urls;
        this.listener = listener;
        this.activity = activity;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView view = new ImageView(parent.getContext());
        // 72 dp converted to pixels: at density 2.0 a row is 144 px tall, at full width.
        int size = Math.round(72 * parent.getResources().getDisplayMetrics().density);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
        view.setScaleType(ImageView.ScaleType.FIT_CENTER);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        String url = urls.get(position);
        // Glide bound to the activity follows its lifecycle. A new load into a recycled ImageView
        // replaces that view's earlier request.
        Glide.with(activity).asBitmap().load(url).into((ImageView) holder.itemView);
        // Set on every bind, so a recycled view reports its current url.
        holder.itemView.setOnClickListener(v -> listener.onResult(url));
    }

    @Override
    public int getItemCount() {
        return urls.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public Holder(View itemView) {
            super(itemView);
        }
    }
}
