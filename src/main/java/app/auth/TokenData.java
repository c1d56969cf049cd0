/*
 * A read-only view of a message's settings, flags, token bytes, metadata and payload.
 */
package app.auth;

import com.google.android.gms.internal.firebase_auth_api.zzyu;

public interface TokenData extends MessageOptions
{

   MetadataMessage getSettings();
    
    int getFlags();
    
    zzyu getTokenBytes();
    
    MetadataMessage getMetadata();
    
    byte[] getPayload();
}
