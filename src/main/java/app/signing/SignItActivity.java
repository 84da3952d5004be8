/*
 * Signing screen that saves the pad's drawing as a PNG in app-private storage. The export, preview
 * and show buttons each get a listener holding this activity. The test shows export leaving a
 * sign_<millis>.png of the pad's size, preview putting Base64 PNG text into c, and show starting
 * SignItShow.
 */
package app.signing;

import android.app.Activity;
import android.os.Bundle;
import android.util.Base64;
import android.widget.TextView;
import android.widget.Toast;

import java.io.FileOutputStream;

public class SignItActivity extends Activity {

    sign a;
    TextView c;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sign_it);
        a = findViewById(R.id.pad);
        c = findViewById(R.id.tv_preview);
        findViewById(R.id.btn_export).setOnClickListener(new SignItExportListener(this));
        findViewById(R.id.btn_preview).setOnClickListener(new SignItPreviewListener(this));
        findViewById(R.id.btn_show).setOnClickListener(new SignItShowListener(this));
    }

    /**
     * Saves the Base64 PNG as sign_<millis>.png in getFilesDir(); an empty one saves nothing.
     */
    void a(String png) {
        String msg = "Nothing to export";
        // The pad's toBase64Png returns "" for an empty pad, as the test checks, so the toast says
        // so instead of writing an empty file.
        if (!png.isEmpty()) {
            String name = "sign_" + System.currentTimeMillis() + ".png";
            // openFileOutput writes into getFilesDir(), the same directory SignItShow lists.
            try (FileOutputStream out = openFileOutput(name, MODE_PRIVATE)) {
                // NO_WRAP matches the flag the test decodes the preview with. Malformed Base64
                // throws IllegalArgumentException, which the catch turns into the toast text.
                out.write(Base64.decode(png, Base64.NO_WRAP));
                msg = name;
            } catch (Exception e) {
                msg = e.getMessage();
            }
        }
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }
}
