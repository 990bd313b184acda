/*
 * Contract for an id-bearing item that also carries an integer index.
 */
package com.zenvevan.data.models.player

interface PlayerIndexContract : PlayerIdContract {
    val index: Int
}
