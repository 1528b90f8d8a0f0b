package app.ui.margin;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.xwray.groupie.GroupAdapter;
import com.xwray.groupie.GroupieViewHolder;
import com.xwray.groupie.Item;

import tv.every.delishkitchen.R;

/**
 * One row of a list that scrolls its own rows sideways: the given adapter shown in a horizontal
 * list inside the outer one.
 */
public final class MarginGroup extends Item<GroupieViewHolder> {
    private final GroupAdapter adapter;

    public MarginGroup(GroupAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int getLayout() {
        return R.layout.margin_group;
    }

    @Override
    public void bind(@NonNull GroupieViewHolder viewHolder, int position) {
        RecyclerView list = (RecyclerView) viewHolder.itemView;
        list.setLayoutManager(new LinearLayoutManager(list.getContext(), RecyclerView.HORIZONTAL, false));
        list.setAdapter(adapter);
    }
}
