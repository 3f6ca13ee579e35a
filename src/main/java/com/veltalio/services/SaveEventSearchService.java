package com.veltalio.services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.IBinder;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.veltalio.model.EventModel;
import com.veltalio.model.UserBean;
import com.veltalio.utility.Utility;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the recent searches: the events found by SearchEventsActivity and the people found by
 * SearchForPeopleActivity. The screens add to the static queues and save them with
 * SaveArrayListToSD / SaveUserArrayListToSD; creating the service loads the saved queues back.
 * The queues are kept as JSON files in the app's files directory.
 */
public class SaveEventSearchService extends Service {

    public static List<EventModel> EventQueue;
    public static ArrayList<UserBean> UserBeanQueue;

    private static final String EVENT_FILE = "EventSearchQueue.json";
    private static final String USER_FILE = "PeopleSearchQueue.json";

    /**
     * A marker bitmap is a drawing cache, not data, so it is left out of the files.
     */
    private static final Gson GSON = new GsonBuilder().setExclusionStrategies(new ExclusionStrategy() {
        @Override
        public boolean shouldSkipField(FieldAttributes f) {
            return f.getDeclaredClass() == Bitmap.class;
        }

        @Override
        public boolean shouldSkipClass(Class<?> clazz) {
            return false;
        }
    }).create();

    @Override
    public void onCreate() {
        super.onCreate();
        EventQueue = read(this, EVENT_FILE, new TypeToken<List<EventModel>>() {
        }.getType());
        UserBeanQueue = read(this, USER_FILE, new TypeToken<ArrayList<UserBean>>() {
        }.getType());
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public static void SaveArrayListToSD(Context context, List<EventModel> list) {
        write(context, EVENT_FILE, list);
    }

    public static void SaveUserArrayListToSD(Context context, List<UserBean> list) {
        write(context, USER_FILE, list);
    }

    private static void write(Context context, String name, Object list) {
        try {
            Writer writer = new OutputStreamWriter(new FileOutputStream(new File(context.getFilesDir(), name)), "UTF-8");
            try {
                GSON.toJson(list, writer);
            } finally {
                writer.close();
            }
        } catch (Exception e) {
            Utility.showLog("SaveEventSearchService", "could not save " + name + ": " + e);
        }
    }

    /**
     * Null when nothing was saved yet or the file cannot be read.
     */
    private static <T> T read(Context context, String name, Type type) {
        File file = new File(context.getFilesDir(), name);
        if (!file.exists()) {
            return null;
        }
        try {
            Reader reader = new InputStreamReader(new FileInputStream(file), "UTF-8");
            try {
                return GSON.fromJson(reader, type);
            } finally {
                reader.close();
            }
        } catch (Exception e) {
            Utility.showLog("SaveEventSearchService", "could not load " + name + ": " + e);
            return null;
        }
    }
}
