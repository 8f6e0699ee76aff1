package com.dalvovel.net.dto.trek.request

import com.dalvovel.net.dto.Device
import com.dalvovel.net.dto.User
import kotlinx.serialization.Serializable

//{
//    "device": {...},
//    "user": {...},
//    "sdkVersion": "string",
//    "sdkVersionCode": 0,
//    "mediationVersion": "string",
//    "mediationVersionCode": 0,
//    "placeUid": "string",
//    "payload": {
//        "category": "string",
//        "contentUrl": "string",
//        "contentTitle": "string",
//        "meta": {}
//    }
//} 廣告請求的body

@Serializable
data class AdBo(
    val device: Device,
    val user: User,
    val sdkVersion: String,
    val sdkVersionCode: Int,
    val mediationVersion: String,
    val mediationVersionCode: Int,
    val placeUid: String,
    val payload: Payload
)
