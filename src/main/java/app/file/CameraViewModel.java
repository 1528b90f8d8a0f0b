/*
 * Turns a captured picture into a rotated image file in the cache and publishes its Uri as a
 * one-shot event. saveCapturedImage names a cache file from the current time and the format's
 * extension, then asks the PictureResult to write into it. The write callback rotates and saves
 * the image, and setImageUri posts the resulting Uri. ReceiptCameraFragment's gallery path calls
 * setImageUri directly, so both sources reach the same observer.
 */
package app.file;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.otaliastudios.cameraview.PictureResult;

import util.once.SingleUseHolder;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

import app.core.BitmapUtils;
import app.core.CacheFile;

public final class CameraViewModel extends ViewModel {
    private final MutableLiveData imageUri = new MutableLiveData();

    public final LiveData getImageUri() {
        return this.imageUri;
    }

    public final void saveCapturedImage(final Context context, PictureResult result, final Bitmap.CompressFormat fileType) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(result, "result");
        Intrinsics.checkNotNullParameter(fileType, "fileType");
        String imageFormatText = BitmapUtils.ImageFormat.Companion.getExtensionFor(fileType);
        StringBuilder nameBuilder = new StringBuilder();
        // For example, a capture at millisecond value 12345 gives a name of those digits followed
        // by whatever getExtensionFor returns for the format.
        nameBuilder.append(System.currentTimeMillis());
        nameBuilder.append(imageFormatText);
        File cacheFile = CacheFile.Companion.createCacheFile(context, nameBuilder.toString());
        // If no cache file can be created, the picture is dropped and no Uri is ever posted.
        if (cacheFile != null) {
            final CameraViewModel cameraViewModel = this;
            result.toFile(cacheFile, savedFile -> CameraViewModel.saveCapturedImage$lambda$1(cameraViewModel, context, fileType, savedFile));
        }
    }

    private static final void saveCapturedImage$lambda$1(final CameraViewModel cameraViewModel, final Context context, final Bitmap.CompressFormat compressFormat, File file) {
        Intrinsics.checkNotNullParameter(cameraViewModel, "this$0");
        Intrinsics.checkNotNullParameter(context, "$context");
        Intrinsics.checkNotNullParameter(compressFormat, "$fileType");
        // A null file ends the callback without posting anything.
        if (file == null) {
            return;
        }
        BitmapUtils.Companion companion = BitmapUtils.Companion;
        // The posted Uri points to the file returned by rotateAndSaveImage, not to the raw cache
        // file.
        Uri uri = Uri.fromFile(companion.rotateAndSaveImage(context, file, compressFormat));
        Intrinsics.checkNotNullExpressionValue(uri, "fromFile(this)");
        cameraViewModel.setImageUri(uri);
    }

    public final void setImageUri(Uri uri) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        // postValue hands the value to the main thread, so it can be called from the
        // picture-writing callback. The fragment's observer reads it with takeOnce and acts only
        // on a non-null result.
        this.imageUri.postValue(new SingleUseHolder(uri));
    }
}
