/*
 * One binding implements it once and switches on sourceId for each view.
 */
package callback;

/**
 * A binding that takes its views' clicks itself, told apart by the id each ClickListener carries.
 */
public interface ClickHandler {
    void onClick(int sourceId);
}
