package menubinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.click.PositionClickListener;
import app.curation2.SurveyListener;
import app.image.ImageViewExtKt;
import app.survey2.DrawableIds;
import app.survey2.ViewTypes;

import tv.every.delishkitchen.core.model.survey.SurveyAnswerDto;

/**
 * Data-binding class for one survey answer row: the icon image (bindings[2]), the row container
 * (bindings[0]) and the description text (bindings[1]). A tap on the row is passed to the view
 * model.
 */
public class SurveyAnswerItemBinding extends SurveyAnswerBinding implements PositionClickListener.OnItemClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    private final android.view.View.OnClickListener mCallback;
    /**
     * Every bit starts set so that the first pass of executeBindings() updates all views. The
     * constructor's invalidateAll() then replaces this value with 0x10.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public SurveyAnswerItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the number of views collected from the layout, so the indexes used below must stay
        // within 0..2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private SurveyAnswerItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0
              , (AppCompatImageView) bindings[2]
              , (ConstraintLayout) bindings[0]
              , (TextView) bindings[1]
        );
        this.iconImage.setTag(null);
        this.rootLayout.setTag(null);
        this.descriptionText.setTag(null);
        setRootTag(root);
        // Source id 1 comes back as sourceId in onItemClick. This binding has only one callback,
        // so the id is not checked there.
        mCallback = new PositionClickListener(this, 1);
        // Marks everything dirty so that the first update also attaches the click listener.
        invalidateAll();
    }

    @Override
    public void setIsAnswered(@Nullable Boolean isAnswered) {
        // Each setter records its bit under the lock. Bits are cleared only when executeBindings()
        // takes a snapshot, so setters called between passes are merged into one pass.
        this.isAnswered = isAnswered;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(ViewTypes.second);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable SurveyListener viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(ViewTypes.third);
        super.requestRebind();
    }
    @Override
    public void setAnswer(@Nullable SurveyAnswerDto answer) {
        this.answer = answer;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(ViewTypes.first);
        super.requestRebind();
    }

    /**
     * Both fields are read once, so the values used together come from the same moment. With no
     * view model the click is dropped. A null answer is still forwarded.
     */
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        SurveyListener viewModel = this.viewModel;
        // answer
        SurveyAnswerDto answer = this.answer;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onAnswer(answer);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The swap happens under the lock. Setters that run after this point set fresh bits
            // and trigger another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isAnswered = this.isAnswered;
        tv.every.delishkitchen.core.model.survey.SurveyAnswerDto answer = this.answer;
        // read isAnswered ? View.VISIBLE : View.GONE
        int isAnsweredAndroidViewViewVISIBLEAndroidViewViewGONE = 0;
        // read answer != null
        boolean answerJavaLangObjectNull = false;
        // read answer.checked
        boolean answerChecked = false;
        // read answer.checked ? DrawableIds.iconSecondary : DrawableIds.icon, as a drawable of rootLayout's context
        android.graphics.drawable.Drawable rootLayoutAnswerCheckedDrawable = null;
        // read answer.text
        java.lang.String answerText = null;
        // read answer.imageUrl != null ? answer.imageUrl : ""
        java.lang.String answerImageUrlAnswerImageUrl = null;
        // read answer.imageUrl != null
        boolean answerImageUrlJavaLangObjectNull = false;
        // read androidx.databinding.ViewDataBinding.safeUnbox(isAnswered)
        boolean isAnsweredBoolean = false;
        // read answer.imageUrl
        java.lang.String answerImageUrl = null;

        // 0x11 means isAnswered changed or a full refresh was requested. A null isAnswered unboxes
        // to false, so the icon becomes GONE.
        if ((dirtyFlags & 0x11L) != 0) {
            // read androidx.databinding.ViewDataBinding.safeUnbox(isAnswered)
            isAnsweredBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isAnswered);
            if ((dirtyFlags & 0x11L) != 0) {
                if (isAnsweredBoolean) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            // read isAnswered ? View.VISIBLE : View.GONE
            isAnsweredAndroidViewViewVISIBLEAndroidViewViewGONE = ((isAnsweredBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0x14 means answer changed or a full refresh was requested. With a null answer the text
        // stays null, checked stays false (plain icon background) and the image URL becomes "".
        if((dirtyFlags & 0x14L) != 0) {
            // read answer != null
            answerJavaLangObjectNull = (answer) != (null);
            if (answerJavaLangObjectNull) {
                // read answer.imageUrl
                answerImageUrl = answer.getImageUrl();
                // read answer.text
                answerText = answer.getText();
                // read answer.checked
                answerChecked = answer.getChecked();
            }
            if((dirtyFlags & 0x14L) != 0) {
                if(answerChecked) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

            // read answer.imageUrl != null
            answerImageUrlJavaLangObjectNull = (answerImageUrl) != (null);

            if (answerChecked) {
                rootLayoutAnswerCheckedDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(rootLayout.getContext(), DrawableIds.iconSecondary);
            } else {
                rootLayoutAnswerCheckedDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(rootLayout.getContext(), DrawableIds.icon);
            }
            if((dirtyFlags & 0x14L) != 0) {
                if(answerImageUrlJavaLangObjectNull) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

                // read answer.imageUrl != null ? answer.imageUrl : ""
                answerImageUrlAnswerImageUrl = ((answerImageUrlJavaLangObjectNull) ? (answerImageUrl) : (""));
        }
        if ((dirtyFlags & 0x11L) != 0) {
            this.iconImage.setVisibility(isAnsweredAndroidViewViewVISIBLEAndroidViewViewGONE);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            ImageViewExtKt.loadImage(this.iconImage, answerImageUrlAnswerImageUrl, false, Boolean.TRUE, null, null);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rootLayout, rootLayoutAnswerCheckedDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, answerText);
        }
        // Only a full refresh (0x10) attaches the listener. The listener reads viewModel at click
        // time, so a view-model change (0x2) needs no view update.
        if ((dirtyFlags & 0x10L) != 0) {
            this.rootLayout.setOnClickListener(mCallback);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /* flag mapping
        flag 0 (0x1L): isAnswered
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): answer
        flag 4 (0x10L): invalidate all
        flag 5 (0x20L): answer.checked ? DrawableIds.iconSecondary : DrawableIds.icon
        flag 6 (0x40L): answer.checked ? DrawableIds.iconSecondary : DrawableIds.icon
        flag 7 (0x80L): answer.imageUrl != null ? answer.imageUrl : ""
        flag 8 (0x100L): answer.imageUrl != null ? answer.imageUrl : ""
        flag 9 (0x200L): isAnswered ? View.VISIBLE : View.GONE
        flag 10 (0x400L): isAnswered ? View.VISIBLE : View.GONE
    flag mapping end*/
}
