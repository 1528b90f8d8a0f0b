/*
 * Feeds the point-exchange RecyclerView a fixed layout: the point summary, a detail row, then
 * either a products heading with one cell per product or a retry section, and finally a footer.
 * The header and product list are kept in fields; each setter stores its value and rebuilds the
 * whole list through submitItems, which hands it to ListAdapter for diffing with
 * PointDiffCallback. Each entry kind maps to a view type equal to its companion object's hash
 * code, and getItemViewType and onCreateViewHolder use that same mapping.
 */
package app.module;

import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import tv.every.delishkitchen.core.model.Feedable;
import tv.every.delishkitchen.core.model.point.PointDto;
import tv.every.delishkitchen.core.model.point.PointProductsDto;

public final class PointExchangeListAdapter extends ListAdapter<Feedable, RecyclerView.ViewHolder> {
    /**
     * Both fields stay null until first set; submitItems copes with either one being null.
     */
    private PointDto header;
    private List<PointProductsDto> products;
    private final PointExchangeListener listener;

    public PointExchangeListAdapter(PointExchangeListener pointExchangeListEventListener) {
        super(PointDiffCallback.INSTANCE);
        listener = pointExchangeListEventListener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Summary, section and product holders get data here; detail, heading and footer holders
        // take none.
        if (holder instanceof BindingViewHolder) {
            ((BindingViewHolder) holder).getBinding().setPoint(header);
        } else if (!(holder instanceof PointDetailItem.DetailViewHolder)
                && !(holder instanceof PointHeaderItem.HeaderViewHolder)
                && !(holder instanceof PointFooterItem.FooterViewHolder)) {
            if (holder instanceof PointSectionItem.SectionViewHolder) {
                ((PointSectionItem.SectionViewHolder) holder).getBinding().setItem(listener);
            } else if (holder instanceof PointProductViewHolder) {
                Object item = getItem(position);
                PointProductsDto product = item instanceof PointProductsDto ? (PointProductsDto) item : null;
                // Binding is skipped if the entry at this position is not a product.
                if (product == null) {
                    return;
                }
                PointProductViewHolder productHolder = (PointProductViewHolder) holder;
                productHolder.getBinding().setPointProducts(product);
                productHolder.getBinding().setItem(listener);
                List<PointProductsDto> items = products;
                // The count is the product's zero-based place in the stored list, for example 2
                // for the third product, -1 if it is absent, or null when no list is stored.
                productHolder.getBinding().setCount(items != null ? Integer.valueOf(items.indexOf(product)) : null);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // Each branch must mirror getItemViewType; an unknown type fails with AssertionError.
        if (viewType == PointDto.Companion.hashCode()) {
            viewHolder = BindingViewHolder.companion.create(parent);
        } else if (viewType == PointDetailItem.companion.hashCode()) {
            viewHolder = PointDetailItem.DetailViewHolder.companion.create(parent);
        } else if (viewType == PointSectionItem.companion.hashCode()) {
            viewHolder = PointSectionItem.SectionViewHolder.companion.create(parent);
        } else if (viewType == PointHeaderItem.companion.hashCode()) {
            viewHolder = PointHeaderItem.HeaderViewHolder.companion.create(parent);
        } else if (viewType == PointProductsDto.Companion.hashCode()) {
            viewHolder = PointProductViewHolder.companion.create(parent);
        } else {
            if (viewType != PointFooterItem.companion.hashCode()) {
                throw new AssertionError();
            }
            viewHolder = PointFooterItem.FooterViewHolder.companion.create(parent);
        }
        return viewHolder;
    }

    public final void submitItems() {
        List<Feedable> list = new ArrayList<>();
        // The header is added even while it is null, so the list always starts with a summary
        // slot.
        list.add(header);
        list.add(PointDetailItem.companion.create());
        List<PointProductsDto> items = products;
        if (items != null) {
            list.add(PointHeaderItem.companion.create());
            list.addAll(items);
        } else {
            // Without products a retry item is shown instead
            list.add(PointSectionItem.companion.create());
        }
        list.add(PointFooterItem.companion.create());
        // ListAdapter diffs the new list against the current one on a background thread and
        // applies only the changes.
        submitList(list);
    }

    public final void setHeader(PointDto header) {
        this.header = header;
        submitItems();
    }

    /**
     * Setting a non-null list swaps the retry section for the heading and product cells; setting
     * null brings the section back.
     */
    public final void setProducts(List<PointProductsDto> products) {
        this.products = products;
        submitItems();
    }

    @Override
    public int getItemViewType(int position) {
        Feedable feedable = getItem(position);
        int viewType;
        // A null entry, such as a summary not yet loaded, is given the summary type, so a
        // BindingViewHolder still covers that slot.
        if (feedable == null || feedable instanceof PointDto) {
            viewType = PointDto.Companion.hashCode();
        } else if (feedable instanceof PointDetailItem) {
            viewType = PointDetailItem.companion.hashCode();
        } else if (feedable instanceof PointHeaderItem) {
            viewType = PointHeaderItem.companion.hashCode();
        } else if (feedable instanceof PointProductsDto) {
            viewType = PointProductsDto.Companion.hashCode();
        } else if (feedable instanceof PointSectionItem) {
            viewType = PointSectionItem.companion.hashCode();
        } else {
            if (!(feedable instanceof PointFooterItem)) {
                throw new AssertionError();
            }
            viewType = PointFooterItem.companion.hashCode();
        }
        return viewType;
    }
}
