/*
 * Wires two clicks to the SurveyListener variable. The constructor wraps this binding in two
 * PositionClickListener instances with source ids 1 and 2. The first bind, forced by
 * invalidateAll, attaches them to the action button and the ad container. onItemClick routes by
 * source id to onSubmit or onSkip on whatever listener is set at click time. Because of that,
 * setViewModel needs no view updates, and only bit 2 in the dirty flags reattaches listeners.
 */
package menubinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.click.PositionClickListener;
import app.curation2.SurveyListener;
import tv.every.delishkitchen.R;
import app.survey2.ViewTypes;

import tv.every.delishkitchen.core.widget.NoSwipeViewPager;

public class MenuTabBindingImpl extends MenuTabBinding implements PositionClickListener.OnItemClickListener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private final ConstraintLayout rootLayout;
    private long dirtyFlags;

    /**
     * Reports source id 1 to onItemClick; it is attached to actionButton.
     */
    private final View.OnClickListener firstClickListener;

    /**
     * Reports source id 2 to onItemClick; it is attached to adContainer.
     */
    private final View.OnClickListener secondClickListener;

    static {
        // Slots 1, the action button, and 2, the ad container, are not in this map; mapBindings
        // finds them by binding tag, and the constructor clears those tags.
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.header_text, 4);
        sViewsWithIds.put(R.id.view_pager, 5);
        sViewsWithIds.put(R.id.content_layout, 6);
        sViewsWithIds.put(R.id.tab_count_text, 7);
    }

    @Override
    public void setViewModel(SurveyListener surveyListener) {
        this.viewModel = surveyListener;
        synchronized (this) {
            // Sets bit 1 only, and executeBindings acts only on bit 2, so this rebind leaves the
            // views unchanged.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(ViewTypes.third);
        super.requestRebind();
    }

    // Source 1 is the action button, source 2 the ad container.
    @Override
    public final void onItemClick(int sourceId, View view) {
        // For example, a tap on adContainer arrives as 2 and calls onSkip; any other id is
        // ignored, and a null viewModel turns either tap into a no-op.
        if (sourceId != 1) {
            if (sourceId == 2) {
                SurveyListener surveyListener = this.viewModel;
                if ((surveyListener != null ? true : false)) {
                    surveyListener.onSkip();
                    return;
                }
                return;
            }
            return;
        }
        SurveyListener surveyListener2 = this.viewModel;
        if ((surveyListener2 != null ? true : false)) {
            surveyListener2.onSubmit();
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only invalidateAll sets bit 2, so listeners are attached on the first bind and after any
        // later invalidateAll.
        if ((dirty & 2) != 0) {
            this.adContainer.setOnClickListener(this.secondClickListener);
            this.actionButton.setOnClickListener(this.firstClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    public MenuTabBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // Eight slots: the root at index 0 plus seven views.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 8, sIncludes, sViewsWithIds));
    }

    private MenuTabBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 0, (ConstraintLayout) bindings[6], (TextView) bindings[4], (FrameLayout) bindings[2], (TextView) bindings[7], (Button) bindings[1], (Toolbar) bindings[3], (NoSwipeViewPager) bindings[5]);
        // Overwritten by invalidateAll() below, so the first bind attaches the click listeners.
        this.dirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.adContainer.setTag((Object) null);
        this.actionButton.setTag((Object) null);
        setRootTag(view);
        // Both listeners are created before invalidateAll, so they already exist when the bind it
        // schedules attaches them.
        this.firstClickListener = new PositionClickListener(this, 1);
        this.secondClickListener = new PositionClickListener(this, 2);
        invalidateAll();
    }
}
