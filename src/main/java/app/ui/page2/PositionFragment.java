/*
 * Shows one of three page images in a fragment, chosen by an integer position stored in its
 * arguments. Companion.newInstance writes the position under ARG_POSITION, ArgPosition reads it
 * back on first use through the lazy delegate, and onCreateView inflates the layout and picks the
 * drawable from that value.
 */
package app.ui.page2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.ImageView;
import androidx.fragment.app.Fragment;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.res.DrawableIds;

import app.binding3.FragmentPositionBinding;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PositionFragment extends Fragment {

    public static final PositionFragment.Companion Companion = new PositionFragment.Companion((DefaultConstructorMarker)null);
    /**
     * The argument is read once, on the first getArgPosition call, and the result is cached for
     * the life of this instance.
     */
    private final Lazy positionLazy$delegate = LazyKt.lazy(new PositionFragment.ArgPosition());

    private final int getArgPosition() {
        return ((Number)this.positionLazy$delegate.getValue()).intValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        FragmentPositionBinding binding = FragmentPositionBinding.inflate(inflater, container, false);
        ImageView imageView = binding.imageView;
        int position = this.getArgPosition();
        // Position 0 gives pageImage1, 1 gives pageImage2, and any other value, such as 2 or -1,
        // gives pageImage3.
        imageView.setImageResource(position != 0 ? (position != 1 ? DrawableIds.pageImage3 : DrawableIds.pageImage2) : DrawableIds.pageImage1);
        return binding.getRoot();
    }

    // Reads the position argument lazily
    private final class ArgPosition extends Lambda implements Function0 {
        ArgPosition() {
            super(0);
        }

        @Override
        public final Integer invoke() {
            // requireArguments throws when no arguments were set, so the fragment needs its
            // arguments before onCreateView, as newInstance provides; a Bundle without the key
            // yields 0, which selects the first image.
            return PositionFragment.this.requireArguments().getInt("ARG_POSITION");
        }
    }

    public static final class Companion {
        public final PositionFragment newInstance(int position) {
            PositionFragment fragment = new PositionFragment();
            Bundle args = new Bundle();
            args.putInt("ARG_POSITION", position);
            fragment.setArguments(args);
            return fragment;
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
