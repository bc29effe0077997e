package com.garsadex.activitylock.view;

import java.util.List;

/**
 * A drawn pattern as text: the cells in drawing order as the digits 1 to 9.
 */
class PatternEncoder {
    static String encode(List cells) {
        StringBuilder sb = new StringBuilder(cells.size());
        for (Object cell : cells) {
            sb.append(((Integer) cell).intValue() + 1);
        }
        return sb.toString();
    }
}
