/*
 * Response whose JSON "data" object is read into a Moment.Comment, next to the fields BaseResponse
 * carries.
 */
package cn.com.solvovex.moac.data.network.model;

import cn.com.solvovex.moac.im.enity.Moment;

import com.google.gson.annotations.SerializedName;

public class CommentResponse extends BaseResponse {
    @SerializedName("data")
    private Moment.Comment comment;

    public Moment.Comment getComment() {
        return comment;
    }

    public void setComment(Moment.Comment comment) {
        this.comment = comment;
    }
}
