/*
 * A TextView that loads a font file from the assets "fonts/" folder and applies it. This happens
 * when the view is inflated from XML and again whenever setTypefaceName is called. The default
 * name is set by the field initializer, which runs before the constructor body, so the default
 * font is applied at inflation.
 */
package com.renvora.jngs.util;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class FontTextView extends TextView {
    private Context mContext;
    private String TypefaceName="fzltxh.ttf";
    public FontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        if(TypefaceName !=null&& !"".equals(TypefaceName))
        {
            // Any failure loading the asset is swallowed, so the view keeps whatever typeface it
            // already had.
            try {
                Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/"+TypefaceName);
                setTypeface(typeface);
            }catch (Exception e){};
        }
    }
    public String getTypefaceName()
    {
        return TypefaceName;
    }
    public void setTypefaceName(String typefaceName)
    {
        TypefaceName=typefaceName;
        // A null or empty name is still stored but leaves the current typeface unchanged.
        if(TypefaceName !=null&& !"".equals(TypefaceName)) {
            try {
                Typeface typeface = Typeface.createFromAsset(mContext.getAssets(), "fonts/"+TypefaceName);
                setTypeface(typeface);
            } catch (Exception e) {
            };
        }
    }

}
