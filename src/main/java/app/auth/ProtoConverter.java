/*
 * Turns a KeyRequest into a KeyResponse built from the z() value of its key value.
 */
package app.auth;

import java.security.InvalidKeyException;

public final class ProtoConverter extends BaseConverter
{

    public ProtoConverter(Class converterClass) {
        super(converterClass);
    }

    @Override
    public final Object convert(Object target) throws InvalidKeyException {
        // Any other input type fails here with ClassCastException.
        KeyRequest key = (KeyRequest) target;
        KeyResponse result = new KeyResponse(key.getKeyValue().z());
        return result;
    }}
