package cn.com.solvovex.moac.ui.quickentry;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Added items fly out of the source point (the plus button) to their cell, removed items fly back
 * into it.
 */
public class QuickEntryAnimator extends DefaultItemAnimator {

    private static final long DURATION = 200;

    private int srcX;
    private int srcY;

    public void setSrcX(int srcX) {
        this.srcX = srcX;
    }

    public void setSrcY(int srcY) {
        this.srcY = srcY;
    }

    @Override
    public boolean animateAdd(final RecyclerView.ViewHolder holder) {
        final View view = holder.itemView;
        view.setTranslationX(offsetX(view));
        view.setTranslationY(offsetY(view));
        view.setAlpha(0);
        dispatchAddStarting(holder);
        view.animate().translationX(0).translationY(0).alpha(1).setDuration(DURATION)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        view.animate().setListener(null);
                        dispatchAddFinished(holder);
                    }
                }).start();
        return false;
    }

    @Override
    public boolean animateRemove(final RecyclerView.ViewHolder holder) {
        final View view = holder.itemView;
        dispatchRemoveStarting(holder);
        view.animate().translationX(offsetX(view)).translationY(offsetY(view)).alpha(0).setDuration(DURATION)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        view.animate().setListener(null);
                        view.setTranslationX(0);
                        view.setTranslationY(0);
                        view.setAlpha(1);
                        dispatchRemoveFinished(holder);
                    }
                }).start();
        return false;
    }

    /**
     * Distance from the cell's centre to the source point on the screen.
     */
    private float offsetX(View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        return srcX - at[0] - view.getWidth() / 2f;
    }

    private float offsetY(View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        return srcY - at[1] - view.getHeight() / 2f;
    }
}
