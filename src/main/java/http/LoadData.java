/*
 * Gives subclasses a cache-first load of data of type T, where each subclass supplies a key and a
 * JSON parser. load first tries a cache file named after getKey() and the URL. If that yields
 * nothing, it calls loadServer and passes any text it returns to saveLocal. Whatever text is found
 * goes to paserJson.
 */
package http;

import com.sellevex.Tools.FileUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.StringWriter;

public abstract class LoadData<T> {

    /**
     * Returns null when neither the cache nor loadServer yields text; otherwise it returns
     * whatever paserJson returns.
     */
    public T load(String netUrl) {
        String json = loadLocal(netUrl);
        if (json == null) {
            //1.获取网页数据
            json = loadServer(netUrl);
            if (json != null) {
                //2.保存到本地
                saveLocal(json, netUrl);
            }
        }
        if (json != null) {
            //3.解析json
            return paserJson(json);
        }
        return null;
    }

    //根据子类，解析json
    public abstract T paserJson(String json);

    private String loadLocal(String netUrl) {
        FileReader fileReader = null;
        BufferedReader reader = null;
        StringWriter buffer = null;
        File dir = FileUtils.getCacheDir();
        // The cache file name is the subclass key, an underscore and the raw URL. This lets two
        // subclasses cache the same URL separately.
        String fileName = getKey() + "_" + netUrl;
        File file = new File(dir, fileName);
        try {
            fileReader = new FileReader(file);
            reader = new BufferedReader(fileReader);
            //检查当前缓存是否已经过期
            String deadLine = reader.readLine();
            long deadLineTime = Long.parseLong(deadLine);
            if (System.currentTimeMillis() > deadLineTime) {
                return null;
            }
            buffer = new StringWriter();
            String s = null;
            // The remaining lines are joined without their line breaks. This is harmless for JSON
            // but alters any multi-line string content.
            while ((s = reader.readLine()) != null) {
                buffer.write(s);
            }
            return buffer.toString();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fileReader != null) {
                try {
                    fileReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    private String loadServer(String netUrl) {
        return null;
    }

    private void saveLocal(String json, String fileName) {
    }

    //key,用作区分本地文件
    public abstract String getKey();

}
