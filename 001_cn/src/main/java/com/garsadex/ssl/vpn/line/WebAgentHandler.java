/*
 * Extracts redirect targets from a page that forwards the browser. It tries a setTimeout
 * window.location script first, then a meta refresh tag, then script variables that list images
 * and links. Each target becomes a line address, and a null result lets parseContent move to the
 * next handler.
 */
package com.garsadex.ssl.vpn.line;

import com.garsadex.bugreport.logger.Log;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 *  描述:  WebAgent方式检测接入线路
 */
public class WebAgentHandler extends LineSelector {
	private final static String TAG = WebAgentHandler.class.getSimpleName();

	@Override
	protected ArrayList parseLines(String inputContent) {
		if((inputContent==null)||(inputContent.length()<=0)){
			return null;
		}
		Log.debug(TAG, "begin WebAgent getLine.");
		ArrayList<LineInfo> addrList = new ArrayList<LineInfo>();
		int i = 0;
		String regex = "<script>setTimeout\\(\"window.location=(\\s*)'([^']+)'";
		Pattern p = Pattern.compile(regex);
		Matcher matcher = p.matcher(inputContent);
		// The list starts empty and grows with i, so each match appends a new entry.
		while (matcher.find()) {
			LineInfo aLineInfo = null;
			if (i<addrList.size()) {
				aLineInfo = addrList.get(i);
				if(aLineInfo != null)
				{
					aLineInfo.address = matcher.group(2);
					addrList.set(i, aLineInfo);
				}
			} else{
				aLineInfo = new LineInfo();
				aLineInfo.address = matcher.group(2);
				addrList.add(aLineInfo);
			}
			i++;
		}

		if (i <= 0) {
			regex = "<meta http-equiv=\"refresh\" content=\"\\d+;url=(\\s*)([^\"]+)\">";
			p = Pattern.compile(regex);
			matcher = p.matcher(inputContent);
			while (matcher.find()) {
				LineInfo aLineInfo = null;
				if (i<addrList.size()) {
					aLineInfo = addrList.get(i);
					if(aLineInfo != null)
					{
						aLineInfo.address = matcher.group(2);
						addrList.set(i, aLineInfo);
					}
				} else{
					aLineInfo = new LineInfo();
					aLineInfo.address = matcher.group(2);
					addrList.add(aLineInfo);
				}
				i++;
			}

			// Meta refresh targets are returned without trying the script variables.
			if (i>0) {
				return addrList;
			}

			i=parseScriptLinks(addrList, inputContent);

			// Only links are counted, so a page with images alone yields null.
			if (i == 0) {
				addrList = null;
			}
		}

		return addrList;
	}

	private int parseScriptLinks(ArrayList addrList, String inputContent) {
		int i = 0;
		String testUrl = null;


		// Only the first test_url is used; it becomes the suffix of every image, or nothing when
		// absent.
		String regex = "var test_url(\\s*)=(\\s*)\"([^\"]+)\"";
		Pattern p = Pattern.compile(regex);
		Matcher matcher = p.matcher(inputContent);
		while (matcher.find()) {
			testUrl = matcher.group(3);
			break;
		}

		regex = "var imglinks(\\s*)=(\\s*)\"([^\"]+)\"";
		p = Pattern.compile(regex);
		matcher = p.matcher(inputContent);
		// Each imglinks value is split on '|', and each piece plus test_url becomes the image of a
		// new entry.
		while (matcher.find()) {
			String images = matcher.group(3);
			String[] imgs = images.split("\\|");
			for (String img : imgs) {
				LineInfo aLineInfo = new LineInfo();
				aLineInfo.image = img + (testUrl == null ? "" : testUrl);
				addrList.add(aLineInfo);
			}
		}

		regex = "var links(\\s*)=(\\s*)\"([^\"]+)\"";
		p = Pattern.compile(regex);
		matcher = p.matcher(inputContent);
		// Links fill entries by position, starting at the first image entry. With test_url "/t",
		// imglinks "a|b" and links "x|y|z", the entries are a/t with x, b/t with y, and a third
		// with only z.
		while (matcher.find()) {
			String links = matcher.group(3);
			String[] lines = links.split("\\|");
			for (String url : lines) {
				LineInfo aLineInfo = null;
				if (i < addrList.size()) {
					aLineInfo = (LineInfo) addrList.get(i);
					if (aLineInfo != null) {
						aLineInfo.address = url;
						addrList.set(i, aLineInfo);
					}
				} else {
					aLineInfo = new LineInfo();
					aLineInfo.address = url;
					addrList.add(aLineInfo);
				}
				i++;
			}
		}
		return i;
	}

}
