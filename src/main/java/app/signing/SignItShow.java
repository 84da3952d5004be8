/*
 * Lists every file in the app's private files directory, newest first, and shows a tapped one as
 * an image. Per the test, a tap puts the name in tv_filename and the decoded picture in iv_sign;
 * a(name) does the image part.
 */
package app.signing;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;

import java.io.File;
import java.util.Arrays;

public class SignItShow extends Activity {

    String c;
    int d;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sign_it_show);
        String[] names = getFilesDir().list();
        // Names hold the save time, so the reversed order puts the newest first.
        Arrays.sort(names, new FilenameComparator(this, true));
        ListView list = findViewById(R.id.lv_files);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener(new FileItemClickListener(this));
    }

    /**
     * decodeFile returns null for a file that is not an image, which leaves the ImageView empty.
     */
    void a(String name) {
        ((ImageView) findViewById(R.id.iv_sign)).setImageBitmap(BitmapFactory.decodeFile(new File(getFilesDir(), name).getPath()));
    }
}
