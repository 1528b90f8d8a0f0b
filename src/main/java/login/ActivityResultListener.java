/*
 * Callback contract for delivering an activity's request code, result code and returned Intent.
 */
package login;

import android.content.Intent;

public interface ActivityResultListener {

    void onActivityResult(int requestCode, int resultCode, Intent data);
}
