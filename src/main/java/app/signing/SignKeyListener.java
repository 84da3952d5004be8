/*
 * Key listener that consumes nothing: returning false lets every key event go on to the view's
 * default handling.
 */
package app.signing;

import android.view.KeyEvent;
import android.view.View;

class SignKeyListener implements View.OnKeyListener {
    final NotesSign notesSign;
    SignKeyListener(NotesSign notesSign_) {notesSign = notesSign_;}

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        return false;
    }
}
