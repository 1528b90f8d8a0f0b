package recycler;

import android.view.View;

import com.xwray.groupie.GroupieViewHolder;

/**
 * Groupie's view holder for BaseItem rows; onRecycle runs when its row is unbound.
 */
public class BaseViewHolder extends GroupieViewHolder {
    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public void onRecycle() {
    }
}
