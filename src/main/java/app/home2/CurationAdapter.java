/*
 * RecyclerView adapter that shows a list of curations with one view type, using holders made by
 * CurationViewHolder. The column count is worked out once from the Context given to the
 * constructor and passed to each holder it creates. A tap on an item posts a CurationBusEvent
 * tagged HOME_CURATION_ITEM_CLICK on the shared EventRelay bus instead of calling a listener.
 */
package app.home2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.event.CurationBusEvent;
import app.event.EventRelay;
import app.recipe.item.CurationViewHolder;
import util.ScreenUtils;

import tv.every.delishkitchen.R;
import tv.every.delishkitchen.core.model.curation.CurationDto;

public final class CurationAdapter extends RecyclerView.Adapter {
    public static final Companion Companion = new Companion(null);
    private final List<CurationDto> dataSet;
    private final int spanCount;

    public static final class Companion {
        private Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }

    public CurationAdapter(Context context, List<CurationDto> dataSet) {
        this.dataSet = dataSet;
        // Phone gives 1, tablet landscape 3, tablet portrait 2. The value is fixed when the
        // adapter is built, so after a rotation only a new adapter picks up the new count.
        this.spanCount = !ScreenUtils.isTablet(context) ? 1 : ScreenUtils.isLandscape(context) ? 3 : 2;
    }

    @Override
    public int getItemCount() {
        return this.dataSet.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return CurationViewHolder.companion.create(viewGroup, this.spanCount);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CurationViewHolder curationViewHolder = (CurationViewHolder) holder;
        CurationDto curationDto = this.dataSet.get(position);
        curationViewHolder.bind(curationDto);
        // The listener is replaced on every bind, so a recycled holder always posts the curation
        // it currently shows.
        holder.itemView.setOnClickListener(view -> onCurationItemClick(curationDto, view));
    }

    private static final void onCurationItemClick(CurationDto curationDto, View view) {
        // Any subscriber on the bus sees this event, and the tag string is how it tells this click
        // apart from other curation events.
        EventRelay.INSTANCE.getBus().post(new CurationBusEvent("HOME_CURATION_ITEM_CLICK", curationDto));
    }

    @Override
    public int getItemViewType(int position) {
        // Returns a layout id as the only view type, so every row shares one pool of recycled
        // holders.
        return R.layout.layout_curation_item;
    }
}
