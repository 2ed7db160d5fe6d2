/*
 * Holds a RemoteConfigManager2 and exposes it as a public read-only property.
 */
package app.onboarding

import app.remoteconfig.RemoteConfigManager2

class RemoteConfigHolder(val remoteConfigManager: RemoteConfigManager2);
