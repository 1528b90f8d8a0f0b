/*
 * Turns the favorite callbacks that BrandDetailActivity hands to its view model into UI on the
 * brand screen. These are snackbars in the binding's snackbar container, activity launches for
 * URIs, and the progress bar's visibility. The login-required and group-selected prompts are
 * snackbars whose actions are wrapped in FavoriteGroupDialogAction or FavoriteGroupSelectAction,
 * which carry the caller's action forward to the sheet or the chosen group.
 */
package tv.every.delishkitchen.features.feature_brand_detail;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentManager;

import advertiser.FavoriteCallbacks;
import advertiser.R;

import app.core.CustomTabLauncher;

import databinding.ActivityBrandDetailBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import tv.every.delishkitchen.core.model.favorite.FavoriteGroupDto;

import navigation.ActivityNavigator;
import ui.ViewUtils;

public final class BrandActionHandler implements FavoriteCallbacks {
    final Activity activity;
    final ActivityBrandDetailBinding binding;
    final FragmentManager manager;

    BrandActionHandler(Activity activity, ActivityBrandDetailBinding activityBrandDetailBinding, FragmentManager fragmentManager) {
        this.activity = activity;
        this.binding = activityBrandDetailBinding;
        this.manager = fragmentManager;
    }

    @Override
    public void onLoginRequired(Function1 action) {
        Intrinsics.checkNotNullParameter(action, "action");
        Activity activity = this.activity;
        CoordinatorLayout coordinatorLayout = this.binding.snackbarContainer;
        Intrinsics.checkNotNullExpressionValue(coordinatorLayout, "binding.snackbarContainer");
        // The snackbar's action opens the favorite group sheet on the stored fragment manager, and
        // a non-null chosen group is then passed to action.
        ActivityNavigator.showFavoriteSnackbar(activity, coordinatorLayout, new FavoriteGroupDialogAction(this.manager, action));
    }

    @Override
    public void onError(Throwable error) {
        Intrinsics.checkNotNullParameter(error, "e");
        // Only brand detail fetch failures produce a message here; any other Throwable is silently
        // ignored by this handler.
        if (error instanceof FailedToFetchBrandDetail) {
            CoordinatorLayout coordinatorLayout = this.binding.snackbarContainer;
            Intrinsics.checkNotNullExpressionValue(coordinatorLayout, "binding.snackbarContainer");
            ViewUtils.showSnackbar(coordinatorLayout, coordinatorLayout.getContext().getString(R.string.brand_detail_load_error));
        }
    }

    @Override
    public void onOpenUri(Uri uri) {
        Intrinsics.checkNotNullParameter(uri, "url");
        // An implicit VIEW intent lets the system choose which installed app handles the URI.
        this.activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    @Override
    public void onGroupSelected(FavoriteGroupDto favoriteGroupDto, Function1 action) {
        Intrinsics.checkNotNullParameter(favoriteGroupDto, "favoriteGroup");
        Intrinsics.checkNotNullParameter(action, "action");
        Activity activity = this.activity;
        CoordinatorLayout coordinatorLayout = this.binding.snackbarContainer;
        Intrinsics.checkNotNullExpressionValue(coordinatorLayout, "binding.snackbarContainer");
        // The snackbar action later calls action with a pair of this activity and the selected
        // group.
        ActivityNavigator.showFavoriteGroupSnackbar(activity, coordinatorLayout, new FavoriteGroupSelectAction(action, this.activity, favoriteGroupDto));
    }

    @Override
    public void onFavoriteChanged(boolean favorite) {
        View view = this.binding.progressBar;
        Intrinsics.checkNotNullExpressionValue(view, "binding.progressBar");
        // Hidden when favorite is true, shown when false. ProgressBarObserver drives this same
        // view from the follow-state signal, so whichever update runs last decides what is
        // visible.
        view.setVisibility(favorite ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onShareUri(Uri uri) {
        Intrinsics.checkNotNullParameter(uri, "url");
        // Unlike onOpenUri, sharing opens the URI in a custom tab rather than handing it to
        // another app.
        CustomTabLauncher.instance.openCustomTab(this.activity, uri, null);
    }
}
