/*
 * Binds a favorite-group card: it maps the card's views once, keeps a bit mask of which bound
 * variables changed, and on each rebind pass pushes only the affected values into the views. Each
 * setter stores its value, sets one bit and requests a rebind. executeBindings later takes and
 * clears the mask under the lock, derives visibilities, title text and color, and image sources
 * from the stored lists and group, then applies them in groups guarded by the same masks. Clicks
 * on clickArea reach onItemClick, which hands the current group to the current listener.
 */
package app.favorite.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import java.util.List;

import app.bindingadapter.TextBindingAdapter;
import app.curation2.RecipeMenuListener;
import app.favorite3.FavoriteColorIds;
import app.favorite3.PropertyIds;
import app.favorite3.StringIds;
import app.favorite3.ViewIds;
import app.image.ImageViewExtKt;
import app.ui2.PositionClickListener;

import tv.every.delishkitchen.core.model.favorite.FavoriteGroupDto;

public class FavoriteGroupBindingImpl extends FavoriteGroupBinding implements PositionClickListener.ClickCallback {

    /**
     * Pending-change bits shared by the setters, invalidateAll and executeBindings. Every access
     * holds the instance lock, so a setter that races a rebind pass leaves its bit for the next
     * pass instead of losing it.
     */
    private long mDirtyFlags;

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps two view ids to slots 20 (cardView) and 21 (iconFive) of the 22-slot array that
     * mapBindings fills. Each slot index must match the casts in the private constructor.
     */
    private static final SparseIntArray sViewsWithIds;

    private final FrameLayout clickArea;

    /**
     * Built once in the constructor and never replaced. Attaching it only on the 0x40 pass in
     * executeBindings is therefore enough for clickArea to keep it.
     */
    private final View.OnClickListener clickListener;

    private final FrameLayout secondaryArea;

