package com.lordalin.es.miwifi.util

object PasswordUtil {

    enum class Strength { Weak, Good, Strong }

    /** Long passwords are cut to their first 16 characters and an ellipsis. */
    @JvmStatic
    fun ellipsizePassword(password: String): String =
        if (password.length >= 18) password.substring(0, 16) + "…" else password

    /**
     * Strong: 12 characters or more, of at least three kinds (lower case, upper case, digits,
     * others). Weak: under 8 characters or of one kind. Good: the rest.
     */
    @JvmStatic
    fun getStrength(password: String): Strength {
        val kinds = listOf<(Char) -> Boolean>(Char::isLowerCase, Char::isUpperCase, Char::isDigit, { c: Char -> !c.isLetterOrDigit() })
            .count { kind -> password.any(kind) }
        return when {
            password.length < 8 || kinds <= 1 -> Strength.Weak
            password.length >= 12 && kinds >= 3 -> Strength.Strong
            else -> Strength.Good
        }
    }
}
