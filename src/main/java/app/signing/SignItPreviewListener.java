/*
 * Click handler that puts the current drawing, encoded as Base64 PNG text, into the activity's c
 * via setText; any exception is swallowed, so the click then does nothing.
 */
package app.signing;

import android.view.View;

class SignItPreviewListener implements View.OnClickListener {

    final SignItActivity signItActivity;
    SignItPreviewListener(SignItActivity signItActivity_) {signItActivity = signItActivity_;}

    @Override
    public void onClick(View v) {

        try {
            signItActivity.c.setText(signItActivity.a.toBase64Png(null, signItActivity.a.getWidth(), signItActivity.a.getHeight()));
        }catch (Exception ignored){}

    }
}
