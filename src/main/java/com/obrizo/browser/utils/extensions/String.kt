package com.obrizo.browser.utils.extensions

/**
 * String filename for allowed characters
 *
 */
fun String.removeUnwiseCharactersInFileName(): String {
    // Any character that is not a word character or a dot becomes an underscore.
    var toReturn = replace("[^\\w\\.]".toRegex(), "_")
    //skip prefixing underscore to normal file extension
    toReturn = toReturn.replace("\\.+(\\.)".toRegex(), "_$1")
    if (toReturn.length > 250) {
        //limit file name
        var extension = toReturn.substringAfterLast(".", "")
        val desiredExtension = if (extension.isEmpty() || extension.length >= 250) "" else ".$extension"
        // A 300-char name ending in "pdf" keeps 246 chars plus ".pdf", which is 250.
        val shortFilePart = toReturn.substring(0, 250 - desiredExtension.length)
        toReturn = "$shortFilePart$desiredExtension"
    }
    return toReturn
}
