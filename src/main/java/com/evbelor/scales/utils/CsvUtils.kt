package com.evbelor.scales.utils

import com.evbelor.scales.app.App

object CsvUtils {

    /**
     * Reads a CSV file from the assets: skips the first skipLines lines and blank lines, and splits
     * each remaining line at sep (no quoting). Each row is a list of trimmed fields.
     */
    fun readCsvFile(assetName: String, sep: Char, skipLines: Int): List<List<String>> {
        return App.CONTEXT.assets.open(assetName).bufferedReader(Charsets.UTF_8).useLines { lines ->
            lines.drop(skipLines)
                .filter { it.isNotBlank() }
                .map { line -> line.split(sep).map { it.trim() } }
                .toList()
        }
    }
}
