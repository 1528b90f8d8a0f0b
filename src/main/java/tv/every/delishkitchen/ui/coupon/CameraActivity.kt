/*
 * Hosts ShootReceiptFragment full screen and handles picking a receipt image from the gallery.
 * While resumed, the activity listens on the shared EventBus, and a CHOOSE_PICTURE ActionEvent
 * opens a chooser for openable images. The chooser result returns to onActivityResult under
 * request code 1001. There the picked content URI becomes a file URI when MediaStore yields a
 * path, and a gallery event is logged. The URI then goes to OfferSurveyConfirmActivity when an
 * OfferHistoryDto came in the intent, or to SelectCouponActivity otherwise; the same optional DTO
 * is also handed to the fragment.
 */
package tv.every.delishkitchen.ui.coupon

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import androidx.appcompat.widget.Toolbar
import com.google.android.material.snackbar.Snackbar
import com.squareup.otto.Subscribe
import kotterknife.bindView
import java.io.File
import org.koin.android.ext.android.inject
import timber.log.Timber
import tv.every.delishkitchen.BaseActivity
import tv.every.delishkitchen.R
import tv.every.delishkitchen.common.ActionConstants
import tv.every.delishkitchen.core.ext.FragmentLauncher
import tv.every.delishkitchen.core.logging.DelishLogger
import tv.every.delishkitchen.core.model.catalina.OfferHistoryDto
import tv.every.delishkitchen.core.type.CouponEntryPoint
import tv.every.delishkitchen.event.ActionEvent
import tv.every.delishkitchen.event.EventBus
import tv.every.delishkitchen.util.display.DisplayUtils

class CameraActivity : BaseActivity() {

    private val toolbar: Toolbar by bindView(R.id.toolbar)

    private val logger: DelishLogger by inject()
    /**
     * This is null when createIntent was called without a dto, which is its default, and that null
     * is what selects SelectCouponActivity after a pick.
     */
    private val offerHistoryData: OfferHistoryDto? by lazy {
        intent.getParcelableExtra<OfferHistoryDto>("EXTRA_OFFER_HISTORY")
    }

    private fun setupToolbar() {
        setSupportActionBar(toolbar)
        setTitle(resources.getString(R.string.camera))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    /**
     * Anchored to the window's root content view, so no layout-specific view is needed.
     */
    override fun showSnackbar(text: String, duration: Int) {
        Snackbar.make(findViewById(android.R.id.content), text, duration).show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // 1001: request code of the image chooser
        if (resultCode == Activity.RESULT_OK && requestCode == 1001 && data != null) {
            // A result without a URI ends here, before any logging or navigation.
            var uri: Uri = data.data ?: return
            // Any failure in the path lookup is only logged, including a null cursor or a missing
            // column, and uri then stays the original content URI.
            try {
                val path = getPathFromUri(uri)
                // When no path is found, the content URI is passed on unchanged.
                if (path != null) {
                    uri = Uri.fromFile(File(path))
                }
            } catch (e: Exception) {
                Timber.e(e, "File select error")
            }

            // Logged once per successful pick, whichever screen opens next; the second argument is
            // an empty string.
            logger.logEvent(CouponEntryPoint.COUPON_GALLERY, "", DisplayUtils.getDisplayInfo(this))

            // アンケート付きか判別
            val offerHistory = offerHistoryData
            if (offerHistory != null) {
                startActivity(
                    OfferSurveyConfirmActivity.createIntent(
                        this,
                        uri,
                        offerHistory
                    )
                )
            } else {
                startActivity(SelectCouponActivity.createIntent(this, uri))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Plays the bottom_in enter animation while the previous screen uses the none animation.
        overridePendingTransition(R.anim.bottom_in, R.anim.none)

        // Set Fullscreen
        val decorView = window.decorView
        // These flags let the layout extend under the status bar with stable insets, and
        // FLAG_FULLSCREEN then hides the status bar itself.
        val uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        decorView.systemUiVisibility = uiOptions
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)

        setContentView(R.layout.activity_shoot_receipt)
        FragmentLauncher.launch(
            this, R.id.containerLayout, ShootReceiptFragment.newInstance(
                offerHistoryData
            )
        )
        // The toolbar is resolved through bindView, so this call must come after setContentView.
        setupToolbar()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onPause() {
        super.onPause()
        EventBus.getInstance().unregister(this)
    }

    /**
     * Registration is tied to the resumed state, so subscribe receives events only between
     * onResume and onPause.
     */
    override fun onResume() {
        super.onResume()
        EventBus.getInstance().register(this)
    }

    /**
     * Only the CHOOSE_PICTURE action is handled; all other actions are ignored.
     */
    @Subscribe fun subscribe(event: ActionEvent) {
        when (event.action) {
            ActionConstants.CHOOSE_PICTURE.action ->
                // 写真選択画面(Intent)起動処理
                startActivityForResult(
                    Intent.createChooser(Intent(Intent.ACTION_GET_CONTENT).apply {
                        // CATEGORY_OPENABLE limits the choices to content that can be opened as a
                        // stream, and the image MIME type narrows them to images.
                        addCategory(Intent.CATEGORY_OPENABLE)
                        type = "image/*"
                    }, getString(R.string.catalina_choose_picture)), 1001
                )
        }
    }

    /**
     * 選択した画像のファイルパスを取得します
     * 取得が出来ない場合、nullを返します
     *
     * @param contentUri
     * @return path
     */
    private fun getPathFromUri(contentUri: Uri): String? {
        var path: String? = null
        val columns = arrayOf(MediaStore.Images.Media.DATA)
        // Queries only the DATA column; if the query returns no cursor, the non-null assertion
        // throws, and the caller's catch handles it.
        val cur = contentResolver.query(contentUri, columns, null, null, null)!!

        // The first row's value is returned, possibly null, and an empty cursor yields null; the
        // finally block closes the cursor even when the column lookup throws.
        try {
            if (cur.moveToFirst()) {
                val columnIndex = cur.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
                path = cur.getString(columnIndex)
            }
        } finally {
            cur.close()
        }

        return path
    }

    companion object {
        fun createIntent(
            context: Context,
            dto: OfferHistoryDto? = null
        ): Intent {
            // The dto may be null, and a null extra reads back as null in offerHistoryData.
            return Intent(context, CameraActivity::class.java).putExtra(
                "EXTRA_OFFER_HISTORY",
                dto
            )
        }
    }
}
