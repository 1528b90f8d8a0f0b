/*
 * Lists flyer thumbnails in a RecyclerView and marks one selected position with a rounded border.
 * Tapping a thumbnail posts its index on the EventRelay bus, and FlyerViewerFragment answers by
 * moving its pager. setSelectedPosition moves the border and rebinds every item.
 */
package flyer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView.Adapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import app.event.EventRelay;
import app.event.IntBusEvent;

import com.bumptech.glide.RequestBuilder;

import java.util.ArrayList;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import tv.every.delishkitchen.R;
import tv.every.delishkitchen.core.model.flyer.FlyerDto;

public final class FlyerThumbnailAdapter extends Adapter<ViewHolder> {
    private final ArrayList dataSet;
    /**
     * Starts at 0, so the first thumbnail has the border until setSelectedPosition is called.
     */
    private int selectedPosition;

    public FlyerThumbnailAdapter(ArrayList dataSet) {
        super();

        Intrinsics.checkNotNullParameter(dataSet, "dataSet");
        this.dataSet = dataSet;
    }

    /**
     * Posts the bound position as an IntBusEvent, and the clicked view is not used.
     */
    private static final void onThumbnailClick(int position, View view) {
        EventRelay.INSTANCE.getBus().post(new IntBusEvent("FLYER_VIEWER_THUMBNAIL_CLICK", position));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        FlyerThumbnailAdapter.ThumbnailViewHolder thumbnailHolder = (FlyerThumbnailAdapter.ThumbnailViewHolder) holder;
        Object item = this.dataSet.get(position);
        Intrinsics.checkNotNullExpressionValue(item, "dataSet[position]");
        // Selection is worked out here on every bind, so a holder's border follows the current
        // selectedPosition.
        thumbnailHolder.bind(((FlyerDto) item), position == this.selectedPosition);
        // The lambda captures the position at bind time. Each bind sets a fresh listener in place
        // of the old one, so a recycled holder posts its new index.
        holder.itemView.setOnClickListener(view -> this.onThumbnailClick(position, view));
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return FlyerThumbnailAdapter.ThumbnailViewHolder.Companion.create(parent);
    }

    /**
     * notifyDataSetChanged rebinds all items, which clears the old border and draws the new one. A
     * value outside the list leaves no item with a border.
     */
    public final void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.dataSet.size();
    }

    public static final class ThumbnailViewHolder extends ViewHolder {

        public static final FlyerThumbnailAdapter.ThumbnailViewHolder.Companion Companion = new Companion((DefaultConstructorMarker) null);
        private final Context context;
        private final ImageView image;

        public ThumbnailViewHolder(final View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            // Keeps the item view's context for Glide and for drawable lookups.
            this.context = itemView.getContext();
            View view = itemView.findViewById(R.id.flyer_thumbnail_image);
            Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.flyer_thumbnail_image)");
            this.image = (ImageView) view;
        }

        public final void bind(FlyerDto data, boolean selected) {
            Intrinsics.checkNotNullParameter(data, "data");
            ((RequestBuilder) com.bumptech.glide.Glide.with(this.context).load(data.getSmallImageUrl()).centerCrop()).into(this.image);
            // Setting null when not selected is needed because holders are recycled, and without
            // it a reused view would keep the border from an earlier selected item.
            this.image.setBackground(selected ? ContextCompat.getDrawable(this.context, R.drawable.border_rounded_flyer_thumbnail) : null);
        }

        public static final class Companion {

            private Companion() {
            }

            public Companion(DefaultConstructorMarker marker) {
                this();
            }

            public final FlyerThumbnailAdapter.ThumbnailViewHolder create(final ViewGroup parent) {
                Intrinsics.checkNotNullParameter(parent, "parent");
                Object companion = FlyerThumbnailAdapter.ThumbnailViewHolder.Companion;
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                // Passes the parent for layout parameters but does not attach the view, because
                // the RecyclerView attaches it itself.
                View view = inflater.inflate(R.layout.layout_flyer_viewer_thumbnail_item, parent, false);
                Intrinsics.checkNotNullExpressionValue(view, "from(parent.context).inf…nail_item, parent, false)");
                return new FlyerThumbnailAdapter.ThumbnailViewHolder(view);
            }

        }
    }
}
