package cn.com.solvovex.moac.update.bean.type;

/**
 * How a found update is handled: asked at start (autoupdate), asked when the user checks
 * (checkupdate), or downloaded at once on wifi (autowifidown).
 */
public enum UpdateType {
    autoupdate,
    checkupdate,
    autowifidown
}
