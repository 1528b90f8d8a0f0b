package app.di2;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.xwray.groupie.viewbinding.BindableItem;

import databinding.GridBinding;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Base Groupie item hosting a RecyclerView in a GridBinding. Subclasses call bindGrid first, so
 * the layout manager is set before their adapter.
 */
public abstract class GridAdapter extends BindableItem {

    private final Context context;

    private final int spanCount;

    public GridAdapter(Context context, int spanCount) {
        super();
        this.context = context;
        this.spanCount = spanCount;
    }

    // Default-argument constructor: bit 2 of the mask selects the default span count of 1.
    public GridAdapter(Context context, int spanCount, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? 1 : spanCount);
    }

    public void bindGrid(GridBinding viewBinding, int position) {
        // Orientation 0 is horizontal, so spanCount is the number of rows; the layout is not
        // reversed.
        viewBinding.recyclerView.setLayoutManager(new GridLayoutManager(this.context, this.spanCount, 0, false));
        // A reused view keeps the spacing of its last bind; it is dropped so a subclass adds one.
        for (int i = viewBinding.recyclerView.getItemDecorationCount() - 1; i >= 0; i--) {
            if (viewBinding.recyclerView.getItemDecorationAt(i) instanceof SpacingItemDecoration) {
                viewBinding.recyclerView.removeItemDecorationAt(i);
            }
        }
    }

    @Override
    protected GridBinding initializeViewBinding(View view) {
        return GridBinding.bind(view);
    }

    @Override
    public int getLayout() {
        return ViewType.GRID;
    }
}
