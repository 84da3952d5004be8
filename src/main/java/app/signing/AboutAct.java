/*
 * Shows the about screen and turns a tap on the contact view into a mail composer: a(mail,
 * subject) starts an ACTION_SENDTO intent whose mailto URI carries the address and whose extra
 * carries the subject.
 */
package app.signing;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

public class AboutAct extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about);
        findViewById(R.id.tv_contact).setOnClickListener(new AboutClickListener(this));
    }

    void a(String mail, String subject) {
        startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + mail)).putExtra(Intent.EXTRA_SUBJECT, subject));
    }
}
