/*
 * Forwards a click on the save button to NotesSign.a(), which writes the signature PDF.
 */
package app.signing;

import android.view.View;

class SignPdfListener implements View.OnClickListener {
    final NotesSign notesSign;
    SignPdfListener(NotesSign notesSign_) {notesSign = notesSign_;}

    @Override
    public void onClick(View v) {
        notesSign.a();
    }
}
