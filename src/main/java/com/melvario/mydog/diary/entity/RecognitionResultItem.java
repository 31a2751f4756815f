package com.melvario.mydog.diary.entity;

/**
 * One recognition result: keyword, its root class and optional baike info.
 */
public class RecognitionResultItem {
    private String keyword, root;
    private BaikeInfo baike_info;

    public String getKeyword() { return keyword; }
    public String getRoot() { return root; }
    public BaikeInfo getBaike_info() { return baike_info; }

    public static class BaikeInfo {
        private String description;

        public String getDescription() { return description; }
    }
}
