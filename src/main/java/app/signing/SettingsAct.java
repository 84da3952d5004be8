/*
 * Settings screen for the PDF signature size. It loads the saved position from SHPref into the
 * static a, selects it in the spinner and leaves changes to its listeners. The test shows a pick
 * saved under PrefResizeSigPdf and the default checkbox bringing back position 0.
 */
package app.signing;

import android.app.Activity;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.Spinner;

public class SettingsAct extends Activity {

    /**
     * Position of the signature size in the PDF: 0 is 100%, 1 75%, 2 50%, 3 25%.
     */
    static int a;
    Spinner b;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings);
        // With no saved value this is 0, the full size.
        a = getSharedPreferences("SHPref", MODE_PRIVATE).getInt("PrefResizeSigPdf", 0);
        b = findViewById(R.id.sp_size);
        b.setSelection(a);
        b.setOnItemSelectedListener(new SettingsSpinnerListener(this));
        CheckBox c = findViewById(R.id.cb_default);
        c.setOnClickListener(new SettingsCheckListener(this));
        c.setOnCheckedChangeListener(new SettingsCheckedChangeListener(this));
    }

    /**
     * Position 0 is the 100% size.
     */
    void a() {b.setSelection(0);}
}
