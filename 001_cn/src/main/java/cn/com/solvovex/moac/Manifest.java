package cn.com.solvovex.moac;

/**
 * Holds the custom permission name as a constant so code can refer to it without repeating the
 * string.
 */
public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE =
                "cn.com.solvovex.moac.permission.JPUSH_MESSAGE";
    }
}
