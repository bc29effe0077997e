/*
 * Lets the user edit the text passed in EXT_RETDATA. On OK the text is written to the file path
 * given in EXT_TEMP_FILE, and the text and path are returned to the caller with result code 0x06.
 * Cancel finishes without setting a result. A failed write shows a toast and keeps the screen open
 * so the user can try again.
 */
package com.renvora.dzdang;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;

import com.renvora.plat.util.Tools;
import com.renvora.plat.view.AbstractCwdtActivity;
import com.renvora.shichangjianguan_new.R;

import java.io.FileWriter;
import java.io.IOException;

import org.apache.http.util.EncodingUtils;

public class TextInputActivity extends AbstractCwdtActivity {

    /**
     * The same keys are used to read the input extras and to return the results.
     */
    public static String EXT_RETDATA = "EXT_RETDATA";
    public static String EXT_TEMP_FILE = "EXT_TEMP_FILE";

    private Button btn_ok;
    private Button btn_cancel;
    private EditText edt_text;

    private String strFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_dacj_textinput_edit);
        this.PrepareComponents();

        // Reset here, then overwritten in initGui from the bundle. It may become null if the extra
        // is absent.
        this.strFile = "";

        this.btn_TopRightButton.setVisibility(View.GONE);
        this.SetAppTitle("文本内容编辑");
        this.initGui();

    }

    private void initGui() {
        btn_ok = (Button) findViewById(R.id.btn_ok);
        btn_cancel = (Button) findViewById(R.id.btn_cancel);
        edt_text = (EditText) findViewById(R.id.edt_text);

        String tmpString = this.baseBundle.getString(EXT_RETDATA);
        this.strFile = this.baseBundle.getString(EXT_TEMP_FILE);

        if (tmpString != null) {
            this.edt_text.setText(tmpString);
        }

		btn_ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();

				String tmpString = TextInputActivity.this.edt_text.getText()
						.toString();
				// writeFile turns IO errors into RuntimeException. Catching Exception here logs
				// the error, shows a toast and returns before setResult, so the screen stays open.
				try {
					writeFile(TextInputActivity.this.strFile, tmpString, false);
				} catch (Exception e) {
					Log.e(LogTag, e.getMessage());
					Tools.ShowToast(TextInputActivity.this,
							"临时文件写入错误，请重试！");
					return;
				}
				intent.putExtra(TextInputActivity.EXT_RETDATA, tmpString);
				intent.putExtra(TextInputActivity.EXT_TEMP_FILE, strFile);
				// The caller must check for result code 6 rather than RESULT_OK.
				setResult(0x06, intent);
				finish();
			}
		});

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
    /**
 * 写入字符串到指定文件
 * 参数：文件名；内容；是否加到文本尾部。
 * GBK格式。
 * 
 * @return 是否写入成功
 */
public boolean writeFile(String filename, String content, boolean isAppend) {
	// The file is overwritten unless isAppend is true. The GBK round trip on the next line only
	// replaces characters that GBK cannot encode with '?'. FileWriter then writes the bytes in the
	// platform default charset, which on Android is UTF-8.
	FileWriter fw = null;
	try {
		fw = new FileWriter(filename, isAppend);
		content = EncodingUtils.getString(content.getBytes("GBK"), "GBK");
		fw.write(content);
	} catch (IOException e) {
		// Failures are thrown rather than returned, so the method returns true only on success and
		// never returns false.
		throw new RuntimeException("IOException occurred. ", e);
	} finally {
		// Close happens in finally. A failure to close is thrown too, and it replaces any
		// exception already raised in the try.
		if (fw != null) {
			try {
				fw.close();
			} catch (IOException e) {
				throw new RuntimeException("IOException occurred. ", e);
			}
		}
	}
	return true;
}
}
