package com.jalnezo.playgames.Utils;

import java.util.ArrayList;

public class TextHelper {

    /**
     * Adds text to list at index and returns index + step, the index of the next entry.
     */
    public static int addAndSum(String text, ArrayList<String> list, int index, int step) {
        list.add(index, text);
        return index + step;
    }
}
