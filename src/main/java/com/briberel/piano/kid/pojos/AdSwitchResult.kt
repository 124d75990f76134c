/*
 * Ad on/off switches, each defaulting to 1 when missing.
 */
package com.briberel.piano.kid.pojos

class AdSwitchResult(
    var haoping: Int? = 1,
    var qidongye: Int? = 1,
    var jili: Int? = 1,
    var banner: Int? = 1
)
