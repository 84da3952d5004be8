package app.signing;

import android.view.View;

class SignItExportListener implements View.OnClickListener {

    final SignItActivity signItActivity;
    SignItExportListener(SignItActivity signItActivity_) {signItActivity = signItActivity_;}

    @Override
    public void onClick(View v) {
        // A null path is passed, so what gets exported depends on how toBase64Png handles null.
        signItActivity.a(signItActivity.a.toBase64Png(null, signItActivity.a.getWidth(), signItActivity.a.getHeight()));
    }
}
