package cn.com.solvovex.moac.utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 聊天消息内容串的处理。链接、语音、位置、名片消息的内容为 "类型[段1][段2]..."（见
 * MessageCenter.generateContent）；文字中的表情在发送时写作 "face[名称]"，显示时为 "[名称]"。
 */
public class Utils {

    private static final Pattern SEGMENT = Pattern.compile("\\[([^\\]]*)\\]");

    /** 内容串中各对方括号里的内容，按先后顺序 */
    public static String[] getMessageSegments(String content) {
        List<String> segments = new ArrayList<>();
        Matcher m = SEGMENT.matcher(content);
        while (m.find()) {
            segments.add(m.group(1));
        }
        return segments.toArray(new String[0]);
    }

    /** 把显示用的 "[名称]" 表情还原为发送用的 "face[名称]" */
    public static String getSendTextWithEmotion(String text) {
        if (text == null) {
            return null;
        }
        return SEGMENT.matcher(text).replaceAll("face[$1]");
    }

    /** 毫秒时长 → m:ss */
    public static String formatTime(Long millis) {
        long seconds = millis / 1000;
        return String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60);
    }
}
