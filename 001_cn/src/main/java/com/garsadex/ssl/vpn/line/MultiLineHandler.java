/*
 * Extracts candidate lines from a page that lists several access points. Image sources become
 * probe images. The win_location arguments, or failing those the requestOnHttp arguments, become
 * addresses, matched to the images by position.
 */
package com.garsadex.ssl.vpn.line;

import com.garsadex.bugreport.logger.Log;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MultiLineHandler extends LineSelector {
	private final static String TAG = MultiLineHandler.class.getSimpleName();

	@Override
	public ArrayList parseLines(String inputContent) {
		if((inputContent==null)||(inputContent.length()<=0)){
			return null;
		}
		Log.debug(TAG, "begin mutilLine getLine.");
		ArrayList<LineInfo> addrList = new ArrayList<LineInfo>();
		int i = 0;
		// Images are collected first so the address loops below can fill the same entries by
		// index.
		String regex = "<img src=\"([^\"]+)\"";
		Pattern p = Pattern.compile(regex);
		Matcher matcher = p.matcher(inputContent);
		while (matcher.find()) {
			LineInfo aLineInfo = new LineInfo();
			aLineInfo.image = matcher.group(1);
			addrList.add(aLineInfo);
		}

		regex = "win_location\\(\"([^\"]+)\"";
		p = Pattern.compile(regex);
		matcher = p.matcher(inputContent);
		// Addresses pair with images in document order, and extra addresses get new entries
		// without images. Two images and three addresses give three entries, the last with a null
		// image.
		while (matcher.find()) {
			LineInfo aLineInfo = null;
			if (i<addrList.size()) {
				aLineInfo = addrList.get(i);
				if(aLineInfo != null)
				{
					aLineInfo.address = matcher.group(1);
					addrList.set(i, aLineInfo);
				}
			} else{
				aLineInfo = new LineInfo();
				aLineInfo.address = matcher.group(1);
				addrList.add(aLineInfo);
			}
			i++;
		}

		if (i <= 0) {
			regex = "requestOnHttp\\(\"([^\"]+)\"";
			p = Pattern.compile(regex);
			matcher = p.matcher(inputContent);
			while (matcher.find()) {
				LineInfo aLineInfo = null;
				if (i<addrList.size()) {
					aLineInfo = addrList.get(i);
					if(aLineInfo != null)
					{
						aLineInfo.address = matcher.group(1);
						addrList.set(i, aLineInfo);
					}
				} else{
					aLineInfo = new LineInfo();
					aLineInfo.address = matcher.group(1);
					addrList.add(aLineInfo);
				}
				i++;
			}

			// With no address found, null is returned even if images were found, so parseContent
			// passes the page on.
			if (i==0) {
				Log.error(TAG,"multi line get failed."+inputContent);
				addrList = null;
			}
		}

		return addrList;
	}
}
