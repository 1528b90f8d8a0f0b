/*
 * Abstract data-binding base that exposes four child views of a guideline-based layout as public
 * final fields: a title, a subtitle, an image and the guideline. The subclass constructor fills
 * them once from the views it has mapped.
 */
package app.binding.recipe;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class GuidelineBinding extends ViewDataBinding {

    public final AppCompatTextView titleText;

    public final Guideline guideline;

    public final AppCompatImageView imageView;

    public final AppCompatTextView subtitleText;

    /**
     * localFieldCount is passed straight to ViewDataBinding; GuidelineLayoutBinding passes 0, so
     * no observable fields are tracked.
     */
    protected GuidelineBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            AppCompatTextView titleText,
            Guideline guideline,
            AppCompatImageView imageView,
            AppCompatTextView subtitleText
    ) {
        super(
                bindingComponent,
                root,
                localFieldCount
        );

        this.titleText = titleText;
        this.guideline = guideline;
        this.imageView = imageView;
        this.subtitleText = subtitleText;
    }
}
