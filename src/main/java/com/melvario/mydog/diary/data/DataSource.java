/*
 * Parses assets/data.txt into DataModel items on the first loadAll call and keeps that list for
 * the life of the process. getData filters the list by type into a fresh list.
 */
package com.melvario.mydog.diary.data;

import com.melvario.mydog.diary.App;
import com.melvario.mydog.diary.entity.DataModel;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Articles and gallery pictures from assets/data.txt, one item a line:
 * type TAB title TAB img TAB content (trailing fields may be missing). Read once, then cached.
 */
public class DataSource {
    /**
     * Null until the first loadAll; after that, every caller gets this same list.
     */
    private static List<DataModel> all;

    public static synchronized List<DataModel> loadAll() {
        if (all != null) {
            return all;
        }
        List<DataModel> list = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                App.getContext().getAssets().open("data.txt"), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.isEmpty()) continue;
                // A limit of 4 splits on at most the first three tabs, so tabs inside the content
                // stay in it; a line with no tab yields only the type.
                String[] f = line.split("\t", 4);
                DataModel m = new DataModel();
                m.setType(f[0]);
                m.setTitle(f.length > 1 ? f[1] : "");
                String img = f.length > 2 ? f[2] : "";
                // Plain names point into assets/img
                if (!img.isEmpty() && !img.contains("://")) img = "file:///android_asset/img/" + img;
                m.setImg(img);
                // path gets the same value as img, so gallery code can use either field.
                m.setPath(img);
                m.setContent(f.length > 3 ? f[3] : "");
                list.add(m);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        all = list;
        return all;
    }

    // 按类型取数据，返回新列表
    public static List<DataModel> getData(String type) {
        List<DataModel> list = new ArrayList<>();
        for (DataModel m : loadAll()) {
            // type comes from f[0], which exists for every non-empty line, so it is never null
            // here.
            if (m.getType().equals(type)) list.add(m);
        }
        return list;
    }
}
