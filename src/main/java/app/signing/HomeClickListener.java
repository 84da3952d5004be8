/*
 * One click handler shared by the home screen's buttons: it switches on the clicked view's id and
 * calls the matching one of the home activity's four actions.
 */
package app.signing;

import android.view.View;

class HomeClickListener implements View.OnClickListener {
    final HomeAct homeAct;

    HomeClickListener(HomeAct homeAct_) {
        homeAct = homeAct_;
    }

    @Override
    public void onClick(View v) {

        // Any id not listed falls through and the click does nothing.
        switch (v.getId()){
            case R.id.btn1:
                homeAct.a();
                break;
            case R.id.btn2:
                homeAct.b();
                break;
            case R.id.btn_help:
                homeAct.c();
                break;
            case R.id.btn_sign_pdf:
                homeAct.d();
                break;
        }
    }
}
