/*
 * Turns font tags that carry a numeric size attribute into text sized in dp, and works through
 * HtmlParser so that it can read attributes. Each opening font tag pushes its start offset and
 * size onto a stack, and the closing tag pops the top entry, so nested font tags pair up last in,
 * first out. A tag with no size, or a size that is not a number, is recorded as -1 and returned
 * false, so Html styles it itself.
 */
package com.landatec.aidu.utils.textutil;

import android.text.Editable;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;

import org.xml.sax.Attributes;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * &lt;font size='n'&gt;: the enclosed text is n dp high. Font tags without a size are left to
 * Html (colour, face).
 */
public class CustomerTagHandler_1 implements HtmlParser.TagHandler {

    /**
     * Each entry is {start offset in output, size in dp or -1}. Every opening font tag pushes an
     * entry, including tags passed on to Html, so each closing tag pops its own opener.
     */
    private final Deque<int[]> fontStack = new ArrayDeque<>();

    @Override
    public boolean handleTag(boolean opening, String tag, Editable output, Attributes attributes) {
        if (!"font".equalsIgnoreCase(tag)) {
            return false;
        }
        if (opening) {
            String size = attributes == null ? null : attributes.getValue("size");
            if (TextUtils.isEmpty(size)) {
                // {start, size}; -1 marks a tag passed on to Html.
                fontStack.push(new int[]{output.length(), -1});
                return false;
            }
            try {
                // The size is trimmed before it is parsed, so size=' 18 ' gives 18.
                fontStack.push(new int[]{output.length(), Integer.parseInt(size.trim())});
                return true;
            } catch (NumberFormatException e) {
                fontStack.push(new int[]{output.length(), -1});
                return false;
            }
        }
        // A closing tag with no recorded opener is left to Html.
        if (fontStack.isEmpty()) {
            return false;
        }
        int[] font = fontStack.pop();
        if (font[1] < 0) {
            return false;
        }
        // An empty range, as in <font size='12'></font>, gets no span.
        if (output.length() > font[0]) {
            // The true argument makes the size dip, so 18 draws 18dp high on any screen.
            output.setSpan(new AbsoluteSizeSpan(font[1], true), font[0], output.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return true;
    }
}
