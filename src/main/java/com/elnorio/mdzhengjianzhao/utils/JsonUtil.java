/*
 * Groups static helpers: Gson conversions between objects, JSON text and lists; an OkHttp request
 * body built from a map; and Android lookups for a content Uri's file path, the manifest channel
 * value and installed packages, plus opening an app-store page and reading an asset file as text.
 * The JSON helpers share one Gson instance, except toArray, which creates its own. The Android
 * helpers need a valid Context.
 */
package com.elnorio.mdzhengjianzhao.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 解析Json封装工具类
 */
public class JsonUtil {
    
    /**
     * Shared by toJsonString, both parseArray overloads and parse, and so also by toBody.
     */
    private static Gson mGson = new Gson();
    
    /**
     * uri转化成真实路径
     */
    public static String getFileFromContentUri(Context context, Uri uri) {
        if (uri == null)
            return null;
        
        String[] filePathColumn = { MediaStore.Images.Media.DATA ,MediaStore.Images.Media.DISPLAY_NAME};
        ContentResolver contentResolver = context.getContentResolver();
        // Asks for the DATA column, whose value is returned, and for DISPLAY_NAME, which is never
        // read.
        Cursor cursor = contentResolver.query(uri, filePathColumn, null, null, null);
        if (cursor != null) {
            // On an empty result moveToFirst fails, so the getString below throws and the catch
            // turns that into "".
            cursor.moveToFirst();
        }else {
            return "";
        }
        
        String filePath = "";
        try {
            // A missing column gives index -1, which also throws and yields "". A null stored
            // value is returned as null. The finally closes the cursor on every path through the
            // try.
            filePath = cursor.getString(cursor.getColumnIndex(filePathColumn[0]));
        }catch (Exception e){
            return "";
        } finally {
            cursor.close();
        }
        
        return filePath;
    }
    
    
    
    
    /**
     * 通过Context获取应用市场渠道
     *
     * @param context 上下文信息
     * @return 返回渠道信息
     */
    public static String getChannelName(Context context) {
        if (context == null) {
            return null;
        }
        String channelName = null;
        try {
            PackageManager packageManager = context.getPackageManager();
            if (packageManager != null) {
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                if (applicationInfo != null) {
                    if (applicationInfo.metaData != null) {
                        // Null is returned when the context is null, when the manifest has no
                        // meta-data or when this key is absent; a lookup failure is only printed.
                        channelName = applicationInfo.metaData.getString("UMENG_CHANNEL");
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return channelName;
    }
    
    /**
     * 判断手机是否安装了某个app
     */
    public static boolean isAvilible(Context context, String packageName) {
        //获取packagemanager
        final PackageManager packageManager = context.getPackageManager();
        //获取所有已安装程序的包信息
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);
        //用于存储所有已安装程序的包名
        List<String> packageNames = new ArrayList<String>();
        //从pinfo中将包名字逐一取出，压入pName list中
        if (packageInfos != null) {
            for (int i = 0; i < packageInfos.size(); i++) {
                String packName = packageInfos.get(i).packageName;
                packageNames.add(packName);
            }
        }
        // Builds the full list of installed package names, then checks it for an exact match of
        // packageName.
        return packageNames.contains(packageName);
    }
    
    /**
     * 启动到app详情界面
     * @param appPkg    目标App的包名
     * @param marketPkg 应用商店包名 ,如果为""则由系统弹出应用商店列表供用户选择,否则调转到目标市场的应用详情界面，某些应用商店可能会失败
     */
    public static void launchAppDetail(Context context,String appPkg, String marketPkg) {
        try {
            if (TextUtils.isEmpty(appPkg)) return;
            // Any store app that handles the market: scheme can resolve this. If no app handles
            // it, the call throws, and the catch prints and swallows the error.
            Uri uri = Uri.parse("market://details?id=" + appPkg);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            if (!TextUtils.isEmpty(marketPkg)) {
                // With a package set, only that store may open the link; otherwise the system
                // picks a store or lets the user choose.
                intent.setPackage(marketPkg);
            }
            // Needed because context may not be an Activity, and starting an activity from any
            // other context requires a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * 对象转json
     *
     * @param object 对象
     * @return String
     */
    public static String toJsonString(Object object) {
        return mGson.toJson(object);
    }
    
    
    /**
     * json转list
     */
    public static <T> List<T> parseArray(String json, TypeToken<List<T>> type) {
        // The TypeToken carries the element type that erasure removes from List<T>; null or empty
        // text gives null.
        return mGson.fromJson(json, type.getType());
    }
    
    /**
     * json转动态类型
     */
    public static <T> T parseArray(JsonElement json, TypeToken<T> type) {
        return mGson.fromJson(json, type.getType());
    }

    
    
    /**
     * json转对象
     */
    public static <T> T parse(String json, Class<T> clazz) {
        return mGson.fromJson(json, clazz);
    }
    
    /**
     * 转换json 数据为列表
     */
    public static <T> ArrayList<T> toArray(String json, Class<T> clazz) {
        
        // Parses each element first as a JsonObject, then converts it with clazz, because a
        // TypeToken cannot be built for an ArrayList of an unbound T. Example: a two-object array
        // gives two instances of clazz, and a non-object element makes the parse throw.
        Type type = new TypeToken<ArrayList<JsonObject>>() {
        }.getType();
        
        ArrayList<JsonObject> jsonObjs = new Gson().fromJson(json, type);
        ArrayList<T> arrayList = new ArrayList<>();
        // Gson gives null for empty text, which is an empty list.
        if (jsonObjs == null) {
            return arrayList;
        }
        for (JsonObject jsonObj : jsonObjs) {
            arrayList.add(new Gson().fromJson(jsonObj, clazz));
        }
        
        return arrayList;
    }
    
    
    /**
     * 判断是否为非空字符串
     *
     * @param str 字符串
     * @return boolean
     */
    public static boolean isJson(String str) {
        // True for any non-null, non-empty string, whitespace included; the text is never parsed,
        // so "abc" also gives true.
        if (str != null && !str.isEmpty() && str.length() != 0 && !str.equals("")) {
            return true;
        }
        return false;
    }
    
    
    /**
     * 加载assets下的本地资源
     *
     * @param context 上下文信息
     * @param fileName 文件名称
     * @return 返回文件信息
     */
    public static String getJson(Context context, String fileName) {
        StringBuilder stringBuilder = new StringBuilder();
        /**获取assets资源管理器*/
        AssetManager assetManager = context.getAssets();
        /**通过管理器打开文件并读取*/
        try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                assetManager.open(fileName)))) {
            String line;
            
            // readLine strips line breaks, so the lines are joined with none between them. On an
            // IOException the text read so far is returned, or "" if the file could not be opened.
            // The file is closed either way.
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }
    
    /**
     * 构建参数
     *
     * @param map 传入的MAP
     * @return RequestBody
     */
    public static RequestBody toBody(Map<String,Object> map) {
        // Serializes the map with the shared Gson and sends that text with a UTF-8 JSON content
        // type; for example, a map holding id=1 becomes {"id":1}.
        return FormBody.create(MediaType.parse("application/json; charset=utf-8"), toJsonString(map));
    }
}
