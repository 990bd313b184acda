/*
 * Stores the gatekeepers of each app id keyed by name in concurrent maps; each put replaces that
 * app's whole set.
 */
package app.gatekeeper

import java.util.concurrent.ConcurrentHashMap

 class GateKeeperRegistry {
     private val gateKeepersByApp = ConcurrentHashMap<String, ConcurrentHashMap<String, GateKeeper>>()

     /**
      * Null means this app id was never stored, as distinct from an empty list.
      */
     fun getGateKeepers(appId: String): List<GateKeeper>? {
         return gateKeepersByApp[appId]?.map { it.value }
     }

     fun putGateKeepers(appId: String, gateKeeperList: List<GateKeeper>) {
         val map = ConcurrentHashMap<String, GateKeeper>()

         // When names repeat, the last entry in the list wins.
         gateKeeperList.forEach({ gk ->
             map[gk.name] = gk
         })

         gateKeepersByApp[appId] = map
     }


}
