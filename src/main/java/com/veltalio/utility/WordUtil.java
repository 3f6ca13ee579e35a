package com.veltalio.utility;

import com.veltalio.utils.UIUtils;

public class WordUtil {

    /**
     * Upper-cases the first letter of a sentence, e.g. a formatted date "sáb, ene 12" becomes
     * "Sáb, ene 12"; null gives "" (UIUtils.ucFirst).
     */
    public static String toUCFirstSentence(String sentence) {
        return UIUtils.ucFirst(sentence);
    }
}