    private final ConstraintLayout emptyArea;
    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.groupCard, 20);
        sViewsWithIds.put(ViewIds.groupIcon, 21);
    }


    public FavoriteGroupBindingImpl(DataBindingComponent bindingComponent, View view) {
        // 22 is the number of slots the private constructor reads, indexes 0 through 21.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 22, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (PropertyIds.favoriteGroup == variableId) {
            setFavoriteGroup((FavoriteGroupDto) variable);
        } else if (PropertyIds.listener == variableId) {
            setListener((RecipeMenuListener) variable);
        } else if (PropertyIds.counts == variableId) {
            setCounts((List) variable);
        } else if (PropertyIds.labels == variableId) {
            setLabels((List) variable);
        } else if (PropertyIds.tags == variableId) {
            setTags((List) variable);
        } else if (PropertyIds.values == variableId) {
            setValues((List) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setFavoriteGroup(FavoriteGroupDto favoriteGroupDto) {
        this.favoriteGroup = favoriteGroupDto;
        synchronized (this) {
            // Bit 0x4 makes the next pass recompute the title text, title color and both area
            // visibilities. Views driven by the lists are left as they are.
            this.mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(PropertyIds.favoriteGroup);
        super.requestRebind();
    }

    @Override
    public void setLabels(List labels) {
        this.labels = labels;
        synchronized (this) {
            // Bit 0x8 makes the next pass reapply the visibility of iconOne to iconFour.
            this.mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(PropertyIds.labels);
        super.requestRebind();
    }

    @Override
    public void setCounts(List counts) {
        this.counts = counts;
        synchronized (this) {
            // Bit 0x1 makes the next pass reapply the visibility of dividerFive to dividerEight.
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(PropertyIds.counts);
        super.requestRebind();
    }

    @Override
    public void setListener(RecipeMenuListener recipeMenuListener) {
        this.listener = recipeMenuListener;
        synchronized (this) {
            // No mask in executeBindings includes bit 0x2. The listener is read only at click time
            // in onItemClick, so a new listener takes effect on the next click without touching
            // any view.
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(PropertyIds.listener);
        super.requestRebind();
    }

    @Override
    public void setValues(List values) {
        this.values = values;
        synchronized (this) {
            // Bit 0x10 makes the next pass reapply the visibility of dividerOne to dividerFour.
            this.mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(PropertyIds.values);
        super.requestRebind();
    }

    @Override
    public void setTags(List tags) {
        this.tags = tags;
        synchronized (this) {
            // Bit 0x20 makes the next pass reload the images in iconSix to iconNine.
            this.mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(PropertyIds.tags);
        super.requestRebind();
    }

    private FavoriteGroupBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot order does not follow the field names. For example, iconSix to iconNine come from
        // slots 3 to 6 and iconOne comes from slot 9. iconFive (slot 21) and cardView (slot 20)
        // are the two views found through sViewsWithIds.
        super(bindingComponent, view, 0,
                (AppCompatImageView) bindings[9],
                (AppCompatImageView) bindings[12],
                (AppCompatImageView) bindings[15],
                (AppCompatImageView) bindings[18],
                (View) bindings[8],
                (View) bindings[11],
                (View) bindings[14],
                (View) bindings[17],
                (AppCompatImageView) bindings[21],
                (AppCompatTextView) bindings[19],
                (AppCompatImageView) bindings[3],
                (AppCompatImageView) bindings[4],
                (AppCompatImageView) bindings[5],
                (AppCompatImageView) bindings[6],
                (CardView) bindings[20],
                (View) bindings[7],
                (View) bindings[10],
                (View) bindings[13],
                (View) bindings[16]);
        // -1 marks everything dirty until invalidateAll() below sets 0x40.
        this.mDirtyFlags = -1L;

        // Every captured view has its tag reset to null, except iconFive and cardView, the two
        // located through sViewsWithIds.
        this.iconOne.setTag(null);
        this.iconTwo.setTag(null);
        this.iconThree.setTag(null);
        this.iconFour.setTag(null);
        this.dividerOne.setTag(null);
        this.dividerTwo.setTag(null);
        this.dividerThree.setTag(null);
        this.dividerFour.setTag(null);
        this.titleText.setTag(null);
        this.iconSix.setTag(null);
        this.iconSeven.setTag(null);
        this.iconEight.setTag(null);
        this.iconNine.setTag(null);
        this.dividerFive.setTag(null);
        this.dividerSix.setTag(null);
        this.dividerSeven.setTag(null);
        this.dividerEight.setTag(null);

        // Slots 0 to 2 hold views that only this class uses. clickArea receives the click
        // listener, and favoriteGroup toggles the visibility of secondaryArea and emptyArea.
        this.clickArea = (FrameLayout) bindings[0];
        this.clickArea.setTag(null);
        this.secondaryArea = (FrameLayout) bindings[1];
        this.secondaryArea.setTag(null);
        this.emptyArea = (ConstraintLayout) bindings[2];
        this.emptyArea.setTag(null);
        // Associates this binding with the root view, so later DataBindingUtil lookups on that
        // view return this instance.
        setRootTag(view);

        // onItemClick does not read its sourceId, so it behaves the same whatever id arrives with
        // a click.
        this.clickListener = new PositionClickListener(this, 1);
        // clickListener is assigned before invalidateAll(), so the full-rebind pass always has a listener to
        // attach.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // True right after construction and after any setter, until executeBindings clears the
        // mask.
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        // 0x40 alone is enough for a full rebind because every mask tested in executeBindings() includes it.
        synchronized (this) {
            // Replaces pending bits instead of OR-ing into them. Bits left by earlier setters are
            // folded into this single full pass.
            this.mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldCount is 0, so nothing here is observed. Changes reach this binding only
        // through the setters.
        return false;
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        // Both fields are copied to locals, so the null check and the call below use the same
        // listener.
        RecipeMenuListener recipeMenuListener = this.listener;
        FavoriteGroupDto favoriteGroupDto = this.favoriteGroup;
        // Only a null listener suppresses the call. The group passed may still be null if
        // setFavoriteGroup was never called or was given null.
        if ((recipeMenuListener != null ? 1 : 0) != 0) {
            recipeMenuListener.onFavoriteGroupSelect(favoriteGroupDto);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The mask is snapshotted and cleared under the lock, so bits that setters raise during
        // this pass survive for the next one. The fields are then read without the lock.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        List counts = this.counts;
        FavoriteGroupDto favoriteGroup = this.favoriteGroup;
        List labels = this.labels;
        List values = this.values;
        List tags = this.tags;

        // Dirty bits: 0x1 counts, 0x4 favoriteGroup, 0x8 labels, 0x10 values, 0x20 tags, 0x40 full rebind.
        int dividerFiveVisibility = View.VISIBLE;
        int dividerSixVisibility = View.VISIBLE;
        int dividerSevenVisibility = View.VISIBLE;
        int dividerEightVisibility = View.VISIBLE;
        // Each list element is used directly as a visibility constant. getFromList returns null
        // for a missing index, and safeUnbox turns null into 0, which is View.VISIBLE. Example:
        // counts = [8, 0] hides dividerFive (8 is View.GONE) and shows dividerSix. dividerSeven
        // and dividerEight stay visible because indexes 2 and 3 are absent.
        if ((dirtyFlags & 0x41L) != 0L) {
            Integer first = null;
            Integer second = null;
            Integer third = null;
            Integer fourth = null;
            if (counts != null) {
                first = (Integer) ViewDataBinding.getFromList(counts, 0);
                second = (Integer) ViewDataBinding.getFromList(counts, 1);
                third = (Integer) ViewDataBinding.getFromList(counts, 2);
                fourth = (Integer) ViewDataBinding.getFromList(counts, 3);
            }
            dividerFiveVisibility = ViewDataBinding.safeUnbox(first);
            dividerSixVisibility = ViewDataBinding.safeUnbox(second);
            dividerSevenVisibility = ViewDataBinding.safeUnbox(third);
            dividerEightVisibility = ViewDataBinding.safeUnbox(fourth);
        }

        // The 0 is only a starting value. titleColor is applied only inside the 0x44 group below,
        // which always recomputes it first.
        int titleColor = 0;
        int secondaryAreaVisibility = View.VISIBLE;
        int emptyAreaVisibility = View.VISIBLE;
        String titleValue = null;
        // A non-null group hides secondaryArea, shows emptyArea, and sets the title to the group's
        // name in the groupTitle color. A null group does the reverse and shows the noGroupTitle
        // string in the emptyTitle color.
        if ((dirtyFlags & 0x44L) != 0L) {
            boolean hasGroup = favoriteGroup != null;
            secondaryAreaVisibility = hasGroup ? View.GONE : View.VISIBLE;
            emptyAreaVisibility = hasGroup ? View.VISIBLE : View.GONE;
            titleColor = ViewDataBinding.getColorFromResource(this.titleText,
                    hasGroup ? FavoriteColorIds.groupTitle : FavoriteColorIds.emptyTitle);
            if (hasGroup) {
                titleValue = favoriteGroup.getName();
            } else {
                titleValue = this.titleText.getResources().getString(StringIds.noGroupTitle);
            }
        }

        int iconOneVisibility = View.VISIBLE;
        int iconTwoVisibility = View.VISIBLE;
        int iconThreeVisibility = View.VISIBLE;
        int iconFourVisibility = View.VISIBLE;
        // labels drives the visibility of iconOne to iconFour, with the same element-to-visibility
        // rule and missing-index fallback as counts.
        if ((dirtyFlags & 0x48L) != 0L) {
            Integer first = null;
            Integer second = null;
            Integer third = null;
            Integer fourth = null;
            if (labels != null) {
                first = (Integer) ViewDataBinding.getFromList(labels, 0);
                second = (Integer) ViewDataBinding.getFromList(labels, 1);
                third = (Integer) ViewDataBinding.getFromList(labels, 2);
                fourth = (Integer) ViewDataBinding.getFromList(labels, 3);
            }
            iconOneVisibility = ViewDataBinding.safeUnbox(first);
            iconTwoVisibility = ViewDataBinding.safeUnbox(second);
            iconThreeVisibility = ViewDataBinding.safeUnbox(third);
            iconFourVisibility = ViewDataBinding.safeUnbox(fourth);
        }

        int dividerOneVisibility = View.VISIBLE;
        int dividerTwoVisibility = View.VISIBLE;
        int dividerThreeVisibility = View.VISIBLE;
        int dividerFourVisibility = View.VISIBLE;
        // values drives the visibility of dividerOne to dividerFour in the same way.
        if ((dirtyFlags & 0x50L) != 0L) {
            Integer first = null;
            Integer second = null;
            Integer third = null;
            Integer fourth = null;
            if (values != null) {
                first = (Integer) ViewDataBinding.getFromList(values, 0);
                second = (Integer) ViewDataBinding.getFromList(values, 1);
                third = (Integer) ViewDataBinding.getFromList(values, 2);
                fourth = (Integer) ViewDataBinding.getFromList(values, 3);
            }
            dividerOneVisibility = ViewDataBinding.safeUnbox(first);
            dividerTwoVisibility = ViewDataBinding.safeUnbox(second);
            dividerThreeVisibility = ViewDataBinding.safeUnbox(third);
            dividerFourVisibility = ViewDataBinding.safeUnbox(fourth);
        }

        String firstImage = null;
        String secondImage = null;
        String thirdImage = null;
        String fourthImage = null;
        // tags supplies four image sources for iconSix to iconNine. When tags is null, or an index
        // is missing, the source stays null and is still passed to loadImage below. An element
        // that is not a String fails the cast.
        if ((dirtyFlags & 0x60L) != 0L && tags != null) {
            firstImage = (String) ViewDataBinding.getFromList(tags, 0);
            secondImage = (String) ViewDataBinding.getFromList(tags, 1);
            thirdImage = (String) ViewDataBinding.getFromList(tags, 2);
            fourthImage = (String) ViewDataBinding.getFromList(tags, 3);
        }

        // Views are written only in this second phase, each group under the same mask that
        // computed its values. A group whose bits are clear therefore keeps what its views already
        // show, not the VISIBLE defaults set above.
        if ((dirtyFlags & 0x48L) != 0L) {
            this.iconOne.setVisibility(iconOneVisibility);
            this.iconTwo.setVisibility(iconTwoVisibility);
            this.iconThree.setVisibility(iconThreeVisibility);
            this.iconFour.setVisibility(iconFourVisibility);
        }
        if ((dirtyFlags & 0x50L) != 0L) {
            this.dividerOne.setVisibility(dividerOneVisibility);
            this.dividerTwo.setVisibility(dividerTwoVisibility);
            this.dividerThree.setVisibility(dividerThreeVisibility);
            this.dividerFour.setVisibility(dividerFourVisibility);
        }
        if ((dirtyFlags & 0x44L) != 0L) {
            TextBindingAdapter.setText(this.titleText, titleValue);
            this.titleText.setTextColor(titleColor);
            this.secondaryArea.setVisibility(secondaryAreaVisibility);
            this.emptyArea.setVisibility(emptyAreaVisibility);
        }
        if ((dirtyFlags & 0x60L) != 0L) {
            ImageViewExtKt.loadImage(this.iconSix, firstImage, false, null, null, null);
            ImageViewExtKt.loadImage(this.iconSeven, secondImage, false, null, null, null);
            ImageViewExtKt.loadImage(this.iconEight, thirdImage, false, null, null, null);
            ImageViewExtKt.loadImage(this.iconNine, fourthImage, false, null, null, null);
        }
        if ((dirtyFlags & 0x41L) != 0L) {
            this.dividerFive.setVisibility(dividerFiveVisibility);
            this.dividerSix.setVisibility(dividerSixVisibility);
            this.dividerSeven.setVisibility(dividerSevenVisibility);
            this.dividerEight.setVisibility(dividerEightVisibility);
        }
        if ((dirtyFlags & 0x40L) != 0L) {
            this.clickArea.setOnClickListener(this.clickListener);
        }
    }
}
