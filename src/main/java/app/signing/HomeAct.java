/*
 * Home menu that opens the app's four screens. One HomeClickListener serves all four buttons, and
 * a() to d() each start one activity; the test pins btn1, btn2, btn_help and btn_sign_pdf to these
 * screens in that order.
 */
package app.signing;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class HomeAct extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home);
        HomeClickListener l = new HomeClickListener(this);
        for (int id : new int[]{R.id.btn1, R.id.btn2, R.id.btn_help, R.id.btn_sign_pdf})
            findViewById(id).setOnClickListener(l);
    }

    void a() {startActivity(new Intent(this, SignItActivity.class));}
    void b() {startActivity(new Intent(this, SettingsAct.class));}
    void c() {startActivity(new Intent(this, AboutAct.class));}
    void d() {startActivity(new Intent(this, NotesSign.class));}
}
