/*
 * Click handler that encodes the drawing held in the activity's a field, at that view's own width
 * and height, as a Base64 PNG string and passes it to the activity's a method.
 */
package app.signing;

import android.view.View;

class SignItExportListener implements View.OnClickListener {

    final SignItActivity signItActivity;
    SignItExportListener(SignItActivity signItActivity_) {signItActivity = signItActivity_;}

    @Override
    public void onClick(View v) {
        // A null path exports the pad's own drawing.
        signItActivity.a(signItActivity.a.toBase64Png(null, signItActivity.a.getWidth(), signItActivity.a.getHeight()));
    }
}
