/*
 * Builds SettingsMessage values starting from its default instance; the ViewBindings constructor
 * argument is not used.
 */
package app.auth;

import common.ViewBindings;

public final class SettingsBuilder extends BaseBuilder<SettingsMessage, SettingsBuilder>
{

    public SettingsBuilder() {
        super(SettingsMessage.getDefaultInstance());
    }
    public SettingsBuilder(ViewBindings viewBindings)
    {
        super(SettingsMessage.getDefaultInstance());
    }
}
