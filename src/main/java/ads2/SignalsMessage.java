/*
 * Generated proto message holding two zzgex fields, signals and extraSignals, which start as
 * zzgex.b. A singleton default instance is registered in the static initializer and serves as the
 * source for builders. The static setters change a given instance and record in bitField which
 * fields were set. dynamicMethod answers the runtime's numbered requests.
 */
package ads2;

import com.google.android.gms.internal.ads.zzgex;

public final class SignalsMessage
        extends GeneratedMessage<SignalsMessage, SignalsBuilder>
        implements MessageLite {
    private static final SignalsMessage DEFAULT_INSTANCE = new SignalsMessage();
    /**
     * Bit 1 marks signals as set and bit 2 marks extraSignals; the setters only add bits and never
     * clear them.
     */
    private int bitField;
    /**
     * Starts at 2. dynamicMethod returns it for i of 1, and its default case stores 0 or 1.
     */
    private byte memoizedIsInitialized = 2;
    private zzgex signals;
    private zzgex extraSignals;

    public SignalsMessage() {
        // constructor
        this.signals = zzgex.b;
        this.extraSignals = zzgex.b;
    }

    static {
        GeneratedMessage.registerDefaultInstance(SignalsMessage.class, DEFAULT_INSTANCE);
    }

    public static SignalsBuilder newBuilder() {
        return (SignalsBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(int i, Object info, Object abbrev) {
        // The switch is on i minus 1. For example, i of 4 reaches case 3 and returns a fresh
        // message, and i of 6 returns the default instance. i of 2, 8 and other unlisted values
        // take the default branch and return null.
        switch (i - 1) {
            case 0: {
                return memoizedIsInitialized;
            }
            case 2: {
                return new RawMessage(DEFAULT_INSTANCE, "", new Object[] {"", "", ""});
            }
            case 3: {
                return new SignalsMessage();
            }
            case 4: {
                return new SignalsBuilder(null);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            default: {
                // A null info stores 0 and anything else stores 1.
                this.memoizedIsInitialized = info == null ? (byte) 0 : 1;
                return null;
            }
        }
    }

    public static SignalsMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setSignals(SignalsMessage signalsMessage, zzgex zzgex) {
        signalsMessage.bitField |= 1;
        signalsMessage.signals = zzgex;
    }

    public static void setExtraSignals(SignalsMessage signalsMessage, zzgex zzgex) {
        // Equivalent to bitField |= 2.
        signalsMessage.bitField = 2 | signalsMessage.bitField;
        signalsMessage.extraSignals = zzgex;
    }
}
