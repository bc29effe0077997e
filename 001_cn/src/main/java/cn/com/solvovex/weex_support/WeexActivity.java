package cn.com.solvovex.weex_support;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Opens the Weex page whose bundle url is the intent's data; the extra "pageName" is its title.
 */
public class WeexActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            String url = getIntent().getData() == null ? WeexSupport.WEEX_URL : getIntent().getData().toString();
            WeexFragment fragment = WeexFragment.newInstance(url, getIntent().getStringExtra("pageName"), getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commit();
        }
    }
}
