/*
 * Shows one detail page: onCreate reads the "cntitle" extra as the screen title and the "detail"
 * extra as an address to load into a WebView.
 */
package com.renvora.jngs.dangzuzhi;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import com.renvora.plat.view.AbstractCwdtActivity;
import com.renvora.shichangjianguan_new.R;

public class DZZActivity extends AbstractCwdtActivity
{
	private WebView web_detail;
    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nj_policydetail_main);//政策详情页
        PrepareComponents();
                
        Intent intent = getIntent();
        String title = intent.getStringExtra("cntitle");
        String content = intent.getStringExtra("detail");
        
        SetAppTitle(title);
        web_detail=(WebView) findViewById(R.id.web_detail);
        // The "detail" extra goes straight to loadUrl; both list screens put an item's contenturl
        // there.
        web_detail.loadUrl(content);
    }
	
}
