/*
 * Click handler that opens the SignItShow screen with an explicit intent built from the
 * application context; if starting it fails, the error is silently ignored.
 */
package app.signing;

import android.content.Intent;
import android.view.View;

class SignItShowListener implements View.OnClickListener {

    final SignItActivity signItActivity;
    SignItShowListener(SignItActivity signItActivity_) {signItActivity = signItActivity_;}

    @Override
    public void onClick(View v) {
        try {
            signItActivity.startActivity(new Intent(signItActivity.getApplicationContext(), SignItShow.class));
        } catch (Exception ignored) {}
    }
}
