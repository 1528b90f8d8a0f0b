package app.callback;

import android.view.View;

/** A binding's click listener: hands the click on to the binding with the source id it was made for. */
public final class ClickCallback implements View.OnClickListener {

    public interface Listener {
        void onCallback(int sourceId, View callbackView);
    }

    final Listener listener;
    final int sourceId;

    public ClickCallback(Listener listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        listener.onCallback(sourceId, view);
    }
}
