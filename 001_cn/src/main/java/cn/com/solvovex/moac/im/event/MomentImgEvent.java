package cn.com.solvovex.moac.im.event;

import android.view.View;

import java.util.List;

import cn.com.solvovex.moac.im.enity.Moment;

/**
 * A picture of a moment was clicked: the moment's pictures, the clicked one and its view (the
 * shared element of the preview transition).
 */
public class MomentImgEvent {
    List<Moment.Pic> imgList;
    int position;
    View view;

    public MomentImgEvent(List<Moment.Pic> imgList, int position, View view) {
        this.imgList = imgList;
        this.position = position;
        this.view = view;
    }

    public List<Moment.Pic> getImgList() {
        return imgList;
    }

    public int getPosition() {
        return position;
    }

    public View getView() {
        return view;
    }
}
