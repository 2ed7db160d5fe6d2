package com.calvavo.adviser.become_a_mwarrior

import app.home.HomeRemoteConfig

/** The remote config the become-an-mWarrior screens read their texts from. */
val HomeRemoteConfig.remoteConfig get() = remoteConfigManager
