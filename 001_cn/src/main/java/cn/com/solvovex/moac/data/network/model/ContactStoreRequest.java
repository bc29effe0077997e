/*
 * Request with one final contactno string, fixed at construction and sent under the JSON key
 * contactno.
 */
package cn.com.solvovex.moac.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ContactStoreRequest extends BaseRequest {
    @Expose
    @SerializedName("contactno")
    private final String contactno;

    public ContactStoreRequest(String contactno) {
        this.contactno = contactno;
    }

    public String getContactno() {
        return contactno;
    }
}
