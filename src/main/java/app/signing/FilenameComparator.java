package app.signing;

import java.util.Comparator;

class FilenameComparator implements Comparator {

    final SignItShow signItShow;

    FilenameComparator(SignItShow signItShow_, Boolean invert) {
        signItShow = signItShow_;
        ignoreCase = invert;
    }

    private final Boolean ignoreCase;
    /**
     * Despite the field name, case is ignored either way; the flag only reverses the order.
     */
    public int compareStrings(String a, String bx) {

        return ignoreCase ?
                a.compareToIgnoreCase(bx)*-1 :
                a.compareToIgnoreCase(bx);
    }

    @Override
    public int compare(Object a, Object b) {
        // Elements must be Strings; other types throw a ClassCastException.
        return compareStrings((String)a, (String)b);
    }
}
