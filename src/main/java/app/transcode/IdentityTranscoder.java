/*
 * Returns the resource it is given, unchanged. identity holds one shared instance, since the class
 * keeps no state.
 */
package app.transcode;

import com.bumptech.glide.load.engine.Resource;

/** A transcoder that returns the input resource. */
public class IdentityTranscoder<Z> implements ResourceTranscoder<Z, Z> {

    public static final IdentityTranscoder<?> identity = new IdentityTranscoder<>();

    @Override
    public Resource<Z> transcode(Resource<Z> toTranscode,
                            com.bumptech.glide.load.Options options) {
        return toTranscode;
    }
}
