/*
 * Click listener that also supplies a non-null id, a drawable resource icon and a non-null name.
 */
package cn.com.solvovex.moac.di;

import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.view.View;

public interface FunAble extends View.OnClickListener {

    @NonNull String getId();

    @DrawableRes int getIcon();

    @NonNull String getName();
}
