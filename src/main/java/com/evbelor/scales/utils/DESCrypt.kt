package com.evbelor.scales.utils

import java.security.MessageDigest

object DESCrypt {

    /**
     * MD5 of the UTF-8 bytes as 32 lower-case hex digits.
     */
    fun md5crypt(src: String): String {
        val digest = MessageDigest.getInstance("MD5").digest(src.toByteArray(Charsets.UTF_8))
        return digest.joinToString("") { "%02x".format(it) }
    }
}
