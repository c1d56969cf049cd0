package app.transcode;

import v6.k_2;

/** A transcoder that returns the input resource. */
public class IdentityTranscoder<Z> implements ResourceTranscoder<Z, Z> {

    /**
     * One shared instance serves every type, as the transcoder has no state.
     */
    public static final IdentityTranscoder<?> identity = new IdentityTranscoder<>();

    @Override
    public k_2<Z> transcode(k_2<Z> toTranscode,
                            s6.e_2 options) {
        // The same resource object comes back, not a copy.
        return toTranscode;
    }
}
