/*
 * Binds the checkable form layout: a check box, several text views, a nested container and a text
 * input field. Either inflate creates the tree from IdResources.checkableFormLayout and passes its
 * root to bind, or a caller supplies an inflated root to bind. bind resolves eight required
 * children in order and builds the binding only when all are present. Otherwise it throws a
 * NullPointerException that names the first missing id.
 */
package app.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.resources.Id;
import app.resources.IdResources;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CheckableFormBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialCheckBox checkBox;

    @NonNull
    public final AppCompatTextView labelText;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView hintText;

    @NonNull
    public final TextInputLayout inputLayout;

    @NonNull
    public final TextInputEditText inputEdit;

    @NonNull
    public final AppCompatTextView captionText;

    private CheckableFormBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull MaterialCheckBox checkBox,
            @NonNull AppCompatTextView labelText,
            @NonNull ConstraintLayout container,
            @NonNull AppCompatTextView titleText,
            @NonNull AppCompatTextView hintText,
            @NonNull TextInputLayout inputLayout,
            @NonNull TextInputEditText inputEdit,
            @NonNull AppCompatTextView captionText) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.labelText = labelText;
        this.container = container;
        this.titleText = titleText;
        this.hintText = hintText;
        this.inputLayout = inputLayout;
        this.inputEdit = inputEdit;
        this.captionText = captionText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CheckableFormBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with no attaching yields a detached root whose XML layout attributes are
        // not converted into layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CheckableFormBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's own root for bind while still
        // letting parent produce layout params.
        View root = inflater.inflate(IdResources.checkableFormLayout, parent, false);
        if (attachToParent) {
            // This call requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CheckableFormBinding bind(@NonNull View rootView) {
        // The nested ifs reassign id before every lookup, so a failure leaves id naming the view
        // that was not found. For example, a missing input field leaves id as Id.inputEdit.
        int id = Id.checkBox;
        MaterialCheckBox checkBoxView = (MaterialCheckBox) ViewBindings.findChildViewById(rootView, id);
        if (checkBoxView != null) {
            id = Id.formLabelText;
            AppCompatTextView labelTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (labelTextView != null) {
                id = Id.formContainer;
                ConstraintLayout container = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                if (container != null) {
                    id = Id.formTitleText;
                    AppCompatTextView titleTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                    if (titleTextView != null) {
                        // The hint view is looked up through the shared Id.infoText id.
                        id = Id.infoText;
                        AppCompatTextView hintTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                        if (hintTextView != null) {
                            id = Id.inputLayout;
                            TextInputLayout inputLayoutView = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
                            if (inputLayoutView != null) {
                                id = Id.inputEdit;
                                TextInputEditText inputEditView = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
                                if (inputEditView != null) {
                                    id = Id.inputCaptionText;
                                    AppCompatTextView captionTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                    if (captionTextView != null) {
                                        // Reached only when all eight lookups succeeded.
                                        return new CheckableFormBinding((ConstraintLayout) rootView, checkBoxView, labelTextView, container, titleTextView, hintTextView, inputLayoutView, inputEditView, captionTextView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Turns the failing id into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
