package app.recipe2

import android.app.Application
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import tv.every.delishkitchen.R

/** The text input dialog, as the new-group form opens it: with no text yet, the positive button is disabled. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TextInputDialogFragmentTest {

    @Test
    fun emptyInputDisablesThePositiveButton() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java)
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        val fragment = TextInputDialogFragment.create()
        fragment.show(
            activity.supportFragmentManager,
            object : TextInputDialogFragment.DialogListener {
                override fun onTextChanged2(text: String) {}
                override fun onDialogDismissed() {}
            },
            titleRes = R.string.add_group_dialog_title,
            maxLength = 20,
            positiveButtonRes = R.string.add_group_dialog_positive,
            positiveListener = { _, _ -> }
        )
        ShadowLooper.idleMainLooper()

        assertFalse((fragment.requireDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).isEnabled)
    }

    /** A screen with the new-group form showing, as the callers open it. */
    private fun screenShowingTheDialog(): ActivityController<FragmentActivity> {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java)
        controller.get().setTheme(R.style.AppTheme)
        TextInputDialogFragment.create().show(controller.setup().get().supportFragmentManager, object : TextInputDialogFragment.DialogListener {
            override fun onTextChanged2(text: String) {}
            override fun onDialogDismissed() {}
        }, titleRes = R.string.add_group_dialog_title)
        ShadowLooper.idleMainLooper()
        return controller
    }

    /** The screen torn down for a rotation while the dialog shows: its state saved, then destroyed. */
    @Test
    fun theScreenIsDestroyedAfterItsStateIsSavedWhileTheDialogShows() {
        val controller = screenShowingTheDialog()
        controller.pause().stop().saveInstanceState(Bundle()).destroy()
        assertTrue(controller.get().isDestroyed)
    }

    /** The screen rebuilt from its saved state while the dialog shows: no dialog without its title and listener comes back. */
    @Test
    fun aScreenRebuiltFromSavedStateHasNoDialogWithoutItsListener() {
        val controller = screenShowingTheDialog()
        val state = Bundle()
        controller.pause().stop().saveInstanceState(state).destroy()

        val rebuilt = Robolectric.buildActivity(FragmentActivity::class.java)
        rebuilt.get().setTheme(R.style.AppTheme)
        rebuilt.setup(state)
        ShadowLooper.idleMainLooper()
        assertTrue(rebuilt.get().supportFragmentManager.fragments.none { it is TextInputDialogFragment })
    }
}
