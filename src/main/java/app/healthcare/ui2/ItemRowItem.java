/*
 * Builds one selectable row in a Groupie list, bound to a profile-header layout. On each bind it
 * paints the background and divider according to the data's checked flag, fills the image and
 * three texts from resource ids, and wires two click targets. A click on the root reports
 * onItemClick and a click on the header layout reports onCheckChanged, each with the position
 * fixed when the row was built. Nothing here calls setChecked, so the look changes only when bind
 * runs again on data whose flag has changed. ItemData is the row's value object, with equals and
 * hashCode over all six fields.
 */
package app.healthcare.ui2;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.binding6.ProfileHeaderBinding;
import app.model.CourseType;
import app.resources.BackgroundIds;
import app.resources.DrawableIds;
import app.resources.IdResources;

import com.xwray.groupie.viewbinding.BindableItem;

import kotlin.jvm.internal.Intrinsics;

public final class ItemRowItem extends BindableItem<ProfileHeaderBinding> {
    private final ItemData data;
    private final Listener listener;
    /**
     * The index given at construction. Clicks report it even if the adapter position passed to
     * bind differs, so reordering needs rows to be rebuilt.
     */
    private final int position;

    /**
     * Every field but checked is final. Because checked takes part in equals and hashCode, calling
     * setChecked changes both.
     */
    public static final class ItemData {

        private final CourseType type;

        /**
         * Drawable resource id, passed to setImageResource.
         */
        private final int imageRes;

        /**
         * This and the two note ids are string resource ids, passed to setText(int).
         */
        private final int titleRes;

        private final int note1Res;

        private final int note2Res;

        private boolean checked;

        /**
         * Only type is null-checked. The ids are stored as given, and an invalid id fails only
         * when bound.
         */
        public ItemData(CourseType type, int imageRes, int titleRes, int note1Res, int note2Res, boolean checked) {
            Intrinsics.checkNotNullParameter(type, "type");
            this.type = type;
            this.imageRes = imageRes;
            this.titleRes = titleRes;
            this.note1Res = note1Res;
            this.note2Res = note2Res;
            this.checked = checked;
        }

        public final int getImageRes() { return this.imageRes; }

        public final int getNote1Res() { return this.note1Res; }

        public final int getNote2Res() { return this.note2Res; }

        public final int getTitleRes() { return this.titleRes; }

        public final CourseType getType() { return this.type; }

        /**
         * type is compared by identity and the ints by value, with checked last. Two instances
         * holding the same six values are equal, whatever their identity.
         */
        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ItemData)) {
                return false;
            }
            ItemData itemData = (ItemData) other;
            if (this.type != itemData.type) {
                return false;
            }
            if (this.imageRes != itemData.imageRes) {
                return false;
            }
            if (this.titleRes != itemData.titleRes) {
                return false;
            }
            if (this.note1Res != itemData.note1Res) {
                return false;
            }
            if (this.note2Res != itemData.note2Res) {
                return false;
            }
            return this.checked == itemData.checked;
        }

        public final boolean isChecked() {
            return this.checked;
        }

        public final void setChecked(boolean checked) { this.checked = checked; }

        @Override
        public int hashCode() {
            // Folds the fields with multiplier 31. It starts from type's hash and, for each id,
            // multiplies by 31 and adds the id itself, which is what Integer.hashCode returns. It
            // multiplies once more and adds 1 when checked, 0 otherwise. For example, with all ids
            // 0 and type hash h, the result is h·31⁵ when unchecked and h·31⁵+1 when checked.
            // Overflow wraps silently.
            int base = this.type.hashCode();
            int result = ((((((((base * 31) + Integer.hashCode(this.imageRes)) * 31) + Integer.hashCode(
                    this.titleRes)) * 31) + Integer.hashCode(this.note1Res)) * 31) + Integer.hashCode(
                    this.note2Res)) * 31;
            boolean isChecked = this.checked;
            return result + (isChecked ? 1 : isChecked ? 1 : 0);
        }

        public String toString() {
            // Prints all six fields for logging, under its own labels rather than the field names.
            return "ViewData(type=" + this.type + ", image=" + this.imageRes + ", title=" + this.titleRes + ", note1=" + this.note1Res + ", note2=" + this.note2Res + ", isCheck=" + this.checked + ")";
        }
    }

    /**
     * Both callbacks receive the row's construction-time position, not a live adapter position.
     */
    public interface Listener {
        void onCheckChanged(int position);
        void onItemClick(int position);
    }

    public ItemRowItem(int position, ItemData data, Listener listener) {
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.position = position;
        this.data = data;
        this.listener = listener;
    }

    @Override
    public int getLayout() {
        // Groupie inflates this layout and also uses it as the row's view type, so it must be the
        // layout ProfileHeaderBinding binds to.
        return IdResources.courseItemLayout;
    }

    @Override
    protected ProfileHeaderBinding initializeViewBinding(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Called when Groupie creates a view holder; bind looks up the child views by id and
        // throws if one is missing.
        ProfileHeaderBinding bind = ProfileHeaderBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(bind, "bind(view)");
        return bind;
    }

    private final void bindItem(Context context, ProfileHeaderBinding profileHeaderBinding) {
        // Both branches set the root and divider drawables, so a recycled view never keeps the
        // other state's look.
        if (this.data.isChecked()) {
            profileHeaderBinding.getRoot().setBackground(
                    ContextCompat.getDrawable(context, BackgroundIds.checkedBackground));
            profileHeaderBinding.divider
                    .setBackground(ContextCompat.getDrawable(context, DrawableIds.checkedDivider));
        } else {
            profileHeaderBinding.getRoot().setBackground(
                    ContextCompat.getDrawable(context, BackgroundIds.uncheckedBackground));
            profileHeaderBinding.divider
                    .setBackground(ContextCompat.getDrawable(context, DrawableIds.uncheckedDivider));
        }
        profileHeaderBinding.image.setImageResource(this.data.getImageRes());
        profileHeaderBinding.captionText.setText(this.data.getTitleRes());
        profileHeaderBinding.titleText.setText(this.data.getNote1Res());
        profileHeaderBinding.subtitleText.setText(this.data.getNote2Res());
        // Listeners are set on every bind, replacing those of any row previously bound to this
        // recycled view, so clicks report this row's position.
        profileHeaderBinding.getRoot()
                .setOnClickListener((View view) -> handleItemClick(this, view));
        profileHeaderBinding.headerLayout
                .setOnClickListener((View view) -> handleCheckClick(this, view));
    }

    @Override
    public void bind(ProfileHeaderBinding viewBinding, int position) {
        Intrinsics.checkNotNullParameter(viewBinding, "viewBinding");
        Context context = viewBinding.getRoot().getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        bindItem(context, viewBinding);
    }

    /**
     * The view argument is unused; the call only forwards the stored position to the listener.
     */
    private static final void handleItemClick(ItemRowItem itemRowItem, View view) {
        Intrinsics.checkNotNullParameter(itemRowItem, "this$0");
        itemRowItem.listener.onItemClick(itemRowItem.position);
    }

    /**
     * Reached from a tap on the header layout; it reports a check change and leaves toggling the
     * data to the listener.
     */
    private static final void handleCheckClick(ItemRowItem itemRowItem, View view) {
        Intrinsics.checkNotNullParameter(itemRowItem, "this$0");
        itemRowItem.listener.onCheckChanged(itemRowItem.position);
    }
}
