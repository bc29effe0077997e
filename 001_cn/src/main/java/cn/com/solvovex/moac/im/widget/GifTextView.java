package cn.com.solvovex.moac.im.widget;

import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * Text view of a chat bubble. Emotion tokens such as [微笑] stay as text: the app ships no emotion
 * images.
 */
public class GifTextView extends AppCompatTextView {

    public GifTextView(Context context) {
        super(context);
    }

    public GifTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param handler    the adapter's handler, kept for redraws of animated emotions
     * @param text       message text
     * @param isAnimated whether emotions animate
     */
    public void setSpanText(Handler handler, String text, boolean isAnimated) {
        setText(text);
    }
}
