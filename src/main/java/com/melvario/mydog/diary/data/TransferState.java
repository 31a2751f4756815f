package com.melvario.mydog.diary.data;

import com.melvario.mydog.diary.entity.TransmissionStatusModel;
import com.quexin.pickmedialib.MediaModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Phone clone state shared by the clone screens and the transfer threads.
 */
public class TransferState {
    public static final List<File> sendFiles = new CopyOnWriteArrayList<>();
    public static final List<File> receiveFiles = new CopyOnWriteArrayList<>();
    // 1 = receiving, 0 otherwise
    public static volatile int receiveStatus = 0;
    // The media the transfer screen shows
    public static final List<MediaModel> medias = new ArrayList<>();
    // Position in medias -> status; no entry = not started
    public static final Map<Integer, TransmissionStatusModel> statuses = new ConcurrentHashMap<>();
}
