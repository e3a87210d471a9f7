/*
 * Keeps a list in step with a multi-choice dialog: checking a box adds items[which], and
 * unchecking removes the first equal entry.
 */
package app.editor;

import android.content.DialogInterface;

import java.util.ArrayList;

public final class MultiChoiceListener implements DialogInterface.OnMultiChoiceClickListener {
    public final ArrayList selected;
    public final String[] items;

    public MultiChoiceListener(ArrayList arrayList, String[] items) {
        this.selected = arrayList;
        this.items = items;
    }

    @Override // android.content.DialogInterface.OnMultiChoiceClickListener
    public final void onClick(DialogInterface dialogInterface, int which, boolean isChecked) {
        ArrayList arrayList = this.selected;
        String[] items = this.items;
        if (isChecked) {
            arrayList.add(items[which]);
        } else {
            // remove(Object) drops one matching entry and does nothing if none is present.
            arrayList.remove(items[which]);
        }
    }
}
