/*
 * Shows a single free-text note row as a Groupie BindableItem. ItemListAdapter wraps a NoteData in
 * it, and Groupie's bind call stores the view binding and copies the note text into the view.
 * NoteData compares by its note string.
 */
package app.healthcare.ui;

import android.view.View;

import java.util.Objects;

import app.binding6.NoteBinding;

import app.resources.IdResources;

import com.xwray.groupie.viewbinding.BindableItem;

/**
 * List item
 */
public final class NoteHolder extends BindableItem<NoteBinding> {
    /**
     * Null until bind runs; updateNote depends on bind having set it.
     */
    private NoteBinding binding;
    private final NoteData data;

    /**
     * @param data to render.
     */
    public NoteHolder(NoteData data) {
        this.data = data;
    }

    private void updateNote() {
        binding.noteText.setText(data.getNote());
    }

    /**
     * Override to bind the item.
     *
     * @param viewBinding ViewBinding instance of the item
     * @param position    The position of the item.
     */
    @Override
    public void bind(NoteBinding viewBinding, int position) {
        // The position argument is not used; a note row has no index of its own.
        this.binding = viewBinding;
        updateNote();
    }

    @Override
    protected NoteBinding initializeViewBinding(View view) {
        return NoteBinding.bind(view);
    }

    @Override
    public int getLayout() {
        return IdResources.note;
    }

    /**
     * For a note in a listing.
     */
    public static final class NoteData {
        /**
         * To display.
         */
        private final String note;

        public NoteData(String note) {
            this.note = note;
        }

        public String getNote() {
            return note;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof NoteData)) {
                return false;
            }
            NoteData other = (NoteData) o;
            // Two NoteData with null notes compare equal here. hashCode, by contrast, needs a
            // non-null note.
            return Objects.equals(note, other.note);
        }

        @Override
        public int hashCode() {
            // Calls hashCode on note directly, so note must be non-null whenever NoteData is
            // hashed.
            return note.hashCode();
        }

        @Override
        public String toString() {
            return "ItemData(note=" + note + ")";
        }
    }
}
