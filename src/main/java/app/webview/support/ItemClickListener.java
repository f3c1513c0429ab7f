/*
 * An immutable pair of an object and an int tag; readers cast target by the kind they expect, so a
 * mismatched kind fails with ClassCastException where it is read.
 */
package app.webview.support;

/**
 * One holder class for several uses, told apart by kind; target is what the kind works with.
 * 0: target is a list's click target (a viewmodel.ItemViewModel) that the row bindings hand their item to.
 * 27: target is the Play Games leaderboards client (MainActivity keeps it in ScreenUtil.leaderboards).
 */
public final class ItemClickListener {
    public final int kind;
    public final Object target;

    public ItemClickListener(Object target) {
        this(target, 0);
    }

    public ItemClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
