package recycler;

import android.view.View;

import com.xwray.groupie.Item;

/**
 * Groupie's Item under the names its rows override: the row's layout id, its holder and how the
 * holder is bound. Unbinding a row lets its holder reset itself.
 */
public abstract class BaseItem extends Item<BaseViewHolder> {
    public abstract int getLayoutId();

    public abstract void bindViewHolder(BaseViewHolder baseViewHolder, int position);

    @Override
    public abstract BaseViewHolder createViewHolder(View itemView);

    @Override
    public int getLayout() {
        return getLayoutId();
    }

    @Override
    public void bind(BaseViewHolder viewHolder, int position) {
        bindViewHolder(viewHolder, position);
    }

    @Override
    public void unbind(BaseViewHolder viewHolder) {
        viewHolder.onRecycle();
        super.unbind(viewHolder);
    }
}
