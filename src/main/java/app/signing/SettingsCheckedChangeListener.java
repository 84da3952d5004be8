/*
 * Reacts to a compound button's state change and calls the settings activity's a method only when
 * it becomes checked, whether by a tap or from code.
 */
package app.signing;

import android.widget.CompoundButton;

class SettingsCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    final SettingsAct settingsAct;

    SettingsCheckedChangeListener(SettingsAct settingsAct_) {
        settingsAct = settingsAct_;
    }

    @Override
    public void onCheckedChanged(CompoundButton arg0, boolean isChecked) {

        if (isChecked)
            settingsAct.a();
    }
}
