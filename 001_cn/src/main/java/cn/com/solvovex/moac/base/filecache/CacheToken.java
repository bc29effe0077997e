package cn.com.solvovex.moac.base.filecache;

/**
 * Key of a cached file: the text it was made from (e.g. the file's url). Two tokens of the same
 * text are equal, and toString gives the text back, so a token survives the json round trip of
 * CacheBody.
 */
public class CacheToken {
    private final String token;

    public CacheToken(String token) {
        this.token = token;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CacheToken && token.equals(((CacheToken) o).token);
    }

    @Override
    public int hashCode() {
        return token.hashCode();
    }

    @Override
    public String toString() {
        return token;
    }
}
