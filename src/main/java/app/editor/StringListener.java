/*
 * One-method callback that delivers a single string result.
 */
package app.editor;

public interface StringListener {
    void onResult(String s);
}
