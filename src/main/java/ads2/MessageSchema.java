/*
 * Generic per-type operations on messages of type T: equality, hashing, immutability,
 * initialization checks, merging from a reader, a byte range or another message, writing, size and
 * new instances.
 */
package ads2;

public interface MessageSchema<T> {
    boolean messageEquals(T first, T second);
    int computeHashCode(T message);
    void makeImmutable(T message);
    boolean isInitialized(T message);
    void mergeFrom(T message, Reader reader, ExtensionRegistryLite extensionRegistry);
    void mergeFrom(T messageTarget, byte[] buffer, int pos, int limit, Options options);
    void writeTo(T message, Writer writer);
    void mergeFrom(T owner, T suffix);
    int getSerializedSize(T message);
    T newInstance();
}
