/*
 * Builds ResponseMessage values starting from its default instance; the ApiClientBuilder
 * constructor argument is not used.
 */
package app.auth;

import api.ApiClientBuilder;

public final class ResponseBuilder extends BaseBuilder<ResponseMessage, ResponseBuilder>
{

    public ResponseBuilder() {
        super(ResponseMessage.getDefaultInstance());
    }
    public ResponseBuilder(ApiClientBuilder gApiClientBuilder)
    {
        super(ResponseMessage.getDefaultInstance());
    }
}
