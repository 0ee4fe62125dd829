/*
 * Builds a lowercase initialism from text: each Chinese character becomes the first letter of its
 * first pinyin reading, letters and digits are kept, and everything else is dropped.
 */
package com.evbelor.scales.utils

import net.sourceforge.pinyin4j.PinyinHelper
import java.util.Locale

/**
 * 支持英文，中文，数字
 */
object AbbreviationUtils {
    fun getAbbreviation(text: String): String {
        val sb = StringBuilder()
        val arr = text.toCharArray()

        for (curChar in arr) {
            //中文
            if (curChar.code >= 19968 && curChar.code < 40870) {
                val pinyins = PinyinHelper.toHanyuPinyinStringArray(curChar)
                if (!pinyins.isNullOrEmpty()) {
                    // Takes the first letter of the first reading, e.g. 中 gives "zhong1", so "Ab
                    // 中1" yields "abz1"; the range checked above covers code points 19968 to
                    // 40869.
                    sb.append(pinyins[0][0])
                }
                continue
            }
            //字母
            if (curChar.isLetter()) {
                sb.append(curChar)
                continue
            }
            //数字
            if (curChar.isDigit()) {
                sb.append(curChar)
                continue
            }
        }
        //大写字母变小写
        return sb.toString().lowercase(Locale.getDefault())
    }
}
