/*
 * Spinner handler that records the chosen position twice: in the settings activity's static field
 * a for immediate use, and in private shared preferences so the choice is still there after the
 * screen closes.
 */
package app.signing;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

class SettingsSpinnerListener implements AdapterView.OnItemSelectedListener {
    final SettingsAct settingsAct;

    SettingsSpinnerListener(SettingsAct settingsAct_) {
        settingsAct = settingsAct_;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapter, View view, int position, long id) {

        SettingsAct.a = position;

        try {
            // commit writes synchronously; if it fails the error is swallowed and only the static
            // value has changed.
            settingsAct.getSharedPreferences("SHPref",Context.MODE_PRIVATE).edit().putInt("PrefResizeSigPdf", position).commit();
        } catch(Exception ignored) {}

    }
    @Override
    public void onNothingSelected(AdapterView<?> adapter) {}
}
