/*
 * Wraps a single remote config manager, exposed as a read-only property.
 */
package app.corners.injection

import app.remoteconfig.RemoteConfigManager2

class CornersConfigHolder(val remoteConfig: RemoteConfigManager2)
