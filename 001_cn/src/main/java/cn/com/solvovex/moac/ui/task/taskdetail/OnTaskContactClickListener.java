/*
 * Callback that receives an employee number when a contact is clicked.
 */
package cn.com.solvovex.moac.ui.task.taskdetail;

public interface OnTaskContactClickListener {
    void onContactClick(String empNo);
}
