/*
 * Click handler that ignores which view was clicked and always calls the about activity's a
 * method.
 */
package app.signing;

import android.view.View;

class AboutClickListener implements View.OnClickListener {

    final AboutAct aboutAct;
    AboutClickListener(AboutAct aboutAct_) {aboutAct = aboutAct_;}

    @Override
    public void onClick(View v) {
        aboutAct.a("","");
    }
}
