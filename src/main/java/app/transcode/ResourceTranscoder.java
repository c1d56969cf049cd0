package app.transcode;

import v6.k_2;

/**
 * Z is the input resource type and R the output type.
 */
public interface ResourceTranscoder<Z, R> {

    /**
     * Transcodes the given resource and returns the transcoded result.
     *
     * @param toTranscode The resource to transcode.
     * @return The transcoded resource.
     */
    k_2<R> transcode(k_2<Z> toTranscode, s6.e_2 options);

}
