/*
 * Orders file names by plain String.compareTo for trimLogFiles' oldest-first sort.
 */
package com.garsadex.bugreport.logger;

import java.util.Comparator;

final class StringComparator implements Comparator
{

    @Override
    public int compare(Object a, Object b) {
        return compareStrings((String)a, (String)b);
    }

    public int compareStrings(String str1, String str2) {
        return str1.compareTo(str2);
    }
}
