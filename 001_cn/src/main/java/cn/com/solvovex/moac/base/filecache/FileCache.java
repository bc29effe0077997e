/*
 * Keeps one LRU index of cached files per prefix and stores it in a private SharedPreferences file
 * named prefix + "FileCache". The index is an access-ordered LinkedHashMap, so each get and put
 * moves an entry to the newest end, and iteration starts at the least recently used entry. put
 * records a body, trims the cache by total file size, and rewrites the whole list to preferences.
 * The constructor reloads that list and drops entries whose files no longer exist.
 */
package cn.com.solvovex.moac.base.filecache;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import cn.com.solvovex.moac.MvpApp;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.LinkedHashMap;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 最近最少使用（LRU）缓存. 任务
 */
public class FileCache {
    private static final ConcurrentHashMap<String, FileCache> prefixMap = new ConcurrentHashMap<>();
    private long cacheSizeMega = 300; //单位M
    private LinkedHashMap<CacheToken, CacheBody> cache; //核心数据结构，LinkedHashMap 具有LRU机制
    /**
     * Sum of all indexed file lengths in bytes, recomputed from scratch by calcSize.
     */
    private long currentSize = 0;//当前使用空间：缓存列表使用sp存储，序列化/反序列化是个费时操作，所以不能太多数据。
    private SharedPreferences sp;

    private String CACHE_FILES_KEY = "CACHE_FILES"; //缓存文件列表Json
    private String CACHE_SIZE_KEY= "CACHE_SIZE"; //当前已缓存空间大小

    private FileCache(String prefix) {
        // The third argument, true, selects access order rather than insertion order, so iteration
        // runs from least to most recently used.
        cache= new LinkedHashMap<>(16, 0.75F, true);
        sp = MvpApp.instance.getSharedPreferences(prefix + "FileCache", Context.MODE_PRIVATE); //存储在prefixFileCache.xml

        loadFromDisk();
        calcSize();
    }

    /** 公共接口：创建 */
    public static FileCache get(String prefix) {
        if (prefixMap.get(prefix) == null) {
            synchronized (FileCache.class) {
                if (prefixMap.get(prefix) == null) {
                    prefixMap.put(prefix, new FileCache(prefix));
                }
            }
        }
        return prefixMap.get(prefix);
    }

    public void put(CacheBody body) {
        //已存在，旧文件删除（新文件写在同一路径时不删，那就是新数据）
        CacheBody old= cache.put(body.getToken(), body);
        if (old != null && old.getFile() != null && !old.getFile().equals(body.getFile()))
            old.delete();

        //存储
        calcSize();
        // The size must be current before evict compares it with the limit. It is recomputed after
        // the write so that it matches the map once entries have been removed.
        evict();
        writeToDisk();
        calcSize();
    }

    /**
     * 超出容量时，按最近最少使用顺序删除缓存
     */
    private void evict() {
        // With the default of 300 this is 314,572,800 bytes.
        long limit= cacheSizeMega * 1024 * 1024;
        Iterator<Map.Entry<CacheToken, CacheBody>> it= cache.entrySet().iterator();
        // Removal starts at the least recently used entry and deletes its file. The last remaining
        // entry is kept even when it alone exceeds the limit.
        while (currentSize > limit && cache.size() > 1 && it.hasNext()) {
            CacheBody victim= it.next().getValue();
            it.remove();
            currentSize-= victim.size();
            victim.delete();
        }
    }

    public <T extends CacheBody> T get(CacheToken token) {
        CacheBody body= cache.get(token);
        // A lookup counts as an access. An entry whose file has vanished is dropped from the index
        // and returned as null. The cast is unchecked, so a wrong type shows up as a
        // ClassCastException at the caller.
        if (body == null || !body.isValid()) {
            cache.remove(token);
            body= null;
        }
        return (T) body;
    }

    /**
     * 计算已经占用的空间
     */
    private void calcSize() {

        Collection<CacheBody> collection= cache.values();
        currentSize= 0;
        for (CacheBody body : collection) {
            currentSize+= body.size();
        }
    }

    /**
     * 从磁盘读取缓存列表
     */
    private void loadFromDisk() {
        cache.clear();
        String jsonList= sp.getString(CACHE_FILES_KEY, "");
        if (!TextUtils.isEmpty(jsonList)) {
            // Entries are separated by ";". Only a ";" before the next entry's opening {" splits:
            // inside a JSON string a quote is always escaped, so a ";" in a path or token stays.
            String[] json= jsonList.split(";(?=\\{\")");
            CacheBody[] tmpVideo= new CacheBody[json.length];
            for (int i= 0; i < json.length; i++) {
                tmpVideo[i]= CacheBody.fromJson(json[i]);
            }

            //加入到map，按照当初保存的顺序倒着加入
            for (int i= tmpVideo.length - 1; i >= 0; i--) {
                // Inserting from the last saved entry back to the first leaves the first saved
                // entry at the newest end of the map.
                if (tmpVideo[i] != null && tmpVideo[i].isValid())
                    cache.put(tmpVideo[i].getToken(), tmpVideo[i]);
            }
        }
    }

    /**
     * 写磁盘：逐个item转化成json，然后用";"分割转化成list列表的json
     */
    private void writeToDisk() {
        StringBuilder bufferList= new StringBuilder();

        for (CacheBody item : cache.values()) {
            if (bufferList.length() > 0)
                bufferList.append(";");

            String json= item.toJson();
            bufferList.append(json);
        }
        String resultList= bufferList.toString();
        sp.edit().putString(CACHE_FILES_KEY, resultList).commit();
    }


}
