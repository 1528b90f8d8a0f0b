/*
 * Renders one menu entry row with title, store name, a quantity-and-unit label, calories and a
 * Glide-loaded thumbnail, and routes two click targets to ObviVioEditListener. The row's item id
 * and both click handlers choose among the same four optional identifiers in MenuItemData: the
 * external menu DTO, the recipe id, the user menu id and the external menu id. Each of these three
 * uses its own order of preference. MenuItemData is Serializable with a mutable quantity, so a row
 * shows the quantity as it was at its last bind.
 */
package app.obvivio.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import app.binding6.ItemObviVioMenuBinding;
import app.resources.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.GlideException;

import com.bumptech.glide.load.DataSource;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

import tv.every.delishkitchen.core.model.obvivio.ExternalObviVioMenuDto;

import kotlin.text.StringsKt;

import com.bumptech.glide.request.RequestListener;

import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.request.target.Target;

public final class ObviVioMenuItem extends com.xwray.groupie.viewbinding.BindableItem {
    private final MenuItemData data;
    private final ObviVioEditListener listener;

    // Record id first, then the fallback id, then the hash of the external menu id.
    private static long getItemId(MenuItemData data) {
        Long recordId = data.getExternalMenuId();
        long itemId;
        if (recordId == null)
            recordId = data.getRecipeId();

        if (recordId == null) {
            ExternalObviVioMenuDto dto = data.getMenuDto();
            String menuId;
            if (dto != null) {
                menuId = dto.getId();
            } else
                menuId = null;

            // String.hashCode is an int widened to long, so the id can be negative, and two DTO
            // ids with equal hash codes get the same item id. With no DTO, or a DTO with a null
            // id, the item id is 0.
            itemId = menuId != null ? menuId.hashCode() : 0L;
        } else
            itemId = recordId.longValue();

        return itemId;
    }

    /**
     * For the action button, the order is DTO, recipe id, user menu id, then external menu id.
     * This puts the DTO first, while getItemId puts the external id first. Example: data holding
     * both a DTO and an external id reports the DTO id to onDateChanged but takes its item id from
     * the external id.
     */
    private static final void onPrimaryClick(ObviVioMenuItem item, View view) {
        Intrinsics.checkNotNullParameter(item, "this$0");
        if (item.data.getMenuDto() != null) {
            item.listener.onDateChanged(item.data.getMenuDto().getId());
        } else if (item.data.getRecipeId() != null) {
            item.listener.onFoodIdChanged(item.data.getRecipeId());
        } else if (item.data.getUserMenuId() != null) {
            item.listener.onPositionChanged(item.data.getUserMenuId());
        } else {
            ObviVioEditListener listener = item.listener;
            Long recordId = item.data.getExternalMenuId();
            // Reached only when there is no DTO, recipe id or user menu id. A missing external id
            // is reported as 0.
            listener.onPortionChanged(recordId != null ? recordId.longValue() : 0L);
        }
    }

    /**
     * The whole-row click uses the same order as onPrimaryClick but calls a second set of listener
     * methods. Each kind of identifier therefore has one action-button callback and one row
     * callback.
     */
    private static final void onSecondaryClick(ObviVioMenuItem item, View view) {
        Intrinsics.checkNotNullParameter(item, "this$0");
        if (item.data.getMenuDto() != null) {
            item.listener.onUnitChanged(item.data.getMenuDto().getId());
        } else if (item.data.getRecipeId() != null) {
            item.listener.onRecordIdChanged(item.data.getRecipeId());
        } else if (item.data.getUserMenuId() != null) {
            item.listener.onCalorieChanged(item.data.getUserMenuId());
        } else {
            ObviVioEditListener listener = item.listener;
            Long recordId = item.data.getExternalMenuId();
            listener.onQuantityChanged(recordId != null ? recordId.longValue() : 0L);
        }
    }

    public ObviVioMenuItem(MenuItemData data, ObviVioEditListener listener) {
        // The item id comes from getItemId, so Groupie treats rows with equal derived ids as the
        // same row.
        super(getItemId(data));
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.data = data;
        this.listener = listener;
    }

    @Override
    public int getLayout() {
        return R.layout.item_obvi_vio_menu;
    }

    @Override
    protected ItemObviVioMenuBinding initializeViewBinding(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        ItemObviVioMenuBinding binding = ItemObviVioMenuBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(binding, "bind(view)");
        return binding;
    }

    @Override
    public void bind(ViewBinding binding, int position) {
        bindView((ItemObviVioMenuBinding) binding, position);
    }

    public void bindView(ItemObviVioMenuBinding viewBinding, int position) {
        Intrinsics.checkNotNullParameter(viewBinding, "viewBinding");
        Context context = viewBinding.getRoot().getContext();
        StringBuilder unitBuilder = new StringBuilder();
        String unit = data.getUnit();
        boolean injectHyphen;
        if (unit != null) {
            String string = context.getString(R.string.healthcare_unit_separator);
            Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri\u2026ealthcare_unit_separator)");
            // The containment test is case-sensitive because ignoreCase is false.
            injectHyphen = StringsKt.contains(unit, string, false);
        } else
            injectHyphen = false;

