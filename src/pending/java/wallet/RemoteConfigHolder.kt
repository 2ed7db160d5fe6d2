package wallet

import app.remoteconfig.RemoteConfigManager2 as RemoteConfigManager

class RemoteConfigHolder(remoteConfigManager: RemoteConfigManager){
  val remoteConfig = remoteConfigManager
}
