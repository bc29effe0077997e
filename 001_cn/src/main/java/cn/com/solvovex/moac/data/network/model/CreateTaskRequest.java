/*
 * Request carrying title, nr and empnos strings, all set only by the constructor and with no
 * accessors.
 */
package cn.com.solvovex.moac.data.network.model;

public class CreateTaskRequest extends BaseRequest {
    private String title;
    private String nr;
    private String empnos;


    public CreateTaskRequest(String title, String nr, String empnos) {
        this.title = title;
        this.nr = nr;
        this.empnos = empnos;
    }
}
