/*
 * Renders one entry of the healthcare list as a Groupie BindableItem. ItemListAdapter creates it
 * with an index, an immutable ItemData and a click listener. Groupie then calls
 * initializeViewBinding and bind, which stores the binding and fills the views from the data. The
 * info icon and the detail image are shown only when their nullable field is set. A click on the
 * icon reports the constructor index through ItemClickListener, not the position Groupie passes to
 * bind.
 */
package app.healthcare.ui;

import android.view.View;

import java.util.Objects;

import app.binding6.ItemBinding;

import app.resources.IdResources;

import com.xwray.groupie.viewbinding.BindableItem;

/**
 * List item
 */
public final class ItemHolder extends BindableItem<ItemBinding> {
    /**
     * Null until bind runs; render reads it, so render must only run after bind has set it.
     */
    private ItemBinding binding;
    /**
     * Index within the list given to ItemListAdapter.setItems, which is the value the listener
     * receives. For example, the first item reports 0 even though the weight section's rows come
     * before it in the adapter.
     */
    private final int position;
    private final ItemData data;
    private final ItemClickListener listener;

    /**
     * @param position index.
     * @param data     to render.
     * @param listener notified when the info image is clicked.
     */
    public ItemHolder(int position, ItemData data, ItemClickListener listener) {
        this.position = position;
        this.data = data;
        this.listener = listener;
    }

    private void render() {
        binding.titleView.setText(data.getTitle());
        // Visibility and the click handler both follow infoUrl: when it is null the icon is hidden
        // and no handler is attached in this call.
        binding.infoImageView.setVisibility(data.getInfoUrl() == null ? View.GONE : View.VISIBLE);
        if (data.getInfoUrl() != null) {
            binding.infoImageView.setOnClickListener(view -> listener.onItemClick(position));
        }

        // Enables showing or hiding an image view
        binding.detailImageView.setVisibility(data.getImageResId() == null ? View.GONE : View.VISIBLE);
        // setImageResource takes an int, so the null check keeps an absent Integer from being
        // unboxed, which would throw NullPointerException.
        if (data.getImageResId() != null) {
            binding.detailImageView.setImageResource(data.getImageResId());
        }

        binding.detailView.setText(data.getDetail());
    }

    /**
     * Override to bind the item.
     *
     * @param viewBinding ViewBinding instance of the item
     * @param position    The position of the item.
     */
    @Override
    public void bind(ItemBinding viewBinding, int position) {
        // The position argument is ignored; render uses the index stored at construction.
        this.binding = viewBinding;
        render();
    }

    @Override
    protected ItemBinding initializeViewBinding(View view) {
        return ItemBinding.bind(view);
    }

    @Override
    public int getLayout() {
        return IdResources.item;
    }

    /**
     * Receives the constructor index of the clicked item, not an adapter position.
     */
    public interface ItemClickListener {
        void onItemClick(int index);
    }

    /**
     * For an item in a listing.
     */
    public static final class ItemData {
        /**
         * The title.
         */
        private final String title;
        /**
         * The image resource, can be null.
         */
        private final Integer imageResId;
        /**
         * The detail.
         */
        private final String detail;
        /**
         * The info url, can be null.
         */
        private final String infoUrl;
        /**
         * The info title, can be null.
         */
        private final String infoTitle;

        /**
         * imageResId, infoUrl and infoTitle may be null. title and detail are used directly by
         * hashCode, so both must be non-null.
         */
        public ItemData(String title, Integer imageResId, String detail, String infoUrl, String infoTitle) {
            this.title = title;
            this.imageResId = imageResId;
            this.detail = detail;
            this.infoUrl = infoUrl;
            this.infoTitle = infoTitle;
        }

        public String getDetail() {
            return detail;
        }

        public Integer getImageResId() {
            return imageResId;
        }

        public String getInfoTitle() {
            return infoTitle;
        }

        public String getInfoUrl() {
            return infoUrl;
        }

        public String getTitle() {
            return title;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof ItemData)) {
                return false;
            }
            ItemData other = (ItemData) o;
            // Objects.equals treats two nulls as equal, which matches hashCode giving 0 for each
            // null field.
            return Objects.equals(title, other.title)
                    && Objects.equals(imageResId, other.imageResId)
                    && Objects.equals(detail, other.detail)
                    && Objects.equals(infoUrl, other.infoUrl)
                    && Objects.equals(infoTitle, other.infoTitle);
        }

        @Override
        public int hashCode() {
            // Uses the usual 31-multiplier chain. For example, with a title hash of 1, a null
            // image and a detail hash of 2, the first three steps give 1, then 31, then 963.
            int result = title.hashCode();
            result = result * 31 + (imageResId == null ? 0 : imageResId.hashCode());
            result = result * 31 + detail.hashCode();
            result = result * 31 + (infoUrl == null ? 0 : infoUrl.hashCode());
            result = result * 31 + (infoTitle == null ? 0 : infoTitle.hashCode());
            return result;
        }

        @Override
        public String toString() {
            return "ItemData(title=" + title + ", image=" + imageResId + ", detail=" + detail + ", infoUrl=" + infoUrl
                    + ", infoTitle=" + infoTitle + ")";
        }
    }
}
