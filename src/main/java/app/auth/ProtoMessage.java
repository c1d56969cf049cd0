/*
 * Holds a message with options and two byte-string fields, token and tokenBytes, which both start
 * as zzyu.b. A static initializer creates and registers the single shared default instance, and
 * newBuilder and parseFrom both start from it. The static setters change the given message in
 * place, and dynamicMethod gives the message runtime its instances, builders and schema by index.
 */
package app.auth;

import com.google.android.gms.internal.firebase_auth_api.zzyu;

import java.util.Objects;

public final class ProtoMessage extends BaseMessage<ProtoMessage, ProtoMessageBuilder> implements MessageOptions
{

    private static final ProtoMessage DEFAULT_INSTANCE;
    private int bitField;
    private ProtoOptions options;
    
    private zzyu tokenBytes;
    
    private zzyu token;

    public ProtoMessage() {
        // Both fields share the same zzyu.b object until a setter replaces one of them.
        zzyu empty = zzyu.b;
        this.token = empty;
        this.tokenBytes = empty;
    }

    public static ProtoMessage newDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ProtoMessageBuilder newBuilder() {
        return (ProtoMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ProtoMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
    public static void clearBitField(ProtoMessage message) {
        message.bitField = 0;
    }

    public final int getBitField() {
        return this.bitField;
    }

    public final ProtoOptions getOptions() {
        ProtoOptions options = this.options;
        // Never returns null: if no options were set, the ProtoOptions default instance is
        // returned.
        return options == null ? ProtoOptions.getDefaultInstance() : options;
    }

    public static ProtoMessage parseFrom(zzyu byteString, ExtensionLookup extensionRegistryLite) {
        return BaseMessage.parseMessage(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static void setOptions(ProtoMessage message, ProtoOptions options) {
        // Null options throw NullPointerException here, unlike setToken and setTokenBytes, which
        // store their argument unchecked.
        Objects.requireNonNull(options);
        message.options = options;
    }
    public static void setToken(ProtoMessage message, zzyu byteString) {
        message.token = byteString;
    }

    public final zzyu getToken() {
        return this.token;
    }

    public static void setTokenBytes(ProtoMessage message, zzyu byteString) {
        message.tokenBytes = byteString;
    }

    public final zzyu getTokenBytes() {
        return this.tokenBytes;
    }

    // Answers the message runtime's requests, selected by index.
    @Override
    public final Object dynamicMethod(int methodToInvoke, Object arg1, Object arg2) {
        // The index is shifted down by one: 1 gives byte 1, 3 gives the TabHeaderBinding schema, 4
        // a new message, 5 a new builder, 6 the default instance, and 2 or anything else gives
        // null.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                break;
            case 2:
                Object[] objArr = {"", "", "", ""};
                ProtoMessage defaultInstance = DEFAULT_INSTANCE;
                return new TabHeaderBinding(defaultInstance, "", objArr);
            case 3:
                return new ProtoMessage();
            case 4:
                return new ProtoMessageBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
        }
        return null;
    }

    static {
        // The default instance must be registered before newBuilder or parseFrom is used, which is
        // why this happens in class initialization.
        ProtoMessage instance = new ProtoMessage();
        DEFAULT_INSTANCE = instance;
        BaseMessage.registerDefaultInstance(ProtoMessage.class, instance);
    }}
