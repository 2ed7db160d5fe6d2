package wallet

import app.remoteconfig.RemoteConfigManager

class RemoteConfigHolder(remoteConfigManager: RemoteConfigManager){
  private val remoteConfig = remoteConfigManager
}
