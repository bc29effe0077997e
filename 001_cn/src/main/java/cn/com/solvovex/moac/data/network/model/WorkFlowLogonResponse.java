/*
 * Extends BaseResponse with one extra string, __usersession_uuid, whose accessors keep the
 * underscore name as is.
 */
package cn.com.solvovex.moac.data.network.model;

public class WorkFlowLogonResponse extends BaseResponse {

    private String __usersession_uuid;

    public String get__usersession_uuid() {
        return __usersession_uuid;
    }

    public void set__usersession_uuid(String __usersession_uuid) {
        this.__usersession_uuid = __usersession_uuid;
    }
}
