/*
 * Immutable, untyped pair; both fields are Object, so readers must cast them.
 */
package lang;

/**
 * Two links to one page: first the app's own URI, second the web fallback.
 */
public final class LinkPair {
    public final Object first;
    public final Object second;

    public LinkPair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
