package app.transcode;

import com.bumptech.glide.load.engine.Resource;

/**
 * Z is the input resource type and R the output type.
 */
public interface ResourceTranscoder<Z, R> extends com.bumptech.glide.load.resource.transcode.ResourceTranscoder<Z, R> {

    /**
     * Transcodes the given resource and returns the transcoded result.
     *
     * @param toTranscode The resource to transcode.
     * @return The transcoded resource.
     */
    Resource<R> transcode(Resource<Z> toTranscode, com.bumptech.glide.load.Options options);

}
