/*
 * Contract for writing a T into a file, reporting the outcome as a boolean.
 */
package app.image.load;

import java.io.File;

public interface Encoder2<T> {
    boolean encode(T data, File file, Options options);

}
