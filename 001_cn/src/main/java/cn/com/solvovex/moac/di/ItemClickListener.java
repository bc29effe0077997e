package cn.com.solvovex.moac.di;

/**
 * The interface Item click listener.
 *
 * @param <T> the type parameter
 */
public interface ItemClickListener<T> {

    /**
     * On item cLick.
     *
     * @param t        the t
     * @param position the position
     */
    void onItemCLick(T t, int position);
}
