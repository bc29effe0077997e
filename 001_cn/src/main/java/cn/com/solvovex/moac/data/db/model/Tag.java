/*
 * Pairs a private content string with a private untyped value.
 */
package cn.com.solvovex.moac.data.db.model;

public class Tag {
    private String content;
    private Object value;
}
