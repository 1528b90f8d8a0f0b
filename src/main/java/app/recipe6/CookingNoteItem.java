/*
 * Fixed, non-clickable row whose note text posts a cooking-note click event to the shared event
 * bus when tapped.
 */
package app.recipe6;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import app.event.EventRelay;
import app.event.FlyerViewerEvent;

import tv.every.delishkitchen.R;

import com.xwray.groupie.GroupieViewHolder;
import com.xwray.groupie.Item;

public final class CookingNoteItem extends Item {
    public CookingNoteItem() {
        // Every instance uses id 0, so Groupie cannot tell two of these rows apart by id.
        super(0L);
    }

    @Override
    public int getLayout() {
        return R.layout.item_recipe_description_cooking_note;
    }

    @Override
    public int getSpanSize(int spanCount, int position) {
        return spanCount;
    }

    @Override
    public boolean isClickable() {
        // The row as a whole is not clickable; only the text view set up in bind reacts to taps.
        return false;
    }

    @Override
    public void bind(GroupieViewHolder viewHolder, int listPosition) {
        AppCompatTextView cookingNoteTextView = (AppCompatTextView) viewHolder.itemView.findViewById(R.id.text_view);
        cookingNoteTextView.setOnClickListener(CookingNoteItem::onNoteClick);
    }

    private static void onNoteClick(View view) {
        // Any subscriber to the shared bus gets a FlyerViewerEvent tagged
        // "SIMPLE_COOKING_NOTE_CLICK".
        EventRelay.INSTANCE.getBus().post(new FlyerViewerEvent("SIMPLE_COOKING_NOTE_CLICK"));
    }

}
