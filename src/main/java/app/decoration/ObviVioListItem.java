/*
 * Row item that hosts the meal-record button grid inside its own RecyclerView. Each bind builds a
 * fresh ObviVioButtonList from the stored record list and listener and installs it with a
 * four-column GridLayoutManager. The grid's contents therefore depend only on the dataList and
 * listener given at construction.
 */
package app.decoration;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import java.util.List;

import app.binding6.ListSectionBinding;
import app.resources.IdResources;

public final class ObviVioListItem extends com.xwray.groupie.viewbinding.BindableItem {

    /**
     * Holds no members and exists only as a static instance.
     */
    public static final Companion Companion;
    /**
     * Raw list of ObviVioDto records, handed unchanged to ObviVioButtonList, which casts each
     * element.
     */
    private final List dataList;
    private final ObviVioButtonItem.ItemListener listener;

    static {
        Companion = new Companion(null);
    }

    public ObviVioListItem(
        List dataList,
        ObviVioButtonItem.ItemListener listener
    ) {
        super();
        this.dataList = dataList;
        this.listener = listener;
    }

    @Override
    public void bind(
        androidx.viewbinding.ViewBinding viewBinding,
        int position
    ) {
        bindView((ListSectionBinding) viewBinding, position);
    }

    public void bindView(
        ListSectionBinding viewBinding,
        int position
    ) {
        Context context = viewBinding.getRoot().getContext();
        // A new ObviVioButtonList is built on every bind, so its buttons always reflect this
        // item's dataList.
        ObviVioButtonList obviVioButtonList = new ObviVioButtonList(this.dataList, this.listener);
        // With no item animator, swapping in a new adapter on rebind runs no change animations.
        viewBinding.recyclerView.setItemAnimator(null);
        viewBinding.recyclerView.setAdapter(obviVioButtonList);
        viewBinding.recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
    }

    @Override
    protected ListSectionBinding initializeViewBinding(View view) {
        ListSectionBinding bind = ListSectionBinding.bind(view);
        return bind;
    }

    @Override
    public int getLayout() {
        return IdResources.list_section;
    }

    public static final class Companion {

        private Companion() {
        }

        public /* synthetic */ Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }
}
