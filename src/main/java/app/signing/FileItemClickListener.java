/*
 * List-item handler that takes the tapped row's text as a file name, passes it to the screen's a
 * method, then stores it in c with the row position in d and shows it in the file-name label.
 */
package app.signing;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class FileItemClickListener implements AdapterView.OnItemClickListener {
    final SignItShow signItShow;
    FileItemClickListener(SignItShow signItShow_) {signItShow = signItShow_;}

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // The cast assumes every row view is a TextView; any other row type throws
        // ClassCastException.
        signItShow.a(((TextView) view).getText().toString());
        signItShow.c = ((TextView) view).getText().toString();
        ((TextView) signItShow.findViewById(R.id.tv_filename)).setText(signItShow.c);
        signItShow.d = position;

    }
}
