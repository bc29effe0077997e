/*
 * Describes an attachment as a location string and a display name.
 */
package cn.com.solvovex.moac.ui.schedule.editbase;

public interface Extra {
    String uri();

    String fileName();
}
