/*
 * Inflates or wraps the search keyword fragment layout and exposes its text input, clear icon,
 * search button and two description texts. Both inflate overloads feed bind, which checks each
 * view in a fixed order. It throws a NullPointerException naming the first absent id. A layout
 * edit that drops or renames one of these ids therefore fails on the first bind, not when the
 * field is later used.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import tv.every.delishkitchen.R;

/**
 * Typed view references for fragment_zenvera_search_keyword. Every field is resolved once in
 * bind() and is non-null from then on.
 */
public final class ZenveraSearchKeywordBinding implements ViewBinding {
    
    private final ScrollView root;

    @NonNull
    public final AppCompatImageView clear;

    @NonNull
    public final MaterialButton search;

    @NonNull
    public final TextView searchInputDesc;

    @NonNull
    public final TextView searchInputDesc2;

    @NonNull
    public final TextInputEditText textInputEditText;

    @NonNull
    public final TextInputLayout textInputLayout;

    private ZenveraSearchKeywordBinding(@NonNull ScrollView root, @NonNull AppCompatImageView clear,
            @NonNull MaterialButton search, @NonNull TextView searchInputDesc,
            @NonNull TextView searchInputDesc2, @NonNull TextInputEditText textInputEditText,
            @NonNull TextInputLayout textInputLayout) {
        this.root = root;
        this.clear = clear;
        this.search = search;
        this.searchInputDesc = searchInputDesc;
        this.searchInputDesc2 = searchInputDesc2;
        this.textInputEditText = textInputEditText;
        this.textInputLayout = textInputLayout;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return root;
    }

    @NonNull
    public static ZenveraSearchKeywordBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no container layout params and is attached nowhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZenveraSearchKeywordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is kept out of the inflater call so the returned view is always the layout
        // root. When attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.fragment_zenvera_search_keyword, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ZenveraSearchKeywordBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The order matters only for which id gets reported: clear is checked first and
            // text_input_layout last.
            id = R.id.clear;
            AppCompatImageView clear = ViewBindings.findChildViewById(rootView, id);
            if (clear == null) {
                break missingId;
            }

            id = R.id.search;
            MaterialButton search = ViewBindings.findChildViewById(rootView, id);
            if (search == null) {
                break missingId;
            }

            id = R.id.search_input_desc;
            TextView searchInputDesc = ViewBindings.findChildViewById(rootView, id);
            if (searchInputDesc == null) {
                break missingId;
            }

            id = R.id.search_input_desc_2;
            TextView searchInputDesc2 = ViewBindings.findChildViewById(rootView, id);
            if (searchInputDesc2 == null) {
                break missingId;
            }

            // The edit text and its layout are looked up separately; both must be present under
            // the root for bind to succeed.
            id = R.id.text_input_edit_text;
            TextInputEditText textInputEditText = ViewBindings.findChildViewById(rootView, id);
            if (textInputEditText == null) {
                break missingId;
            }

            id = R.id.text_input_layout;
            TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (textInputLayout == null) {
                break missingId;
            }

            // The root must be a ScrollView, otherwise this cast throws ClassCastException.
            return new ZenveraSearchKeywordBinding((ScrollView) rootView, clear, search,
                    searchInputDesc, searchInputDesc2, textInputEditText, textInputLayout);
        }
        // getResourceName gives the readable resource name of the id that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
