/*
 * Shows a list of keyword strings as tappable rows; tapping a row hands that keyword to the
 * supplied SearchInputListener's onTextSubmit. The list is replaced wholesale through setKeywords
 * or clearKeywords, and each of them redraws every row.
 */
package app.favorite4;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.binding3.FrameTextBinding;

import app.curation2.SearchInputListener;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

public final class KeywordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private final SearchInputListener listener;
    private List<String> keywords;

    public KeywordAdapter(Context context, SearchInputListener listener) {
        this.context = context;
        this.listener = listener;
        this.keywords = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same text-frame layout, so viewType is ignored.
        FrameTextBinding binding = FrameTextBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new KeywordViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof KeywordViewHolder) {
            String data = keywords.get(position);
            KeywordViewHolder keywordHolder = (KeywordViewHolder) holder;
            keywordHolder.getBinding().messageText.setText(data);
            // The lambda captures this row's keyword, so a recycled holder gets a fresh listener
            // carrying its new keyword on each bind.
            keywordHolder.getBinding().contentFrame.setOnClickListener(view -> listener.onTextSubmit(data));
        }
    }

    public final void setKeywords(List<String> list) {
        // The given list is kept by reference, not copied; getItemCount and binding read it
        // directly.
        keywords = list;
        notifyDataSetChanged();
    }

    public final void clearKeywords() {
        // Swaps in an empty list, so getItemCount becomes 0 and every row is removed on the
        // redraw.
        keywords = CollectionsKt.emptyList();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return keywords.size();
    }

    public static final class KeywordViewHolder extends RecyclerView.ViewHolder {
        private final FrameTextBinding binding;

        public KeywordViewHolder(FrameTextBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final FrameTextBinding getBinding() {
            return binding;
        }
    }
}
