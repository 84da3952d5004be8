/*
 * Comparator that orders file-name strings alphabetically without regard to case, ascending by
 * default or descending when built with the flag set.
 */
package app.signing;

import java.util.Comparator;

class FilenameComparator implements Comparator {

    final SignItShow signItShow;

    FilenameComparator(SignItShow signItShow_, Boolean invert) {
        signItShow = signItShow_;
        this.invert = invert;
    }

    private final Boolean invert;
    /**
     * Case is ignored either way; the flag only reverses the order.
     */
    public int compareStrings(String a, String b) {

        // Negating flips the sign: "a" against "B" is negative normally and positive when
        // inverted; a null flag would fail on unboxing.
        return invert ?
                a.compareToIgnoreCase(b)*-1 :
                a.compareToIgnoreCase(b);
    }

    @Override
    public int compare(Object a, Object b) {
        // Both elements must be Strings or the cast throws.
        return compareStrings((String)a, (String)b);
    }
}
