/*
 * Carries out on the brand screen the UI actions the view model asks for, using the activity, its
 * binding and its fragment manager. It toggles the progress bar, opens links in the app's browser
 * helper or in an external app, and shows favourite-group snackbars. Of all errors, only a failed
 * detail fetch produces a message. The snackbar actions are small function objects defined
 * alongside: one passes the activity and group on, the other opens the group picker dialog.
 */
package tv.every.delishkitchen.features.brand_detail;

import brand.BrandDetailNavigator;
import brand.Strings;

import browser.UrlOpener;

import databinding.ActivityBrandDetailBinding;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentManager;

import kotlin.jvm.functions.Function1;

import tv.every.delishkitchen.core.model.favorite.FavoriteGroupDto;

import util.SnackbarHelper;
import util.ViewExtensions;

public final class BrandDetailNavigatorImpl implements BrandDetailNavigator {
    final Activity activity;
    final ActivityBrandDetailBinding binding;
    final FragmentManager manager;

    BrandDetailNavigatorImpl(Activity activity, ActivityBrandDetailBinding activityBrandDetailBinding, FragmentManager fragmentManager) {
        this.activity = activity;
        this.binding = activityBrandDetailBinding;
        this.manager = fragmentManager;
    }

    @Override
    public void setProgressHidden(boolean z) {
        View view = this.binding.progressBar;
        // true hides the progress bar (GONE); false shows it.
        view.setVisibility(z ? 8 : 0);
    }

    @Override
    public void openInAppBrowser(Uri uri) {
        UrlOpener.open$default(UrlOpener.INSTANCE, this.activity, uri, null, null, 12, null);
    }

    @Override
    public void showAddedToGroup(FavoriteGroupDto favoriteGroupDto, Function1 function1) {
        Activity activity = this.activity;
        CoordinatorLayout coordinatorLayout = this.binding.snackbarContainer;
        SnackbarHelper.showAddedToGroupSnackbar(activity, coordinatorLayout,
                new SelectFavoriteGroup(function1, this.activity, favoriteGroupDto));
    }

    @Override
    public void showError(Throwable th) {
        // Any other error type is ignored here and shows nothing.
        if (th instanceof FailedToFetchBrandDetail) {
            CoordinatorLayout coordinatorLayout = this.binding.snackbarContainer;
            ViewExtensions.showSnackbar$default(coordinatorLayout, Strings.brandDetailFetchFailed, null, 0, 6, null);
        }
    }

    @Override
    public void showSelectGroup(Function1 function1) {
        Activity activity = this.activity;
        CoordinatorLayout coordinatorLayout = this.binding.snackbarContainer;
        SnackbarHelper.showSelectGroupSnackbar(activity, coordinatorLayout, new ShowFavoriteGroupDialog(this.manager, function1));
    }

    @Override
    public void openExternalBrowser(Uri uri) {
        // Uses an implicit ACTION_VIEW intent, so the system picks the app that opens the URI.
        this.activity.startActivity(new Intent("android.intent.action.VIEW", uri));
    }
}
