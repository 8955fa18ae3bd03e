// Stand-in for OkGo's com.lzy.okgo.model.HttpParams (library not served): string and file params kept in insertion order.
package com.lzy.okgo.model;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Request parameters: string values and files, each key keeping the order it was first put in.
 */
public class HttpParams {

    public final LinkedHashMap<String, List<String>> urlParamsMap = new LinkedHashMap<>();
    public final LinkedHashMap<String, List<FileWrapper>> fileParamsMap = new LinkedHashMap<>();

    /**
     * Puts a string value. It replaces the key's values unless isReplace is given as false,
     * in which case it is added after them.
     */
    public void put(String key, String value, boolean... isReplace) {
        boolean replace = isReplace == null || isReplace.length == 0 || isReplace[0];
        List<String> values = urlParamsMap.get(key);
        if (values == null || replace) {
            values = new ArrayList<>();
            urlParamsMap.put(key, values);
        }
        values.add(value);
    }

    /**
     * Puts one file under the key, replacing the files it held.
     */
    public void put(String key, File file) {
        List<FileWrapper> files = new ArrayList<>();
        files.add(new FileWrapper(file, file.getName()));
        fileParamsMap.put(key, files);
    }

    /**
     * Adds the files under the key, after the files it already holds.
     */
    public void putFileParams(String key, List<File> files) {
        List<FileWrapper> wrappers = fileParamsMap.get(key);
        if (wrappers == null) {
            wrappers = new ArrayList<>();
            fileParamsMap.put(key, wrappers);
        }
        for (File file : files) {
            wrappers.add(new FileWrapper(file, file.getName()));
        }
    }

    /**
     * A file to upload and the name it is sent under.
     */
    public static class FileWrapper {
        public File file;
        public String fileName;

        public FileWrapper(File file, String fileName) {
            this.file = file;
            this.fileName = fileName;
        }
    }
}
