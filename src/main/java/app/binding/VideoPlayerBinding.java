/*
 * Binds a video player block whose root is a ConstraintLayout holding a loading spinner, a
 * PlayerView and a video image. bind looks up the three children in order and builds the binding
 * only when all three are found. Otherwise it throws a NullPointerException naming the first
 * missing ID.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.every.delishkitchen.R;

public final class VideoPlayerBinding implements ViewBinding {
    public final ProgressBar loadingSpinner;
    public final PlayerView playerView;
    private final ConstraintLayout rootView;
    public final ImageView videoImage;

    private VideoPlayerBinding(ConstraintLayout rootView, ProgressBar loadingSpinner, PlayerView playerView, ImageView videoImage) {
        this.rootView = rootView;
        this.loadingSpinner = loadingSpinner;
        this.playerView = playerView;
        this.videoImage = videoImage;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static VideoPlayerBinding bind(View rootView) {
        // id is updated before each lookup. If loading_spinner and player_view exist but video_img
        // does not, id holds video_img and the message below names it.
        int id = R.id.loading_spinner;
        ProgressBar loadingSpinner = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
        if (loadingSpinner != null) {
            id = R.id.player_view;
            PlayerView playerView = (PlayerView) ViewBindings.findChildViewById(rootView, id);
            if (playerView != null) {
                // The video_img ID feeds the videoImage field.
                id = R.id.video_img;
                ImageView videoImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (videoImage != null) {
                    // The root is cast to ConstraintLayout only after all three children are
                    // found.
                    return new VideoPlayerBinding((ConstraintLayout) rootView, loadingSpinner, playerView, videoImage);
                }
            }
        }
        // Every failed check falls through to here. The resource name of the last ID tried goes
        // into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
