/*
 * Offers xm and empno to SimpleChooser as key and value, and toString returns the key. The
 * no-argument constructor leaves both fields null until the setters run, so getKey and toString
 * return null.
 */
package cn.com.solvovex.moac.data.db.model;

import cn.com.solvovex.moac.utils.SimpleChooser;

public class Employee implements SimpleChooser.KeyValue {
    private String empno;
    private String xm;
    public Employee(){

    }
    public Employee(String empno,String xm){
        this.empno=empno;
        this.xm=xm;
    }
    public String getEmpno() {
        return empno;
    }

    public void setEmpno(String empno) {
        this.empno = empno;
    }

    public String getXm() {
        return xm;
    }

    public void setXm(String xm) {
        this.xm = xm;
    }

    @Override
    public String getKey() {
        return xm;
    }

    @Override
    public String getValue() {
        return empno;
    }

    @Override
    public String toString() {
        return getKey();
    }
}
