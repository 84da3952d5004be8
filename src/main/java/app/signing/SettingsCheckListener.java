/*
 * Checkbox click handler that calls the settings activity's a method only when the click leaves
 * the box checked; unchecking does nothing.
 */
package app.signing;

import android.view.View;
import android.widget.CheckBox;

class SettingsCheckListener implements View.OnClickListener {

final SettingsAct settingsAct;
    SettingsCheckListener(SettingsAct settingsAct_) {settingsAct = settingsAct_;}

    @Override
    public void onClick(View v) {
        boolean checked = ((CheckBox) v).isChecked();

        if (checked)
            settingsAct.a();
    }
}
