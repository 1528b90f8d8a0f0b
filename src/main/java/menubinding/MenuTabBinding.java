/*
 * A data-binding base for a tabbed screen layout with a toolbar, header and count texts, an action
 * button, an ad container and a NoSwipeViewPager. It also declares a SurveyListener variable whose
 * setter a subclass supplies. Both inflate overloads create the tree with no parent. The shorter
 * overload uses DataBindingUtil's default component, and the longer one takes a caller-given
 * binding component.
 */
package menubinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.curation2.SurveyListener;
import tv.every.delishkitchen.R;

import tv.every.delishkitchen.core.widget.NoSwipeViewPager;

public abstract class MenuTabBinding extends ViewDataBinding {

    public final Button actionButton;

    public final ConstraintLayout contentLayout;

    public final FrameLayout adContainer;

    public final TextView headerText;

    public final TextView tabCountText;

    public final Toolbar toolbar;

    public final NoSwipeViewPager viewPager;

    /**
     * Written by setViewModel and read in the subclass when the button or ad container is clicked.
     */
    protected SurveyListener viewModel;

    /**
     * Subclasses must pass views in this parameter order, which differs from the field declaration
     * order.
     */
    protected MenuTabBinding(Object bindingComponent, View view, int localFieldCount, ConstraintLayout contentLayout, TextView headerText, FrameLayout adContainer, TextView tabCountText, Button actionButton, Toolbar toolbar, NoSwipeViewPager viewPager) {
        super(bindingComponent, view, localFieldCount);
        this.contentLayout = contentLayout;
        this.headerText = headerText;
        this.adContainer = adContainer;
        this.tabCountText = tabCountText;
        this.actionButton = actionButton;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    public static MenuTabBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setViewModel(SurveyListener surveyListener);

    public static MenuTabBinding inflate(LayoutInflater layoutInflater, Object bindingComponent) {
        // Inflated from R.layout.fragment_surveys_top, not attached to any parent.
        return (MenuTabBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_surveys_top, null, false, bindingComponent);
    }
}