        // A unit that already contains the separator is shown as it is.
        if (injectHyphen) {
            unitBuilder.append(data.getUnit());
        } else {
            // Example: quantity 3 and unit "g" give 3, the portion string, the separator, then g.
            // A unit that already contains the separator is shown alone, without the quantity.
            unitBuilder.append(data.getQuantity());
            unitBuilder.append(context.getString(R.string.healthcare_unit_portion));
            if (data.getUnit() != null) {
                unitBuilder.append(context.getString(R.string.healthcare_unit_separator));
                unitBuilder.append(data.getUnit());
            }
        }

        viewBinding.storeTextView.setText(data.getStoreName());
        View storeView = viewBinding.storeTextView;
        Intrinsics.checkNotNullExpressionValue(storeView, "viewBinding.storeTextView");
        String storeName = data.getStoreName();
        // Null, empty or whitespace-only store names hide the store line with GONE.
        boolean hideStore = (storeName == null || StringsKt.isBlank(storeName));
        int visibility;
        if (hideStore) {
            visibility = View.GONE;
        } else
            visibility = View.VISIBLE;

        storeView.setVisibility(visibility);
        viewBinding.titleTextView.setText(data.getTitle());
        viewBinding.unitTextView.setText(unitBuilder.toString());
        viewBinding.calorieTextView.setText(context.getString(R.string.healthcare_cal, Integer.valueOf(data.getCalories())));
        View noImageView = viewBinding.noImageView;
        Intrinsics.checkNotNullExpressionValue(noImageView, "viewBinding.noImageView");
        // The placeholder is hidden before every load, so a recycled view
        // does not keep a previous failure state.
        noImageView.setVisibility(View.INVISIBLE);
        // Glide ties the request to the context, and into() replaces any earlier request on the
        // same ImageView. A recycled row therefore does not get the previous row's image.
        Glide.with(context).load(data.getImageUrl()).listener(new RequestListener() {
            public boolean handleResourceReady(Drawable drawable, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                // Returning false lets Glide place the drawable into the target as usual.
                return false;
            }

            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                View noImageView = viewBinding.noImageView;
                Intrinsics.checkNotNullExpressionValue(noImageView, "viewBinding.noImageView");
                noImageView.setVisibility(View.VISIBLE);
                // Returning false leaves Glide's own failure handling for the target in place,
                // alongside showing noImageView.
                return false;
            }

            @Override
            public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                // Adapts the raw listener signature to handleResourceReady. The cast relies on
                // this request loading a Drawable, which is Glide's default for load().
                return handleResourceReady((Drawable) resource, model, target, dataSource, isFirstResource);
            }

        }).into(viewBinding.thumbnailImageView);
        // The action button and the row root are separate targets, and each has its own dispatch
        // order.
        viewBinding.actionButton.setOnClickListener(view -> onPrimaryClick(this, view));
        viewBinding.getRoot().setOnClickListener(view -> onSecondaryClick(this, view));
    }

    /**
     * Serializable row data. Only the quantity (amount) can change after construction, and title must be
     * non-null.
     */
    public static final class MenuItemData implements Serializable {
        /**
         * recordId is exposed as getExternalMenuId and fallbackId as getRecipeId. Callers see only
         * the getter names.
         */
        private final Long recordId;
        private final Long fallbackId;
        private final Long menuGroupId;
        private final String storeName;
        private final String title;
        private final String unit;
        private final String imageUrl;
        private final int calories;
        /**
         * The only non-final field, changed through setQuantity and read as getQuantity.
         */
        private int amount;
        private final ExternalObviVioMenuDto menuDto;

        public final int getCalories() {
            return this.calories;
        }

        public final int getQuantity() {
            return this.amount;
        }

        public final String getUnit() {
            return this.unit;
        }

        public final ExternalObviVioMenuDto getMenuDto() {
            return this.menuDto;
        }

        public final Long getExternalMenuId() {
            return this.recordId;
        }

        public final Long getUserMenuId() {
            return this.menuGroupId;
        }

        public final Long getRecipeId() {
            return this.fallbackId;
        }

        public final String getStoreName() {
            return this.storeName;
        }

        public final String getImageUrl() {
            return this.imageUrl;
        }

        public final String getTitle() {
            return this.title;
        }

        /**
         * An already bound row keeps its old label until it is bound again.
         */
        public final void setQuantity(int quantity) {
            this.amount = quantity;
        }

        public MenuItemData(Long recordId, Long fallbackId, Long menuGroupId, String storeName, String title, String unit, String imageUrl, int calories, int amount, ExternalObviVioMenuDto menuDto) {
            Intrinsics.checkNotNullParameter(title, "title");
            this.recordId = recordId;
            this.fallbackId = fallbackId;
            this.menuGroupId = menuGroupId;
            this.storeName = storeName;
            this.title = title;
            this.unit = unit;
            this.imageUrl = imageUrl;
            this.calories = calories;
            this.amount = amount;
            this.menuDto = menuDto;
        }
    }
}
