/*
 * Gson parses the recognition reply into a list of lines, and each line's text is read with
 * getWords.
 */
package com.selsaria.lyzwz.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** Baidu OCR accurate_basic reply: {"words_result":[{"words":"..."}]}. */
public class OcrResultBean {
    /**
     * Maps the snake-case JSON key onto the camel-case field; without this annotation the list
     * would stay null.
     */
    @SerializedName("words_result")
    private List<WordsResult> wordsResult;

    public List<WordsResult> getWordsResult() {
        return wordsResult;
    }

    public static class WordsResult {
        private String words;

        public String getWords() {
            return words;
        }
    }
}
