package ads2;

/**
 * Marker for a conversion from {@code S} to {@code T}.
 */
public interface Converter<S, T> {

}
