/*
 * On click, turns on the clicked view's drawing cache and builds it, so a bitmap of that view is
 * ready.
 */
package app.signing;

import android.view.View;

class SignCacheListener implements View.OnClickListener {
    final NotesSign notesSign;
    SignCacheListener(NotesSign notesSign_) {notesSign = notesSign_;}

    @Override
    public void onClick(View v) {
        v.setDrawingCacheEnabled(true);
        v.buildDrawingCache(true);
 }
}
