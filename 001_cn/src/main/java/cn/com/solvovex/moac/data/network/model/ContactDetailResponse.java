/*
 * Reply for one contact: the JSON "data" object is read into a Member, with errorCode and
 * errorText beside it. It does not extend BaseResponse, so it declares its own error fields and
 * accessors.
 */
package cn.com.solvovex.moac.data.network.model;

import cn.com.solvovex.moac.data.db.model.Member;

import com.google.gson.annotations.SerializedName;

public class ContactDetailResponse {
    private String errorText;
    @SerializedName("data")
    private Member member;
    private String errorCode;

    public String getErrorText() {
        return errorText;
    }

    public void setErrorText(String errorText) {
        this.errorText = errorText;
    }

    public Member getMember() {
        return member;
    }

    public void setMember(Member member) {
        this.member = member;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    /**
     * Embeds the member through that object's own toString.
     */
    @Override
    public String toString() {
        return "ContactDetailResponse{" +
                "errorText='" + errorText + '\'' +
                ", member=" + member +
                ", errorCode='" + errorCode + '\'' +
                '}';
    }
}
