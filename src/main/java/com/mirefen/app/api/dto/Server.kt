package com.mirefen.app.api.dto

import kotlinx.serialization.Serializable

/**
 * A radio server (station) and the channels it streams
 */
@Serializable
data class Server(val id: Long, val title: String, val channels: List<Channel>) {

    @Serializable
    data class Channel(val id: Long, val streamUrl: String)
}
