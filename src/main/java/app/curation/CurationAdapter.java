/*
 * Shows a paged list of curation entries in a Groupie adapter. The constructor creates one
 * MarginSection and adds it as the adapter's only group. setCurationList then hands each new
 * PagedList to that same section through setMessages. CurationItem is a bindable row that passes
 * its CurationDto and CurationListener to the setters of CurationItemBinding, so the layout reads
 * the fields from the binding and not from widgets set here.
 */
package app.curation;

import android.content.Context;
import android.view.View;

import androidx.paging.PagedList;
import androidx.viewbinding.ViewBinding;

import app.databinding3.CurationItemBinding;
import app.curation2.CurationListener;
import app.ui.margin.MarginSection;
import com.xwray.groupie.GroupAdapter;
import com.xwray.groupie.viewbinding.BindableItem;
import kotlin.jvm.internal.Intrinsics;
import tv.every.delishkitchen.core.model.curation.CurationDto;

public final class CurationAdapter extends GroupAdapter {
    /**
     * The one section the constructor adds; setCurationList always writes to this same instance
     * and never adds another group.
     */
    private final MarginSection adapter;
    private final Context context;
    private final CurationListener listener;

    public static final class CurationItem extends BindableItem {
        private final CurationDto data;
        private final CurationListener listener;

        public CurationItem(CurationDto data, CurationListener listener) {
            Intrinsics.checkNotNullParameter(data, "data");
            Intrinsics.checkNotNullParameter(listener, "listener");
            this.data = data;
            this.listener = listener;
        }

        @Override
        public void bind(ViewBinding viewBinding, int position) {
            bindViewBinding((CurationItemBinding) viewBinding, position);
        }

        @Override
        public int getLayout() {
            // The card that CurationItemBinding binds (bind looks it up under this id).
            return LayoutResourceIds.layoutCurationFooter;
        }

        /**
         * Hands the item's data and listener to the binding's setters; no widget is set directly
         * in this method.
         */
        public void bindViewBinding(CurationItemBinding viewBinding, int position) {
            Intrinsics.checkNotNullParameter(viewBinding, "viewBinding");
            viewBinding.setCuration(this.data);
            viewBinding.setListener(this.listener);
        }

        @Override
        protected CurationItemBinding initializeViewBinding(View view) {
            Intrinsics.checkNotNullParameter(view, "view");
            return CurationItemBinding.bind(view);
        }

        /**
         * Two items are equal only when both the DTO and the listener are equal, so the same DTO
         * paired with a different listener counts as a different item.
         */
        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof CurationItem)) {
                return false;
            }
            CurationItem that = (CurationItem) other;
            if (!Intrinsics.areEqual(this.data, that.data)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.listener, that.listener)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Combines the same two fields that equals compares, as data times 31 plus listener;
            // for example, hashes 2 and 5 give 67.
            return (this.data.hashCode() * 31) + this.listener.hashCode();
        }

        @Override
        public String toString() {
            return "CurationItem(data=" + this.data + ", listener=" + this.listener + ")";
        }
    }

    public CurationAdapter(Context context, CurationListener listener) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.context = context;
        this.listener = listener;
        // The section is created and added in the constructor, so it exists before any
        // setCurationList call reaches it.
        MarginSection curationListAdapter = new MarginSection();
        this.adapter = curationListAdapter;
        add(curationListAdapter);
    }

    /**
     * Only forwards the list to the single MarginSection, so the adapter keeps exactly one group
     * whatever the list holds.
     */
    public final void setCurationList(PagedList list) {
        Intrinsics.checkNotNullParameter(list, "list");
        this.adapter.setMessages(list);
    }
}
