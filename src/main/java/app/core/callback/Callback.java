/*
 * Single-method callback that receives one value of type T.
 */
package app.core.callback;

public interface Callback<T> {

    void onResult(T value);
}
