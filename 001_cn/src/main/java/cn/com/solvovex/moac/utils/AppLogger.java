/*
 * Gives debug, error, info and warning logging entry points, with and without a Throwable. Every
 * method body is empty, so calls have no effect, though arguments are still evaluated and varargs
 * arrays still built.
 */
package cn.com.solvovex.moac.utils;

public class AppLogger {

    public static void init() {
    }

    public static void d(String message, Object... args) {
    }

    public static void d(Throwable throwable, String message, Object... args) {
    }

    public static void e(String message, Object... args) {
    }

    public static void e(Throwable throwable, String message, Object... args) {
    }

    public static void i(String message, Object... args) {
    }

    public static void i(Throwable throwable, String message, Object... args) {
    }

    public static void w(String message, Object... args) {
    }

    public static void w(Throwable throwable, String message, Object... args) {
    }
}
