package cn.com.solvovex.moac.im.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.com.solvovex.moac.im.util.ImplicitLinkHandler;

/**
 * A chat row that binds one item.
 */
public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void setData(T data);

    /**
     * Shows a link message (such as a copy-to card) through its ImplicitLinkHandler: the text
     * shows the message body and a tap runs the link's function.
     *
     * @return false when no handler recognises the content
     */
    protected boolean handleImplicitLink(TextView textView, String content) {
        final ImplicitLinkHandler.BaseHandler handler = content == null ? null : ImplicitLinkHandler.getHandler(content);
        if (handler == null) {
            return false;
        }
        handler.proceed();
        textView.setText(handler.messageBody());
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handler.handleClick(v.getContext());
            }
        });
        return true;
    }
}
