// Stand-in (not served): a value that a view asks for when it needs it.
package callback;

public interface Callback<T> extends dagger.Lazy<T> {
}
