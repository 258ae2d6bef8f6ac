/* Stand-in: a runtime type that the first commit names in mangled form; no registry serves it. */
package t;

/** String building helpers. */
public final class b {
    private b() {
    }

    /** Appends an element, through transform where one is given. */
    public static void h(StringBuilder sb, Object element, a0.l_2 transform) {
        if (transform != null) {
            sb.append((CharSequence) transform.invoke(element));
        } else if (element == null || element instanceof CharSequence) {
            sb.append((CharSequence) element);
        } else if (element instanceof Character) {
            sb.append(((Character) element).charValue());
        } else {
            sb.append(element.toString());
        }
    }
}
