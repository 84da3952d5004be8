/*
 * Lets the user draw on a pad and saves the strokes as a one-page vector PDF. The save button's
 * SignPdfListener calls a(), which reads the strokes from the pad class's static pointsX and
 * pointsY lists, not from this activity's own state. a() writes the PDF by hand: four objects, a
 * cross-reference table of their byte offsets, and a trailer pointing at that table.
 */
package app.signing;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Locale;

public class NotesSign extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.notes_sign);
        sign pad = findViewById(R.id.pad);
        pad.setOnClickListener(new SignCacheListener(this));
        pad.setOnKeyListener(new SignKeyListener(this));
        findViewById(R.id.btn_save_pdf).setOnClickListener(new SignPdfListener(this));
    }

    /**
     * Writes the pad's strokes, scaled by the saved size, on an A4 page: sign_<millis>.pdf in
     * getExternalFilesDir(null).
     */
    void a() {
        // Same preference file and key that SettingsAct fills. Position p gives 1 - p/4, so 0 is
        // full size and 2 gives 1 - 0.5 = 0.5; the float divisor keeps it from truncating to 0.
        float scale = 1 - getSharedPreferences("SHPref", MODE_PRIVATE).getInt("PrefResizeSigPdf", 0) / 4f;
        StringBuilder lines = new StringBuilder();
        for (int i = 0; i < sign.pointsX.size(); i++) {
            // Raw lists whose items must be Float for the casts below to unbox. A list with fewer
            // than two points starts k at -1 and adds nothing. Pad y grows downward and PDF y
            // upward from the page's bottom, so y is flipped against the 842-point A4 height: at
            // scale 0.5, (11, 20) becomes "5.5 832.0".
            ArrayList xs = (ArrayList) sign.pointsX.get(i), ys = (ArrayList) sign.pointsY.get(i);
            // Each recorded list ends in its stroke's newest point: one line from the one before.
            for (int k = xs.size() - 2; k >= 0 && k < xs.size(); k++)
                lines.append((float) xs.get(k) * scale).append(' ').append(842 - (float) ys.get(k) * scale)
                        .append(k < xs.size() - 1 ? " m " : " l S\n");
        }
        // Objects 1 to 4: catalog, page tree, one A4 page of 595 by 842 points, and its content
        // stream. The Length is a char count, which matches the byte count because all of this is
        // ASCII.
        String[] objects = {
                "<</Type/Catalog/Pages 2 0 R>>",
                "<</Type/Pages/Kids[3 0 R]/Count 1>>",
                "<</Type/Page/Parent 2 0 R/MediaBox[0 0 595 842]/Resources<<>>/Contents 4 0 R>>",
                "<</Length " + lines.length() + ">>stream\n" + lines + "endstream"};
        // "0 5" covers object 0, the fixed free entry, plus the four objects below.
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n"), xref = new StringBuilder("xref\n0 5\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            // Each object's offset is taken before it is appended, so it points at its "n 0 obj"
            // line. The format makes every entry exactly 20 bytes, as the table needs.
            xref.append(String.format(Locale.US, "%010d 00000 n \n", pdf.length()));
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        // Offset of the "xref" keyword, written after startxref so a reader can find the table.
        int start = pdf.length();
        pdf.append(xref).append("trailer\n<</Size 5/Root 1 0 R>>\nstartxref\n").append(start).append("\n%%EOF\n");
        File file = new File(getExternalFilesDir(null), "sign_" + System.currentTimeMillis() + ".pdf");
        // The toast shows the path on success or the exception's message on failure.
        String msg = file.getPath();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(pdf.toString().getBytes("US-ASCII"));
        } catch (Exception e) {
            msg = e.getMessage();
        }
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }
}
