/*
 * Supplies the fixed catalogues behind an ID-photo app: size presets grouped into six categories,
 * background and decoration choices, outfit templates, app-market package names and feedback type
 * codes. It also keeps a little state in SharedPreferences through ShareUtils. DataServer is
 * shared as a singleton. setCYPhoto picks print dimensions, rotation and a grid layout from a size
 * name, leaves them in public fields for other code to read afterwards, and fills a RecyclerView
 * with repeated copies of one photo. Saved records are one Gson-serialised list under
 * SP_SAVE_LIST, kept newest first, which saveList prepends to and deleteSaveList removes from by
 * id.
 */
package com.elnorio.mdzhengjianzhao.constants;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elnorio.mdzhengjianzhao.R;
import com.elnorio.mdzhengjianzhao.bean.entity.PhotoBackground;
import com.elnorio.mdzhengjianzhao.bean.entity.PhotoImageBean;
import com.elnorio.mdzhengjianzhao.bean.entity.SaveListBean;
import com.elnorio.mdzhengjianzhao.bean.entity.XXZBean;
import com.elnorio.mdzhengjianzhao.bean.entity.photo_size.PhotoSizeBean;
import com.elnorio.mdzhengjianzhao.bean.entity.photo_size.PhotoSizeTypeBean;
import com.elnorio.mdzhengjianzhao.ui.adapter.CYPhotoAdapter;
import com.elnorio.mdzhengjianzhao.ui.dialog.EncourageDialog;
import com.elnorio.mdzhengjianzhao.utils.JsonUtil;
import com.elnorio.mdzhengjianzhao.utils.ShareUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DataServer {

    /**
     * Created lazily by getInstance and shared by all callers, so the print and text fields always
     * reflect whichever setCYPhoto call ran last.
     */
    private static DataServer singletonTwo;


    /**
     * Print width and height of one copy, chosen by setCYPhoto from the size name and its size
     * argument; both stay 0 until that method has run.
     */
    public int dpWidth = 0;//打印图片宽度
    public int dpHeight = 0;//打印图片高度

    /**
     * Caption metrics chosen together with dpWidth and dpHeight; they shrink when size is not 1,
     * e.g. 5/42/9 become 3/26/6 for 一寸.
     */
    public int textSize = 0;//证件文字大小
    public int textWidth = 0;//证件文字宽度
    public int textHeight = 0;//证件文字高度

    /**
     * True when setCYPhoto turned the decoded photo by -90 degrees before giving it to the
     * adapter; in each rotated case the chosen print width exceeds the height, e.g. 小一寸 at 48x35.
     */
    public boolean isRotate = false;//图片是否旋转

    /**
     * Category ids 0 to 5: getPhotoSizeTypeData tags its tabs with them and getPhotoSizeData tags
     * each preset with one, which lets getPhotoSizeData(int) filter a tab's presets.
     */
    public static final int PHOTO_SIZE_TYPE_ID_1 = 0;
    public static final int PHOTO_SIZE_TYPE_ID_2 = 1;
    public static final int PHOTO_SIZE_TYPE_ID_3 = 2;
    public static final int PHOTO_SIZE_TYPE_ID_4 = 3;
    public static final int PHOTO_SIZE_TYPE_ID_5 = 4;
    public static final int PHOTO_SIZE_TYPE_ID_6 = 5;


    /**
     * Builds the instance on the first call and hands back that same object on every later call.
     */
    public static DataServer getInstance() {
        if (singletonTwo == null) {
            singletonTwo = new DataServer();
        }
        return singletonTwo;
    }

    /**
     * 一天给一次激励数据
     */
    public void oneDaySetData(Context mContext) {
        // Stored day of year, 0 when none was saved yet; the cast needs the stored value to be an
        // Integer.
        int day = (int) ShareUtils.get(mContext, "one_day", 0);
        // Only the day of the year is compared, so the reset happens once on each day whose number
        // differs from the stored one, the first days of a new year too.
        if (Calendar.getInstance().get(Calendar.DAY_OF_YEAR) != day) {
            ShareUtils.put(mContext, "one_day", Calendar.getInstance().get(Calendar.DAY_OF_YEAR));
            // Restarts the counter that showEncourageDialog reads, so its count begins again at 1
            // on each new day.
            ShareUtils.put(mContext, "sp_encourage", 1);
        }
    }

    /**
     * 显示激励弹窗
     */
    public void showEncourageDialog(Context mContext) {
        // count is the number of this call within the day, 1 right after a reset; en is an extra
        // offset read from a separate key.
        int count = (int) ShareUtils.get(mContext, "sp_encourage", 1);
        int en = (int) ShareUtils.get(mContext, "SP_ENCOURAGE_TIME", 0);
        int showTime = count + en;
        // Because showTime is count + en, count >= showTime holds only when en is 0 or negative.
        // With en = 0 the dialog opens on the call where count is 5: 5 >= 5 and 5 == 5. With en =
        // 1 the test becomes 5 >= 6, and no dialog opens.
        if (count >= showTime && count == 5) {
            new EncourageDialog(mContext).show();
        }
        // The counter advances on every call, dialog or not, so once it passes 5 no further dialog
        // appears until oneDaySetData resets it on a later day.
        ShareUtils.put(mContext, "sp_encourage", count + 1);
    }

    /**
     * Replaced by each getAppShoppingData call; the list returned there is this same object.
     */
    private List<String> packageList;

    /**
     * 获取Android所有应用市场
     */
    public List<String> getAppShoppingData() {
        // Order matters: goToEncourage opens the first of these that JsonUtil.isAvilible reports,
        // so earlier entries take priority.
        packageList = new ArrayList<>();
        packageList.add("com.bbk.appstore");//vivo
        packageList.add("com.xiaomi.market");//小米
        packageList.add("com.sec.android.app.samsungapps");//三星
        packageList.add("com.oppo.market");//oppo
        packageList.add("com.huawei.appmarket");//华为
        packageList.add("com.qihoo.appstore");//360
        packageList.add("com.coolapk.market");//酷安
        packageList.add("com.pp.assistant");//pp助手
        packageList.add("com.wandoujia.phoenix2");//豌豆荚
        packageList.add("com.tencent.android.qqdownloader");//应用宝
        return packageList;
    }

    public static Map<String, String> getTypes() {
        // A fresh HashMap on each call, so iterating it does not follow the order of the puts;
        // keys are the displayed feedback labels and values are the codes.
        Map<String, String> map = new HashMap<>();
        map.put("界面问题", "UI");
        map.put("功能问题", "FUNCTION");
        map.put("内容问题", "CONTENT");
        map.put("订单问题", "ORDER");
        map.put("产品建议", "PROD_SUGGEST");
        map.put("其他问题", "OTHER");
        return map;
    }


    /**
     * 跳转到应用详情页面
     */
    public void goToEncourage(Context ctx) {
        boolean ming = false;
        // Walks the market packages in list order and breaks at the first match, so at most one
        // market page is opened through this loop.
        List<String> names = DataServer.getInstance().getAppShoppingData();
        for (int i = 0; i < names.size(); i++) {
            if (JsonUtil.isAvilible(ctx, names.get(i))) {
                JsonUtil.launchAppDetail(ctx, ctx.getPackageName(), names.get(i));
                ming = true;
                break;
            }
        }
        // When no listed market matched, the user sees a toast and launchAppDetail is still
        // called, with an empty market package.
        if (!ming) {
            Toast.makeText(ctx, "暂无可用应用市场", Toast.LENGTH_SHORT).show();
            JsonUtil.launchAppDetail(ctx, ctx.getPackageName(), "");
        }
    }


    /**
     * 证件照尺寸类型
     */
    public List<PhotoSizeTypeBean> getPhotoSizeTypeData() {
        // Tab order follows the ids 0 to 5, and only the first tab, 常用, starts selected.
        List<PhotoSizeTypeBean> list = new ArrayList<>();
        list.add(new PhotoSizeTypeBean(PHOTO_SIZE_TYPE_ID_1, "常用", true));
        list.add(new PhotoSizeTypeBean(PHOTO_SIZE_TYPE_ID_2, "寸照", false));
        list.add(new PhotoSizeTypeBean(PHOTO_SIZE_TYPE_ID_3, "职业", false));
        list.add(new PhotoSizeTypeBean(PHOTO_SIZE_TYPE_ID_4, "考试", false));
        list.add(new PhotoSizeTypeBean(PHOTO_SIZE_TYPE_ID_5, "证件", false));
        list.add(new PhotoSizeTypeBean(PHOTO_SIZE_TYPE_ID_6, "签证", false));
        return list;
    }

    /**
     * 按类型筛选证件照尺寸
     */
    public List<PhotoSizeBean> getPhotoSizeData(int type) {
        // Builds the whole catalogue on each call and copies out the entries whose getId() equals
        // type; an unknown type yields an empty list.
        List<PhotoSizeBean> photoSizeData = getPhotoSizeData();
        List<PhotoSizeBean> list = new ArrayList<>();
        for (int i = 0; i < photoSizeData.size(); i++) {
            if (photoSizeData.get(i).getId() == type) {
                list.add(photoSizeData.get(i));
            }
        }
        return list;
    }


    /**
     * 证件照尺寸
     */
    public List<PhotoSizeBean> getPhotoSizeData() {
        // Each entry gives its category constant first, then a number, the display name, the pixel
        // size, the millimetre size and a selected flag. Many entries share the same number, and
        // names such as 一寸, 驾照 and 公务员考试 appear in more than one category, so neither field alone
        // tells entries apart.
        List<PhotoSizeBean> list = new ArrayList<>();
        // 一寸 and 二寸 start selected here, as does 中国护照 in the visa category; every other entry
        // starts unselected.
        list.add(new PhotoSizeBean(PHOTO_SIZE_TYPE_ID_1, 11, "一寸", "295x413px", "25x35mm", true));
        list.add(new PhotoSizeBean(PHOTO_SIZE_TYPE_ID_1, 12, "二寸", "413x579px", "35x49mm", true));
        list.add(new PhotoSizeBean(PHOTO_SIZE_TYPE_ID_1, 13, "驾照", "259x377px", "22x32mm", false));
        list.add(new PhotoSizeBean(PHOTO_SIZE_TYPE_ID_1, 14, "小一寸", "260x378px", "22x32mm", false));
        list.add(new PhotoSizeBean(PHOTO_SIZE_TYPE_ID_1, 16, "教师资格证", "295x413px", "25x35mm", false));
        list.add(new PhotoSizeBean(PHOTO_SIZE_TYPE_ID_1, 17, "公务员考试", "413x531px", "35x45mm", false));
        list.add(new PhotoSizeBean(PHOTO_SIZE_TYPE_ID_1, 18, "简历照片", "295x413px", "25x35mm", false));

        list.add(new PhotoSizeBean(PHOTO_SIZE_TYPE_ID_2, 21, "一寸", "295x413px", "25x35mm", false));
        list.add(new PhotoSizeBean(PHOTO_SIZE_TYPE_ID_2, 21, "二寸", "413x579px", "35x49mm", false));
        list.add(new PhotoSizeBean(PHOTO_SIZE_TYPE_ID_2, 21, "大一寸", "390x567px", "33x48mm", false));
        list.add(new PhotoSizeBean(PHOTO_SIZE_TYPE_ID_2, 21, "小一寸", "260x378px", "22x32mm", false));
        list.add(new PhotoSizeBean(PHOTO_SIZE_TYPE_ID_2, 21, "大二寸", "413x626px", "35x53mm", false));
        list.add(new PhotoSizeBean(PHOTO_SIZE_TYPE_ID_2, 21, "小二寸", "413x531px", "35x45mm", false));
        list.add(new PhotoSizeBean(PHOTO_SIZE_TYPE_ID_2, 21, "三寸", "637x992pX", "54x84mm", false));
        list.add(new PhotoSizeBean(PHOTO_SIZE_TYPE_ID_2, 21, "四寸", "897x1204px", "76x102mm", false));
        list.add(new PhotoSizeBean(PHOTO_SIZE_TYPE_ID_2, 21, "五寸", "1051x1500px", "89x127mm", false));

        list.add(new PhotoSizeBean(PHOTO_SIZE_TYPE_ID_3, 31, "教师资格证", "295x413px", "25x35mm", false));
        list.add(new PhotoSizeBean(PHOTO_SIZE_TYPE_ID_3, 32, "导游证", "285x385px", "24x33mm", false));
        list.add(new PhotoSizeBean(PHOTO_SIZE_TYPE_ID_3, 32, "二级建造师证", "455x661px", "39x56mm", false));
        list.add(new PhotoSizeBean(PHOTO_SIZE_TYPE_ID_3, 32, "工牌(一）", "295x413px", "25x35mm", false));
        list.add(new PhotoSizeBean(PHOTO_SIZE_TYPE_ID_3, 32, "工牌(二)", "637x672px", "54x57mm", false));
        list.add(new PhotoSizeBean(PHOTO_SIZE_TYPE_ID_3, 32, "义工证", "390x567px", "33x48mm", false));


        list.add(new PhotoSizeBean(PHOTO_SIZE_TYPE_ID_4, 41, "英语四六级考试", "144x192px", "12x16mm", false));
        list.add(new PhotoSizeBean(PHOTO_SIZE_TYPE_ID_4, 41, "公务员考试", "413x531px", "35x45mm", false));
        list.add(new PhotoSizeBean(PHOTO_SIZE_TYPE_ID_4, 41, "普通话水平测试", "390x567px", "33x48mm", false));
        list.add(new PhotoSizeBean(PHOTO_SIZE_TYPE_ID_4, 41, "成人自考", "295x413px", "35x45mm", false));
        list.add(new PhotoSizeBean(PHOTO_SIZE_TYPE_ID_4, 41, "计算机等级考试", "390x567px", "33x48mm", false));
        list.add(new PhotoSizeBean(PHOTO_SIZE_TYPE_ID_4, 41, "执业医师资格报名", "354x472px", "30x40mm", false));
        list.add(new PhotoSizeBean(PHOTO_SIZE_TYPE_ID_4, 41, "高考报名", "420x560px", "36x47mm", false));


        list.add(new PhotoSizeBean(PHOTO_SIZE_TYPE_ID_5, 51, "驾照", "259x377px", "22x32mm", false));
        list.add(new PhotoSizeBean(PHOTO_SIZE_TYPE_ID_5, 51, "简历照片", "295x413px", "25x35mm", false));
        list.add(new PhotoSizeBean(PHOTO_SIZE_TYPE_ID_5, 51, "医保证", "358x441px", "22x32mm", false));
        list.add(new PhotoSizeBean(PHOTO_SIZE_TYPE_ID_5, 51, "校园卡", "260x378px", "22x32mm", false));
        list.add(new PhotoSizeBean(PHOTO_SIZE_TYPE_ID_5, 51, "执法证", "260x378px", "22x32mm", false));

        list.add(new PhotoSizeBean(PHOTO_SIZE_TYPE_ID_6, 61, "中国护照", "390x567px", "33x48mm", true));
        list.add(new PhotoSizeBean(PHOTO_SIZE_TYPE_ID_6, 61, "台湾通行证", "390x567px", "33x48mm", false));
        list.add(new PhotoSizeBean(PHOTO_SIZE_TYPE_ID_6, 61, "港澳通行证", "390x567px", "33x48mm", false));
        list.add(new PhotoSizeBean(PHOTO_SIZE_TYPE_ID_6, 61, "俄罗斯签证", "413x531px", "35x45mm", false));
        list.add(new PhotoSizeBean(PHOTO_SIZE_TYPE_ID_6, 61, "巴基斯坦签证", "413x531px", "35x45mm", false));
        list.add(new PhotoSizeBean(PHOTO_SIZE_TYPE_ID_6, 61, "塞尔维亚签证", "413x531px", "35x45mm", false));
        list.add(new PhotoSizeBean(PHOTO_SIZE_TYPE_ID_6, 61, "泰国签证", "413x531px", "35x45mm", false));
        list.add(new PhotoSizeBean(PHOTO_SIZE_TYPE_ID_6, 61, "美国签证", "602x602px", "51x51mm", false));
        list.add(new PhotoSizeBean(PHOTO_SIZE_TYPE_ID_6, 61, "日本签证", "413x531px", "35x45mm", false));
        list.add(new PhotoSizeBean(PHOTO_SIZE_TYPE_ID_6, 61, "韩国签证", "413x531px", "35x45mm", false));
        return list;
    }

    /**
     * 拼图用的常用照片尺寸数据
     */
    public List<PhotoSizeBean> getCYPhotoSizeList() {
        // Repeats the first four common presets with every selected flag false, so nothing starts
        // highlighted in the collage size picker.
        List<PhotoSizeBean> list = new ArrayList<>();
        list.add(new PhotoSizeBean(PHOTO_SIZE_TYPE_ID_1, 11, "一寸", "295x413px", "25x35mm", false));
        list.add(new PhotoSizeBean(PHOTO_SIZE_TYPE_ID_1, 12, "二寸", "413x579px", "35x49mm", false));
        list.add(new PhotoSizeBean(PHOTO_SIZE_TYPE_ID_1, 13, "驾照", "259x377px", "22x32mm", false));
        list.add(new PhotoSizeBean(PHOTO_SIZE_TYPE_ID_1, 14, "小一寸", "260x378px", "22x32mm", false));
        return list;
    }


    /**
     * 获取背景色彩
     */
    public List<PhotoBackground> getPhotoBackground(String name, boolean isSelect) {
        // Picks a background set by exact size name. The first group gets blue, red and white; the
        // second gets only white; 结婚登记照 gets only a red variant; any other name gets all six,
        // including three gradients. isSelect applies only to a leading blue entry, so in the
        // white-only and red-only sets nothing is marked selected whatever isSelect is.
        List<PhotoBackground> list = new ArrayList<>();
        // name must not be null, since equals is called on it.
        if (name.equals("教师资格证") || name.equals("导游证") || name.equals("英语四六级考试") || name.equals("公务员考试") || name.equals("普通话水平测试") || name.equals("成人自考") || name.equals("计算机等级考试") || name.equals("执业医师资格报名") || name.equals("执法证")) {
            list.add(new PhotoBackground(isSelect, R.mipmap.bg_ls, "蓝色"));
            list.add(new PhotoBackground(false, R.mipmap.bg_hs, "红色"));
            list.add(new PhotoBackground(false, R.mipmap.bg_bs, "白色"));
        } else if (name.equals("所有签证") || name.equals("二级建造师证") || name.equals("义工证") || name.equals("驾照") || name.equals("医保证")) {
            list.add(new PhotoBackground(false, R.mipmap.bg_bs, "白色"));
        } else if (name.equals("结婚登记照")) {
            list.add(new PhotoBackground(false, R.mipmap.bg_hs1, "红色"));
        } else {
            list.add(new PhotoBackground(isSelect, R.mipmap.bg_ls, "蓝色"));
            list.add(new PhotoBackground(false, R.mipmap.bg_hs, "红色"));
            list.add(new PhotoBackground(false, R.mipmap.bg_bs, "白色"));
            list.add(new PhotoBackground(false, R.mipmap.bg_jianbina_ls, "渐变蓝"));
            list.add(new PhotoBackground(false, R.mipmap.bg_jianpian_hs, "渐变红"));
            list.add(new PhotoBackground(false, R.mipmap.bg_jianbian_hs, "渐变白"));
        }
        return list;
    }


    /**
     * 获取修修照片背景
     */
    public List<PhotoBackground> getXXZPhotoBackground(boolean isSelect) {
        // Six fixed colour backgrounds; as in getPhotoBackground, only the first one can start
        // selected.
        List<PhotoBackground> list = new ArrayList<>();
        list.add(new PhotoBackground(isSelect, R.mipmap.ic_xxz_bg_1, "高级色1"));
        list.add(new PhotoBackground(false, R.mipmap.ic_xxz_bg_2, "高级色2"));
        list.add(new PhotoBackground(false, R.mipmap.ic_xxz_bg_3, "高级色3"));
        list.add(new PhotoBackground(false, R.mipmap.ic_xxz_bg_4, "高级色4"));
        list.add(new PhotoBackground(false, R.mipmap.ic_xxz_bg_5, "高级色5"));
        list.add(new PhotoBackground(false, R.mipmap.ic_xxz_bg_6, "高级色6"));
        return list;
    }

    /**
     * 获取证件照装饰
     */
    public List<PhotoImageBean> getPhotoImage() {
        // Every entry is flagged true, including the first, 无; the images are given as relative
        // path strings rather than resource ids.
        List<PhotoImageBean> list = new ArrayList<>();
        list.add(new PhotoImageBean(true, "无", "type1/ic_wu.png"));
        list.add(new PhotoImageBean(true, "男装一", "type1/1.png"));
        list.add(new PhotoImageBean(true, "男装一", "type1/2.png"));
        list.add(new PhotoImageBean(true, "男装一", "type1/3.png"));
        list.add(new PhotoImageBean(true, "男装一", "type1/4.png"));
        return list;
    }

    /**
     * 获取拼图张数
     */
    public List<String> getCyList(String path, int size) {
        // Repeats the same path size times so an adapter shows that many copies of one photo; a
        // size of 0 or less gives an empty list.
        List<String> list = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            list.add(path);
        }
        return list;
    }


    /**
     * 保存数据
     */
    public void saveList(Context context, boolean isDp, PhotoSizeBean photo, PhotoBackground photoB, PhotoImageBean b, List<PhotoBackground> listB, List<String> pathList) {
        Gson gson2 = new Gson();
        // The whole history is a single JSON string, so each save reads, extends and rewrites
        // every stored record.
        String CYString = (String) ShareUtils.get(context, "SP_SAVE_LIST", "");
        List<SaveListBean> all = gson2.fromJson(CYString, new TypeToken<List<SaveListBean>>() {
        }.getType());
        int id = 1;
        // When nothing could be parsed, fromJson gives null and an empty list is started instead.
        if (all == null) {
            all = new ArrayList<>();
        }
        // The list is kept newest first, so the next id is the head's id plus 1: a stored head
        // with id 7 gives 8, and an empty history gives 1.
        if (all.size() != 0) {
            id = all.get(0).getId() + 1;
        } else {
            all = new ArrayList<>();
        }

        SaveListBean saveListBean = new SaveListBean();
        saveListBean.setId(id);
        saveListBean.setSizeBean(photo);
        // Print-layout saves keep the full background list and no single background, while other
        // saves keep only the chosen background; readers must check which of the two is set.
        if (isDp) {
            saveListBean.setBackgroundBean(null);
            saveListBean.setList(listB);
        } else {
            saveListBean.setBackgroundBean(photoB);
            saveListBean.setList(null);
        }
        // Minute-precision timestamp formatted in the device's default time zone.
        saveListBean.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(System.currentTimeMillis()));
        saveListBean.setImageBean(b);
        saveListBean.setPathList(pathList);
        // Inserting at index 0 keeps the newest-first order that the id step above relies on.
        all.add(0, saveListBean);
        String s = gson2.toJson(all, new TypeToken<List<SaveListBean>>() {
        }.getType());
        ShareUtils.put(context, "SP_SAVE_LIST", s);
    }

    /**
     * 获取全部保存数据
     */
    public List<SaveListBean> getAllSaveList(Context context) {
        // Gives an empty list when nothing has been stored yet; otherwise the parsed records in
        // stored order, newest first.
        List<SaveListBean> all = new ArrayList<>();
        Gson gson2 = new Gson();
        String CYString = (String) ShareUtils.get(context, "SP_SAVE_LIST", "");
        if (!CYString.equals("")) {
            all = gson2.fromJson(CYString, new TypeToken<List<SaveListBean>>() {
            }.getType());
        }
        return all;
    }

    /**
     * 删除保存数据
     */
    public SaveListBean deleteSaveList(Context context, int position) {
        // Returned as this empty bean when no record matches.
        SaveListBean saveListBean = new SaveListBean();
        Gson gson2 = new Gson();
        String CYString = (String) ShareUtils.get(context, "SP_SAVE_LIST", "");
        List<SaveListBean> all = gson2.fromJson(CYString, new TypeToken<List<SaveListBean>>() {
        }.getType());
        // position is compared with each record's id, not its list index: deleting id 3 from
        // records with ids 5, 4, 3 removes the third element.
        for (int i = 0; i < all.size(); i++) {
            if (all.get(i).getId() == position) {
                saveListBean = all.get(i);
                all.remove(all.get(i));
            }
        }
        // The remaining records are written back even when nothing was removed.
        String s = gson2.toJson(all, new TypeToken<List<SaveListBean>>() {
        }.getType());
        ShareUtils.put(context, "SP_SAVE_LIST", s);
        return saveListBean;
    }


    /**
     * 获取修修照的数据
     */
    public List<XXZBean> getXXZ(int type) {
        // Types 1, 2 and 3 select the 商务, 休闲 and 自信 sets of four, five and four templates; any
        // other type returns an empty list. Each entry pairs two mipmap resources under one label.
        List<XXZBean> list = new ArrayList<>();

        if (type == 1) {
            list.add(new XXZBean("商务", R.mipmap.ic_sw_1, R.mipmap.ic_sw_zs_1));
            list.add(new XXZBean("商务", R.mipmap.ic_sw_2, R.mipmap.ic_sw_zs_2));
            list.add(new XXZBean("商务", R.mipmap.ic_sw_3, R.mipmap.ic_sw_zs_3));
            list.add(new XXZBean("商务", R.mipmap.ic_sw_4, R.mipmap.ic_sw_zs_4));
        } else if (type == 2) {
            list.add(new XXZBean("休闲", R.mipmap.ic_xx_1, R.mipmap.ic_xx_zs_1));
            list.add(new XXZBean("休闲", R.mipmap.ic_xx_2, R.mipmap.ic_xx_zs_2));
            list.add(new XXZBean("休闲", R.mipmap.ic_xx_3, R.mipmap.ic_xx_zs_3));
            list.add(new XXZBean("休闲", R.mipmap.ic_xx_4, R.mipmap.ic_xx_zs_4));
            list.add(new XXZBean("休闲", R.mipmap.ic_xx_5, R.mipmap.ic_xx_zs_5));
        } else if (type == 3) {
            list.add(new XXZBean("自信", R.mipmap.ic_zx_1, R.mipmap.ic_zx_zs_1));
            list.add(new XXZBean("自信", R.mipmap.ic_zx_2, R.mipmap.ic_zx_zs_2));
            list.add(new XXZBean("自信", R.mipmap.ic_zx_3, R.mipmap.ic_zx_zs_3));
            list.add(new XXZBean("自信", R.mipmap.ic_zx_4, R.mipmap.ic_zx_zs_4));
        }
        return list;
    }


    /**
     * 处理拼图
     */
    public List<String> setCYPhoto(Context context, String name, RecyclerView recyclerView, String path, int size) {
        // These defaults of 2 columns and 4 copies stay in force for any branch that sets neither,
        // such as 高考报名, and for the 二寸 group when size is not 1.
        int spanCount = 2, count = 4;
        // Every shared print field is reset first, so no value from an earlier name carries over
        // into this one.
        dpWidth = 0;//打印图片宽度
        dpHeight = 0;//打印图片高度

        textSize = 0;//证件文字大小
        textWidth = 0;//证件文字宽度
        textHeight = 0;//证件文字高度

        isRotate = false;
        // Branches match by exact display name. size == 1 selects the larger single-copy
        // dimensions and any other size the smaller ones. For 一寸, size 1 gives 58x80 with caption
        // 5/42/9, otherwise 38x53 with 3/26/6. In both cases it shows 10 copies in 5 columns,
        // which is two rows.
        if (name.equals("一寸") || name.equals("教师资格证") || name.equals("工牌(一）")
                || name.equals("成人自考") || name.equals("简历照片")) {
            isRotate = false;
            if (size==1){
                dpWidth = 58;
                dpHeight = 80;
                textSize = 5;
                textWidth = 42;
                textHeight = 9;
            }else {
                dpWidth = 38;
                dpHeight = 53;
                textSize = 3;
                textWidth = 26;
                textHeight = 6;
            }
            spanCount = 5;
            count = 10;
        } else if (name.equals("二寸") || name.equals("大一寸") || name.equals("义工证") || name.equals("普通话水平测试")
                || name.equals("计算机等级考试") || name.equals("中国护照") || name.equals("港澳通行证") || name.equals("台湾通行证")
                || name.equals("大二寸") || name.equals("小二寸") || name.equals("公务员考试")
                || name.equals("俄罗斯签证") || name.equals("巴基斯坦签证") || name.equals("塞尔维亚签证")
                || name.equals("泰国签证") || name.equals("日本签证")
                || name.equals("韩国签证") || name.equals("二级建造师证")
        ) {
            // Only this branch changes rotation with size. Size 1 keeps the photo upright at
            // 72x100 in 4 columns; other sizes turn it and use 69x49 with the default 2 columns
            // and 4 copies.
            if (size==1){
                isRotate = false;
                dpWidth = 72;
                dpHeight = 100;
                textSize = 5;
                textWidth = 52;
                textHeight = 12;
                spanCount = 4;
            }else {
                isRotate = true;
                dpWidth = 69;
                dpHeight = 49;
                textSize = 3;
                textWidth = 34;
                textHeight = 8;
            }
        } else if (name.equals("小一寸") || name.equals("导游证") || name.equals("驾照")
                || name.equals("校园卡") || name.equals("执法证")) {
            // Rotated in both size cases; 12 copies in 4 columns make three rows.
            isRotate = true;
            if (size==1){
                dpWidth = 72;
                dpHeight = 52;
                textSize =5;
                textWidth = 52;
                textHeight = 12;
            }else {
                dpWidth = 48;
                dpHeight = 35;
                textSize = 3;
                textWidth = 24;
                textHeight = 7;
            }
            spanCount = 4;
            count = 12;
        } else if (name.equals("三寸")) {
            // Keeps the default 2 columns and shows 2 copies; here the single-copy print, 77x108,
            // is smaller than the other case, 107x150.
            isRotate = false;
            if (size==1){
                dpWidth = 77;
                dpHeight = 108;
                textSize = 7;
                textWidth = 62;
                textHeight = 16;

            }else {
                dpWidth = 107;
                dpHeight = 150;
                textSize = 7;
                textWidth = 62;
                textHeight = 16;

            }
            count = 2;
        } else if (name.equals("工牌(二)") || name.equals("美国签证")) {
            isRotate = false;
            if (size==1){
                dpWidth = 130;
                dpHeight = 130;
                textSize = 7;
                textWidth = 62;
                textHeight = 16;

            }else {
                dpWidth = 107;
                dpHeight = 107;
                textSize = 7;
                textWidth = 62;
                textHeight = 16;

            }
            count = 2;
        } else if (name.equals("四寸") || name.equals("五寸")) {
            // Both size cases use the same 193x138 print, and a single copy fills a one-column
            // grid.
            isRotate = true;
            if (size==1){
                dpWidth = 193;
                dpHeight = 138;
                textSize = 8;
                textWidth = 80;
                textHeight = 21;

            }else {
                dpWidth = 193;
                dpHeight = 138;
                textSize = 8;
                textWidth = 80;
                textHeight = 21;

            }
            spanCount = 1;
            count = 1;
        } else if (name.equals("英语四六级考试")) {
            // The smallest print, 20x26, in both cases; 50 copies in 10 columns make five rows.
            isRotate = false;
            if (size==1){
                dpWidth = 20;
                dpHeight = 26;
                textSize = 2;
                textWidth = 17;
                textHeight = 4;
            }else {
                dpWidth = 20;
                dpHeight = 26;
                textSize = 2;
                textWidth = 17;
                textHeight = 4;
            }
            spanCount = 10;
            count = 50;
        } else if (name.equals("执业医师资格报名") || name.equals("医保证")) {
            isRotate = false;
            if (size==1){
                dpWidth = 58;
                dpHeight = 80;
                textSize = 5;
                textWidth = 42;
                textHeight = 9;
            }else {
                dpWidth = 44;
                dpHeight = 58;
                textSize = 3;
                textWidth = 27;
                textHeight = 8;
            }
            spanCount = 4;
            count = 8;
        } else if (name.equals("高考报名") || name.equals("结婚登记照")) {
            // No spanCount or count is set here, so the defaults give 4 copies in 2 columns.
            isRotate = true;
            if (size==1){
                dpWidth = 100;
                dpHeight = 73;
                textSize = 3;
                textWidth = 27;
                textHeight = 8;
            }else {
                dpWidth = 70;
                dpHeight = 53;
                textSize = 3;
                textWidth = 27;
                textHeight = 8;
            }
        } else {
            // Names not matched above fall back to the same values as the 一寸 group.
            isRotate = false;
            if (size==1){
                dpWidth = 58;
                dpHeight = 80;
                textSize = 5;
                textWidth = 42;
                textHeight = 9;
            }else {
                dpWidth = 38;
                dpHeight = 53;
                textSize = 3;
                textWidth = 26;
                textHeight = 6;
            }
            spanCount = 5;
            count = 10;
        }


        // The photo is decoded again from path on every call; the adapter gets this bitmap, while
        // the returned list holds only path strings.
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (isRotate) {
            // Turns the image a quarter turn counter-clockwise so its longer side runs across,
            // matching the wider-than-tall print chosen above; if memory runs out, bitmap becomes
            // null here.
            bitmap = adjustPhotoRotation(bitmap, -90);
        }
        // The grid width comes from spanCount, so count / spanCount is the number of rows, e.g. 50
        // / 10 = 5 for 英语四六级考试.
        recyclerView.setLayoutManager(new GridLayoutManager(context, spanCount));
        List<String> cyList = DataServer.getInstance().getCyList(path, count);
        CYPhotoAdapter adapter = new CYPhotoAdapter(null, bitmap);
        recyclerView.setAdapter(adapter);
        adapter.setList(cyList);
        // Callers get the same list the adapter was given.
        return cyList;
    }

    /**
     * 旋转照片
     */
    public Bitmap adjustPhotoRotation(Bitmap bm, final int orientationDegree) {
        // Rotation is about the bitmap's centre, and createBitmap sizes the result to the rotated
        // bounds, so a 295x413 photo turned by -90 comes out 413x295. The true argument asks for
        // filtering while resampling.
        Matrix m = new Matrix();
        m.setRotate(orientationDegree, (float) bm.getWidth() / 2,
                (float) bm.getHeight() / 2);
        Bitmap bm1 = null;
        try {
            bm1 = Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm
                    .getHeight(), m, true);
        } catch (OutOfMemoryError ex) {
            // 内存不足时返回null
        }
        // null when the rotated copy could not be allocated.
        return bm1;
    }

    /**
     * Returns "columns,rows" for the named size, e.g. "5,2" for 一寸 and "10,5" for 英语四六级考试. In each
     * branch these equal the column count and count / spanCount that setCYPhoto uses when its size
     * argument is not 1. With size 1, setCYPhoto gives the 二寸 group 4 columns instead.
     */
    public String setCYPhotoCount(String name) {
        int spanCount = 2, count = 4;
        if (name.equals("一寸") || name.equals("教师资格证") || name.equals("工牌(一）")
                || name.equals("成人自考") || name.equals("简历照片")) {
            spanCount = 5;
            count = 2;
        } else if (name.equals("二寸") || name.equals("大一寸") || name.equals("义工证") || name.equals("普通话水平测试")
                || name.equals("计算机等级考试") || name.equals("中国护照") || name.equals("港澳通行证") || name.equals("台湾通行证")
                || name.equals("大二寸") || name.equals("小二寸") || name.equals("公务员考试")
                || name.equals("俄罗斯签证") || name.equals("巴基斯坦签证") || name.equals("塞尔维亚签证")
                || name.equals("泰国签证") || name.equals("日本签证")
                || name.equals("韩国签证") || name.equals("二级建造师证")
        ) {
            spanCount = 2;
            count = 2;
        } else if (name.equals("小一寸") || name.equals("导游证") || name.equals("驾照")
                || name.equals("校园卡") || name.equals("执法证")) {
            spanCount = 4;
            count = 3;
        } else if (name.equals("三寸") || name.equals("工牌(二)") || name.equals("美国签证")) {
            // Two copies side by side: one row.
            spanCount = 2;
            // Matches the 2 copies that setCYPhoto places in its default 2 columns.
            count = 1;
        } else if (name.equals("四寸") || name.equals("五寸")) {
            spanCount = 1;
            count = 1;
        } else if (name.equals("英语四六级考试")) {
            spanCount = 10;
            count = 5;
        } else if (name.equals("执业医师资格报名") || name.equals("医保证")) {
            spanCount = 4;
            count = 2;
        } else if (name.equals("高考报名") || name.equals("结婚登记照")) {
            spanCount = 2;
            count = 2;
        } else {
            spanCount = 5;
            count = 2;
        }
        // Comma-joined, so callers split on ',' to read the two numbers back.
        return spanCount + "," + count;
    }
}
