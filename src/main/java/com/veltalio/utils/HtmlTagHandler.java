package com.veltalio.utils;

import android.text.Editable;
import android.text.Html;

import org.xml.sax.XMLReader;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Lists in event descriptions, for the tags Html.fromHtml leaves to a TagHandler: each item of
 * a <ul> starts a line with "• ", each item of an <ol> with its number ("1. ", "2. ", ...).
 */
public class HtmlTagHandler implements Html.TagHandler {

    /**
     * One entry per open list: 0 for <ul>, else the number the next <ol> item gets.
     */
    private final Deque<Integer> lists = new ArrayDeque<>();

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        if (tag.equalsIgnoreCase("ul") || tag.equalsIgnoreCase("ol")) {
            if (opening) {
                lists.push(tag.equalsIgnoreCase("ol") ? 1 : 0);
            } else if (!lists.isEmpty()) {
                lists.pop();
            }
            newLine(output);
        } else if (tag.equalsIgnoreCase("li")) {
            if (opening) {
                newLine(output);
                if (lists.isEmpty() || lists.peek() == 0) {
                    output.append("• ");
                } else {
                    int number = lists.pop();
                    output.append(String.valueOf(number)).append(". ");
                    lists.push(number + 1);
                }
            } else {
                newLine(output);
            }
        }
    }

    private static void newLine(Editable output) {
        if (output.length() > 0 && output.charAt(output.length() - 1) != '\n') {
            output.append('\n');
        }
    }
}
