/*
 * A data-binding base for a layout with an icon and two text views, exposed as public final fields
 * that a subclass fills through the constructor. Both inflate overloads go through
 * ViewDataBinding.inflateInternal and cast the result to this type. The shorter overload supplies
 * DataBindingUtil's default component, and the longer one takes a caller-given binding component.
 */
package menubinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tv.every.delishkitchen.R;

public abstract class BannerItemBinding extends ViewDataBinding {

    public final AppCompatImageView iconImage;

    public final TextView actionText;

    public final TextView messageText;

    /**
     * The parameter order differs from the field order; subclasses pass the message text before
     * the icon and the action text.
     */
    protected BannerItemBinding(Object bindingComponent, View view, int localFieldCount, TextView messageText, AppCompatImageView iconImage, TextView actionText) {
        super(bindingComponent, view, localFieldCount);
        this.messageText = messageText;
        this.iconImage = iconImage;
        this.actionText = actionText;
    }

    /**
     * As with LayoutInflater.inflate, attachToParent true adds the inflated root to viewGroup, and
     * false only uses the group for layout parameters.
     */
    public static BannerItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    public static BannerItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object bindingComponent) {
        // R.layout.fragment_survey_information is the layout this binding is inflated from.
        return (BannerItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_survey_information, viewGroup, attachToParent, bindingComponent);
    }
}
