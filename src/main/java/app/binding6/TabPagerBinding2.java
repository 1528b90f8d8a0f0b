/*
 * Binds a tabbed section made of a header LinearLayout, a TabLayout, a title text and a pager
 * under a ConstraintLayout root. bind finds them in that order by id and stops at the first null
 * with a NullPointerException naming the id. Otherwise it returns a binding whose final fields
 * hold the four views.
 */
package app.binding6;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.tabs.TabLayout;

import tv.every.delishkitchen.core.widget.WrapContentViewPager;
import app.resources.Id;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TabPagerBinding2 implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout header;

    @NonNull
    public final TabLayout tabs;

    @NonNull
    public final AppCompatTextView title;

    @NonNull
    public final WrapContentViewPager pager;

    private TabPagerBinding2(@NonNull ConstraintLayout rootView, @NonNull LinearLayout header,
            @NonNull TabLayout tabs, @NonNull AppCompatTextView title,
            @NonNull WrapContentViewPager pager) {
        this.rootView = rootView;
        this.header = header;
        this.tabs = tabs;
        this.title = title;
        this.pager = pager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TabPagerBinding2 bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Same id as ChartBinding.layout, so both layouts use Id.headerLayout for their header
            // row.
            id = Id.headerLayout;
            LinearLayout header = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = Id.tabs;
            TabLayout tabs = (TabLayout) ViewBindings.findChildViewById(rootView, id);
            if (tabs == null) {
                break missingId;
            }

            // The title comes from Id.titleText, which other bindings here also use.
            id = Id.titleText;
            AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = Id.pager;
            // The cast requires the view under Id.pager to be this custom wrap-content pager
            // class; any other pager class throws ClassCastException.
            WrapContentViewPager pager = (WrapContentViewPager) ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }

            return new TabPagerBinding2((ConstraintLayout) rootView, header, tabs, title, pager);
        }
        // Reached only after a break, with id naming the first view not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
