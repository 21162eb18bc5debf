/*
 * Collects small top-level helpers: JSON parsing, the purchase check, a stored list of reported
 * authors and country tests. The reported list is one comma-separated preference, read afresh on
 * every call.
 */
package app.coroutines

import app.bible.support.RemoveAdBilling
import com.dradaza.bible.App
import com.dradaza.bible.utils.MyEnvironment
import com.dradaza.bible.utils.SPUtil
import java.lang.reflect.Type
import util.JsonUtil

/** Parses json as type; null when it is empty or malformed. */
fun <T> fromJsonSafe(json: String?, type: Type): T? = JsonUtil.fromJson<T>(json, type)

/** The paid subscription (the remove-ads purchase) also unlocks the locked voices. */
fun hasPayInfo(): Boolean = RemoveAdBilling.isRemoveAdPurchased()

private const val KEY_REPORTED_USERS = "reported_users"

/**
 * Empty pieces are dropped, so an unset preference gives an empty list rather than one blank id.
 */
private fun reportedUsers(): List<String> =
    SPUtil.getInstant().get(KEY_REPORTED_USERS, "").split(",").filter { it.isNotEmpty() }

/** Whether the user has reported (and so hidden) this author. */
fun hasReportedUser(userId: Int): Boolean = reportedUsers().contains(userId.toString())

fun addReportedUser(userId: Int) {
    if (!hasReportedUser(userId)) {
        // The whole list is rewritten: with "12,40" stored, adding 7 saves "12,40,7"; an id
        // already listed is never added twice.
        SPUtil.getInstant().save(KEY_REPORTED_USERS, (reportedUsers() + userId.toString()).joinToString(","))
    }
}

private fun isCountry(code: String): Boolean = code.equals(MyEnvironment.getCountry(App.c), ignoreCase = true)

fun isUnitedStates(): Boolean = isCountry("us")

fun isMexico(): Boolean = isCountry("mx")

fun isBrazil(): Boolean = isCountry("br")
