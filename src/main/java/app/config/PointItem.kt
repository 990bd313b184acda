/*
 * Pairs a list of users with a point total and compares and hashes instances by both values.
 */
package app.config

import model.GameUserInfo

class PointItem(val users: List<GameUserInfo>, val points: Int) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PointItem) return false
        if (users != other.users) return false
        if (points != other.points) return false
        return true
    }

    override fun hashCode(): Int {
        // Example: a users hash of 1 and 5 points gives 31 + 5 = 36.
        var result = users.hashCode()
        result = 31 * result + points
        return result
    }

    override fun toString(): String {
        return "PointItem(users=$users, points=$points)"
    }
}
