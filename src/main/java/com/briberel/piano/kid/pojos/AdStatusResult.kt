/*
 * Holds a status code and the ad switches fetched from the server.
 */
package com.briberel.piano.kid.pojos

class AdStatusResult(var status: Int, var data: AdSwitchResult)
