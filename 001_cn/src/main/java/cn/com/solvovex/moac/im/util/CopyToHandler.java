/*
 * Recognises content of the form SgaCarbon(<json>) and turns it into styled display text plus a
 * call description. match() checks the whole string against the pattern. proceed() parses the
 * JSON, builds messageBody from the title and line fields, then splits the onclickjs value into a
 * function name and a parameter list. ImplicitLinkHandler uses that name and list to pick and run
 * a LinkFunction. None of these fields are set until proceed() runs.
 */
package cn.com.solvovex.moac.im.util;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.graphics.drawable.VectorDrawableCompat;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;

import cn.com.solvovex.moac.MvpApp;
import cn.com.solvovex.moac.R;
import cn.com.solvovex.moac.utils.CenterImageSpan;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description: 处理SgaCarbon的链接
 */

class CopyToHandler extends ImplicitLinkHandler.BaseHandler {

  /**
   * Group 1 captures everything between the outer parentheses; because '.' skips line terminators,
   * content containing raw line breaks does not match.
   */
  private static final String ID_REGEXP = "^SgaCarbon\\((.*)\\)$";

  public CopyToHandler(String content) {
    super(content);
  }

  @Override
  public CopyToHandler proceed() {
    // A missing key makes getString throw, and the exception is only logged; messageBody and the
    // function name are assigned after every key is read, so they keep their earlier values.
    try {
      splitJson();
    } catch (JSONException e) {
      e.printStackTrace();
    }
    return this;
  }

  protected void splitJson() throws JSONException {
    Pattern p = Pattern.compile(ID_REGEXP);
    Matcher m = p.matcher(content);
    if (m.find() && m.groupCount() > 0) {
      String body = m.group(1);
      JSONObject jsonObject = new JSONObject(body);
      String func = jsonObject.getString("onclickjs");
      SpannableString messageTitle = new SpannableString(jsonObject.getString("csmbmc"));

      List<String> messageBodyList = new ArrayList<>();
      String title = jsonObject.getString("title");
      String ywxq = jsonObject.getString("ywxq");
      String bz = jsonObject.getString("bz");
      String[] temp;
      // Each of the three fields is split on newlines, each piece trimmed, and blank pieces
      // dropped: a title of "A\n  \nB " adds "A" and "B". Lines from bz also get a fixed prefix.
      if (!TextUtils.isEmpty(title)){
        temp=title.split("\n");
        for (String s : temp) {
          if (!TextUtils.isEmpty(s)&&!TextUtils.isEmpty(s.trim())){
            messageBodyList.add(s.trim());
          }
        }
      }
      if (!TextUtils.isEmpty(ywxq)){
        temp=ywxq.split("\n");
        for (String s : temp) {
          if (!TextUtils.isEmpty(s)&&!TextUtils.isEmpty(s.trim())){
            messageBodyList.add(s.trim());
          }
        }
      }
      if (!TextUtils.isEmpty(bz)){
        temp=bz.split("\n");
        for (String s : temp) {
          if (!TextUtils.isEmpty(s)&&!TextUtils.isEmpty(s.trim())){
            messageBodyList.add("备注："+s.trim());
          }
        }
      }
      // The body starts with an 18dp link icon drawn in place of a single space, then a space and
      // the title, styled bold at 14sp in dip units.
      Drawable drawable = VectorDrawableCompat.create(MvpApp.instance.getResources(), R.drawable.ic_insert_link_black_24dp, null).mutate();
      drawable.setBounds(0, 0, UIUtil.dip2px(MvpApp.instance, 18), UIUtil.dip2px(MvpApp.instance, 18));
      CenterImageSpan span = new CenterImageSpan(drawable);
      SpannableString spannableString = new SpannableString(" ");
      spannableString.setSpan(span, 0, 1, SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
      messageBody = new SpannableStringBuilder();
      //针对标题进行加粗处理
      messageTitle.setSpan(new StyleSpan(Typeface.BOLD), 0, messageTitle.length(), SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
      //设置标题的字号为 14sp
      messageTitle.setSpan(new AbsoluteSizeSpan(14,true),0,messageTitle.length(),SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
      ((SpannableStringBuilder) messageBody).append(spannableString);
      ((SpannableStringBuilder) messageBody).append(" ");
      ((SpannableStringBuilder) messageBody).append(messageTitle);
      // Each collected line gets its own row: a newline, an 8dp dot icon replacing a space, a
      // space, then the text at 13sp, with a fresh drawable and span per row.
      for (String s : messageBodyList) {
        drawable = VectorDrawableCompat.create(MvpApp.instance.getResources(), R.drawable.ic_lens_black_24dp, null).mutate();
        drawable.setBounds(0, 0, UIUtil.dip2px(MvpApp.instance, 8), UIUtil.dip2px(MvpApp.instance, 8));
        span = new CenterImageSpan(drawable);
        spannableString = new SpannableString(" ");
        spannableString.setSpan(span, 0, 1, SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
        //设置每行数据的字号为 13sp
        SpannableString messageString=new SpannableString(s);
        messageString.setSpan(new AbsoluteSizeSpan(13,true),0,s.length(),SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
        ((SpannableStringBuilder) messageBody).append("\n");
        ((SpannableStringBuilder) messageBody).append(spannableString);
        ((SpannableStringBuilder) messageBody).append(" ");
        ((SpannableStringBuilder) messageBody).append(messageString);
      }
      // Done last, so a JSON error above leaves functionName and params as they were.
      splitMethodAndParams(func);
    }
  }

  protected void splitMethodAndParams(String content) {
    // The match is greedy: for "fn('a','b')" group 1 is fn and group 2 is 'a','b'. With no match,
    // the name and the list are both empty.
    Pattern p = Pattern.compile("(.*)\\((.*)\\)");
    Matcher m = p.matcher(content);
    if (!m.find() || m.groupCount() <= 0) {
      functionName = "";
      params = new ArrayList<>();
    } else {
      functionName = m.group(1);
      splitParams(m.group(2));
    }
  }

  protected void splitParams(String paramsStr) {
    params = new ArrayList<>();
    // Splitting on the quote-comma-quote separator leaves one stray quote at each outer end, which
    // is cut from the first and last pieces. "'a','b','c'" splits to "'a", "b", "c'" and yields a,
    // b, c. An empty string yields one empty parameter, since start 1 is not below end -1.
    String[] arr = paramsStr.split("','");
    int size = arr.length;
    for (int i = 0; i < arr.length; i++) {
      String curr = arr[i];
      int start = 0;
      int end = curr.length();
      if (i == 0) {
        start = 1;
      }
      if (i == size - 1) {
        end--;
      }
      if (start >= end) {
        params.add("");
        continue;
      }
      if (start <= 0 && end >= curr.length()) {
        params.add(curr);
      } else {
        params.add(curr.substring(start, end));
      }
    }
  }

  @Override
  public List<String> params() {
    return params;
  }

  @Override
  public CharSequence messageBody() {
    return messageBody;
  }

  @Override
  public String funName() {
    return functionName;
  }

  @Override
  public boolean match() {
    return content != null && content.matches(ID_REGEXP);
  }
}
