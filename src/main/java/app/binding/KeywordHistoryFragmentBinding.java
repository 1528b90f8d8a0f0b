/*
 * Binds a keyword history layout whose LinearLayout root also serves as the keywordHistoryLayout
 * field, plus one RecyclerView child. bind resolves that child by ID and throws an exception
 * naming the ID if it is absent. The inflate overloads feed a freshly inflated root to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import tv.every.delishkitchen.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class KeywordHistoryFragmentBinding implements ViewBinding {
    @NonNull
    public final LinearLayout keywordHistoryLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    private final LinearLayout rootView;

    private KeywordHistoryFragmentBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout keywordHistoryLayout, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.keywordHistoryLayout = keywordHistoryLayout;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static KeywordHistoryFragmentBinding bind(@NonNull View rootView) {
        // The root is cast before any lookup, so a root of another class throws ClassCastException
        // before a missing list is noticed. The same object is then stored as both rootView and
        // keywordHistoryLayout.
        LinearLayout keywordHistoryLayout = (LinearLayout) rootView;
        int id = R.id.recycler_view;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(
                rootView, id);
        if (recyclerView != null) {
            return new KeywordHistoryFragmentBinding(keywordHistoryLayout,
                    keywordHistoryLayout, recyclerView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static KeywordHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static KeywordHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated detached and added by hand only when attachToParent is true. A
        // true flag with a null parent fails in addView.
        View root = inflater.inflate(R.layout.fragment_keyword_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
