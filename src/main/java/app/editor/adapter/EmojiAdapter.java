/*
 * RecyclerView adapter that shows emoji strings as large centred text and passes the tapped one to
 * a StringListener. Its item views are built in code, not from a layout file.
 */
package app.editor.adapter;

import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.editor.StringListener;

/**
 * Grid items of the emoji picker: one centred emoji each; a tap reports that emoji.
 */
public class EmojiAdapter extends RecyclerView.Adapter<EmojiAdapter.Holder> {
    /**
     * The list is kept as given, not copied; changes to it show only after the adapter is
     * notified.
     */
    public final List<String> emojis;
    public final StringListener listener;

    public EmojiAdapter(List<String> emojis, StringListener listener) {
        this.emojis = emojis;
        this.listener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView view = new TextView(parent.getContext());
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Sizes in sp follow the user's font scale, so larger system text makes taller rows.
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32);
        view.setGravity(Gravity.CENTER);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        String emoji = emojis.get(position);
        ((TextView) holder.itemView).setText(emoji);
        // The listener is set on every bind because a recycled view keeps its old one. The lambda
        // captures this position's emoji.
        holder.itemView.setOnClickListener(v -> listener.onResult(emoji));
    }

    @Override
    public int getItemCount() {
        return emojis.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public Holder(View itemView) {
            super(itemView);
        }
    }
}
