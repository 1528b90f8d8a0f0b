package callback;

import android.view.View;

/** A click listener that hands the click on to its binding with the source id it was made with. */
public final class ItemClickHandler implements View.OnClickListener {
    private final ClickListener listener;
    private final int sourceId;

    public ItemClickHandler(ClickListener listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        listener.onClick(sourceId, view);
    }

    public interface ClickListener {
        void onClick(int sourceId, View view);
    }
}
