// Stand-in for the Amazon IVS chat messaging SDK (com.amazonaws.ivs.chat.messaging), which no registry serves; the app holds its ChatRoom.
package com.amazonaws.ivs.chat.messaging.utils

/** Off here: the room's lock checks are not run. */
internal val enableAssertions = false

/** A ws:// or wss:// address is used as given; a region name gives that region's chat endpoint. */
internal fun makeWebSocketUrl(regionOrUrl: String): String =
    if (regionOrUrl.startsWith("ws://") || regionOrUrl.startsWith("wss://")) regionOrUrl else "wss://edge.ivschat.$regionOrUrl.amazonaws.com"
